/*
 * Shows a title bar over a JavaScript-enabled WebView filled from the intent extras, and closes on
 * the back icon.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;

/**
 * The page of a home banner activity: "id" is the page address, "name" its title.
 */
public class EndorsementActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb_desc)
    WebView wbDesc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorsement);
        // Binding must follow setContentView, since views are looked up in the window.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        tvTitle.setText(getIntent().getStringExtra("name"));
        wbDesc.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        wbDesc.setWebViewClient(new WebViewClient());
        wbDesc.loadUrl(getIntent().getStringExtra("id"));
    }

    /**
     * Bound to the back icon; finishing returns to the previous screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
