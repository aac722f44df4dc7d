/*
 * Splash screen that asks for runtime permissions and then, after a two-second delay, routes by
 * the stored "isLogin" flag. A user who is not logged in goes straight to MainActivity. A
 * logged-in user goes to AdvertisementActivity when a cached advertisement response parses, or to
 * MainActivity otherwise. Each route runs as a task posted to a Handler and finishes this activity
 * once the next screen starts.
 */
package com.dalvotec.dalvotec.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AdvertisementBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.weight.GifView;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Requested together in checkPermissions under request code 1.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE
    };

    @BindView(R.id.iv_progress)
    GifView ivProgress;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.iv_come)
    ImageView ivCome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        BackgroudUtil.loaData(this);
        // The GIF is prepared now but only made visible when a route is taken: at once for
        // logged-in users, or inside the delayed task otherwise.
        ivProgress.setMovieResource(R.raw.load_bar);
        checkPermissions();
        SharePrefsHelper.getBoolean("ISFIRSTENTRY", true);
        boolean isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        // Not logged in: after 2000 ms, open MainActivity and store false under "ISFIRSTENTRY", so
        // later reads of that flag see false.
        if (!isLogin) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivProgress.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    SharePrefsHelper.putBoolean("ISFIRSTENTRY", false);
                    SplashActivity.this.finish();
                }
            }, 2 * 1000);
        } else {
            // Logged in: the progress GIF shows during the wait, and the delayed task looks up the
            // advertisement response cached under its request URL.
            ivProgress.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String finalUrl = "https://www.farmshop.example/index.php?controller=default_userapp&action=moveAdvertis";
                    String data = BackgroudUtil.getStringData(SplashActivity.this, finalUrl, "");
                    // Navigation happens only when the cache returns non-null text. A bean that
                    // parses opens the advertisement screen, and a failed parse falls back to
                    // MainActivity.
                    if (data != null) {
                        AdvertisementBean advertisementBean = GsonUtil.parseJsonToBean(data, AdvertisementBean.class);
                        if (advertisementBean != null) {
                            Intent intent = new Intent(SplashActivity.this, AdvertisementActivity.class);
                            startActivity(intent);
                            SplashActivity.this.finish();
                        } else {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            SplashActivity.this.finish();
                        }
                    }
                }
            }, 2 * 1000);
        }
    }


    /**
     * On API 23 and above the permission request is asynchronous, and the delayed navigation
     * posted in onCreate does not wait for the user's answer.
     */
    private void checkPermissions() {
        //6.0以上要判断权限
        if (Build.VERSION.SDK_INT >= 23) {
            //判断权限
            requestPermissions(PERMISSION, 1);
        }
    }

}
