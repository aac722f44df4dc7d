/*
 * Opens a screen that loads one fixed donation page in an embedded WebView with JavaScript, zoom
 * and wide-viewport layout turned on. The back button finishes the activity, and the ButterKnife
 * binding is released in onDestroy.
 */
package com.dalvotec.dalvotec.activity;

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
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;

public class DonationActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    @BindView(R.id.pw_bottom)
    ScrollView pwBottom;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_donation);
        bind = ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        // Returning true marks every navigation as handled without loading it, so the WebView
        // stays on the donation page when links are tapped.
        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        //获取touch焦点
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wbDesc.requestFocus();
                // Returning false passes the touch on to the WebView, so scrolling and zooming
                // still work after focus is requested.
                return false;
            }
        });

        //控制支持js
        WebSettings webSettings = wbDesc.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //将内容缩放到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);
        //隐藏缩放工具
        webSettings.setDisplayZoomControls(false);

        // A plain WebChromeClient is set so the page's browser-level callbacks, such as JavaScript
        // dialogs, are handled by WebView's default behaviour.
        wbDesc.setWebChromeClient(new WebChromeClient());

        wbDesc.loadUrl("https://www.shop.example/index.php?controller=goodsapp&action=donation");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate once the activity is destroyed.
        bind.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
