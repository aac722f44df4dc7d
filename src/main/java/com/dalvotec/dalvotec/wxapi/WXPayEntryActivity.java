/*
 * Receives the WeChat payment result sent back to the app and turns it into a toast and a
 * navigation step. onCreate and onNewIntent hand the delivering intent to the SDK, which calls
 * onResp with the result code. The recharge type, read from shared preferences once in onCreate,
 * picks the route: types "30" and "40" signal a static callback registered through
 * setmWeChatCallBack, while other types open the success page or the order list.
 */
package com.dalvotec.dalvotec.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvotec.dalvotec.activity.MyOrderActivity;
import com.dalvotec.dalvotec.activity.PaySuccessActivity;
import com.dalvotec.dalvotec.util.Constant;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
	private String payType;
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APP_ID);
    	// Read only here, so a result delivered through onNewIntent reuses this value.
    	payType = SharePrefsHelper.getString("CURRENT_RECHARGE_TYPE", null);
        api.handleIntent(getIntent(), this);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so a later getIntent returns this newer result.
		setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 支付类型 "30"、"40" 由回调处理，其余跳转支付结果页或我的订单
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			ToastUtil.showToast("支付成功");
			// A null payType matches neither string, so it takes the success-page route.
			if (!"30".equals(payType) &&!("40".equals(payType))) {
				Bundle bundle = new Bundle();
				if (payType != null && payType.equals("15")){
					bundle.putString("rightPay", "rightPay");
				}
				UIUtil.openActivity(WXPayEntryActivity.this,
						PaySuccessActivity.class, bundle);
			} else {
				if (mWechatCallBack!=null){
					mWechatCallBack.payCallback();
					// Cleared after use, so a registered callback fires for one successful payment
					// only.
					mWechatCallBack=null;
				}
			}
			finish();
			break;

		case BaseResp.ErrCode.ERR_USER_CANCEL:
			ToastUtil.showToast("支付失败");
			// For types "30" and "40", a failure only shows the toast and calls no callback.
			if (!"30".equals(payType)&&!("40".equals(payType))) {
				Intent intent = new Intent(WXPayEntryActivity.this,
						MyOrderActivity.class);
				intent.putExtra("pay", 1);
				startActivity(intent);
				finish();
			}
			break;
			
		case BaseResp.ErrCode.ERR_UNSUPPORT:    
			ToastUtil.showToast("支付失败");
			if (!"30".equals(payType)&&!("40".equals(payType))) {
				Intent intent = new Intent(WXPayEntryActivity.this,
						MyOrderActivity.class);
				intent.putExtra("pay", 1);
				startActivity(intent);
				finish();
			}
			break;
			
		case BaseResp.ErrCode.ERR_AUTH_DENIED:   
			ToastUtil.showToast("支付失败");
			if (!"30".equals(payType)&&!("40".equals(payType))) {
				Intent intent = new Intent(WXPayEntryActivity.this,
						MyOrderActivity.class);
				intent.putExtra("pay", 1);
				startActivity(intent);
				finish();
			}
			break;

		// Any other code, such as a communication error, only shows a toast.
		default:
			ToastUtil.showToast("未知错误");
			break;
		}
	}
	/**
	 * Static, so it outlives activity instances and holds the callback most recently set.
	 */
	private static WechatCallBack mWechatCallBack;
	public static void setmWeChatCallBack(WechatCallBack wechatCallBack){
           mWechatCallBack=wechatCallBack;
	}
	public interface WechatCallBack{
		void payCallback();
	}
}
