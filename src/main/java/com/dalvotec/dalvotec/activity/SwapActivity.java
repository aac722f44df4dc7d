/*
 * Shows a server-supplied page for a code handed in by the launching intent. onCreate configures
 * the WebView and then initDate posts the code. On a 200 reply the returned URL is loaded into the
 * WebView; otherwise a toast shows the server message. Link navigation inside the loaded page is
 * suppressed by the WebViewClient.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.SwapBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SwapActivity extends AppCompatActivity {
    private String code;
    private String userId;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.wv_show)
    WebView wbDesc;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        wbDesc.setWebViewClient(new WebViewClient() {

            // Returning true for every request means taps on links do nothing, so the WebView
            // stays on the page loaded through loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                //拦截url
                return true;

            }
        });

        //防止无法输入事件,webview获取焦点
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wbDesc.requestFocus();
                // Returning false lets the WebView still process the touch itself after taking
                // focus.
                return false;
            }
        });
        // The settings are applied before initDate starts the request, so they are already in
        // place when the returned URL is loaded.
        WebSettings localWebSettings = wbDesc.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setSupportZoom(false);
        localWebSettings.setBuiltInZoomControls(false);
        localWebSettings.setBlockNetworkImage(false);

        wbDesc.setWebChromeClient(new WebChromeClient());

        // Mixed content mode exists only from API 21; compatibility mode lets the WebView load
        // some HTTP resources inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        initDate();
    }

    @OnClick(R.id.iv_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initDate() {
        // The code extra may be null and is posted as it is.
        code = getIntent().getStringExtra("code");
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=saosao")
                .addParams("code", code).
                build().execute(new StringCallback() {
            // A network failure is only logged, so the WebView stays blank and the user gets no
            // message.
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                SwapBean swapBean = GsonUtil.parseJsonToBean(response, SwapBean.class);
                // An unparseable body gives the generic failure toast; a code other than 200 shows
                // the server message and nothing is loaded.
                if (swapBean == null){
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                    return;
                }
                if (swapBean.getCode() == 200){
                    wbDesc.loadUrl(swapBean.getUrl());

                }else {
                    ToastUtil.showToast(swapBean.getMassage());
                }

            }
        });


    }


}
