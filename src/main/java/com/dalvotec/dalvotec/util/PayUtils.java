/*
 * wechatPay copies a server-made WxInfo order into a PayReq and sends it through the application's
 * shared WeChat API. alipay runs the order string through the Alipay SDK off the main thread and
 * posts the result map back. The static callback is state shared between setmAlipayCallBack and
 * onAlipayResult. When it is set, the result goes to the caller; when it is not, this class opens
 * its own result screens.
 */
package com.dalvotec.dalvotec.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.dalvotec.dalvotec.activity.MyOrderActivity;
import com.dalvotec.dalvotec.activity.PaySuccessActivity;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.global.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * Starts WeChat and Alipay payments. A WeChat result arrives in WXPayEntryActivity; an Alipay
 * result is handled here by the same rules.
 */
public class PayUtils {

    private static final PayUtils instance = new PayUtils();
    private static WeAlipayCallBack mAlipayCallBack;

    /**
     * The context is ignored; every call returns the same instance.
     */
    public static PayUtils getInstance(Context context) {
        return instance;
    }

    /**
     * Set before alipay(); on success it receives the Alipay result string, once.
     */
    public static void setmAlipayCallBack(WeAlipayCallBack callBack) {
        mAlipayCallBack = callBack;
    }

    public void wechatPay(WxInfo info) {
        PayReq req = new PayReq();
        req.appId = Constant.WEIXIN_APP_ID;
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        // A fixed package value; the other fields are copied unchanged from the order.
        req.packageValue = "Sign=WXPay";
        req.sign = info.getSign();
        MyApplication.getApp().iwxapi.sendReq(req);
    }

    /**
     * Runs the Alipay order string on a worker thread (the SDK blocks) and handles the result on
     * the main thread.
     */
    public void alipay(final Context context, final String orderInfo) {
        // The context must be an Activity, because PayTask and runOnUiThread both need one; any
        // other Context throws ClassCastException here.
        final Activity activity = (Activity) context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends; true asks the SDK to show its loading
                // view.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onAlipayResult(activity, result);
                    }
                });
            }
        }).start();
    }

    private void onAlipayResult(Activity activity, Map<String, String> result) {
        // Only the status "9000" counts as success; every other status takes the failure branch.
        if ("9000".equals(result.get("resultStatus"))) {
            ToastUtil.showToast("支付成功");
            if (mAlipayCallBack != null) {
                mAlipayCallBack.payCallback(result.get("result"));
                mAlipayCallBack = null;
            } else {
                Bundle bundle = new Bundle();
                // With no callback set, a stored recharge type of "15" adds the "rightPay" extra
                // for the success screen.
                if ("15".equals(SharePrefsHelper.getString("CURRENT_RECHARGE_TYPE", null))) {
                    bundle.putString("rightPay", "rightPay");
                }
                UIUtil.openActivity(activity, PaySuccessActivity.class, bundle);
            }
        } else {
            ToastUtil.showToast("支付失败");
            if (mAlipayCallBack == null) {
                // With no callback set, a failed payment opens the order list with the extra
                // pay=1.
                activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("pay", 1));
            }
            mAlipayCallBack = null;
        }
    }

    public interface WeAlipayCallBack {
        void payCallback(String data);
    }
}
