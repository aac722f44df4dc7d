/*
 * Shows a guide page by loading one fixed remote page into an embedded web view, with a back
 * button and a button that opens the main screen. onCreate binds the views and then calls
 * initWebView, which sets up link handling, touch focus and zoom before it starts the load. Both
 * clickable views share one click handler that switches on the view id.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;

public class PresentGuideActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pw_bottom)
    ScrollView pwBottom;
    @BindView(R.id.btn_click)
    TextView btnClick;
    @BindView(R.id.wb_desc)
    WebView wbDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_guide);
        ButterKnife.bind(this);

        initWebView();
    }

    private void initWebView() {
        // Both overloads return true so that tapped links inside the page neither navigate the web
        // view nor open another app. Older platform versions call the String overload and newer
        // ones call the request overload, so both are needed for the same behaviour everywhere.
        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Taking focus on each touch lets fields in the page receive input. Returning false leaves
        // the event to the web view, so scrolling and zooming still work.
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wbDesc.requestFocus();
                return false;
            }
        });

        WebSettings webSettings = wbDesc.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Pinch zoom stays enabled through the built-in controls, while the on-screen zoom buttons
        // are hidden.
        webSettings.setDisplayZoomControls(false);
        wbDesc.setWebChromeClient(new WebChromeClient());
        wbDesc.loadUrl("https://www.mall.example/index.php?controller=goodsapp&action=show_detail&details_id=2");
    }

    /**
     * One handler serves both bound views; the switch chooses the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_click:
                Intent intent = new Intent(this, MainActivity.class);
                // Starts MainActivity with the int extra "main" set to 1 and does not finish this
                // activity, so Back returns here.
                intent.putExtra("main", 1);
                startActivity(intent);
                break;
        }
    }
}
