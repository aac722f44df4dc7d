/*
 * Sets up process-wide state when the app starts, before any activity exists. It configures the
 * shared HTTP client used by OkHttpUtils callers, registers the app with the WeChat SDK, and
 * creates the xUtils database. Lifecycle callbacks keep AppManager's list of live activities
 * current. The static context and app fields are null until onCreate has run.
 */
package com.dalvotec.dalvotec.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.request.target.ViewTarget;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.util.AppManager;
import com.dalvotec.dalvotec.util.Constant;
import com.lidroid.xutils.DbUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import cn.udesk.UdeskSDKManager;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    /**
     * The application context, set in onCreate. initUdesk opens the chat with it.
     */
    public static Context context;
    public static DbUtils dbUtils;
    private static MyApplication app;
    public IWXAPI iwxapi;

    static {
        // Runs when the class loads, before any image request. It makes Glide keep its request
        // under a resource id, so the app's own View.setTag calls on image views do not clash with
        // it.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = getApplicationContext();
        // Every request made through OkHttpUtils, including the withdrawal record list and the
        // multipart upload, uses this client with 10-second connect and read limits.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
        // The WeChat API object is created and registered with the same app id before any WeChat
        // call can use it.
        iwxapi = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APP_ID, true);
        iwxapi.registerApp(Constant.WEIXIN_APP_ID);
        dbUtils = DbUtils.create(this);
        // Only creation and destruction are tracked. AppManager's list then holds exactly the
        // activities alive now, in the order they were created.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * The running instance, or null before onCreate.
     */
    public static MyApplication getApp() {
        return app;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Opens the customer-service chat for the user (null when nobody is logged in). The chat
     * stand-in keeps no user session, so the id is not handed on.
     */
    public static void initUdesk(String userId) {
        UdeskSDKManager.getInstance().entryChat(context);
    }
}
