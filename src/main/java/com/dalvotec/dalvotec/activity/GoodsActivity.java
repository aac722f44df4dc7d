/*
 * Goods detail screen built from local resources: an auto-advancing image pager, a horizontal
 * strip of five placeholder images, and a WebView description that the two tabs show or hide. The
 * pager starts at item 5000, and the handler moves it forward one item every 3 s by re-posting
 * message 0 to itself. That same handler is passed to AreaPagerAdapter. onDestroy removes pending
 * message 0 to end the loop. This screen extends AppCompatActivity directly rather than
 * BaseAcitivity.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.AreaPagerAdapter;

import java.util.ArrayList;

public class GoodsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView hsvScroll;
    @BindView(R.id.tv_pull)
    TextView tvPull;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_quanlity)
    TextView tvQuanlity;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Drawable ids for the pager; initViewPager creates one ImageView for each.
     */
    private int[] imags;
    private ArrayList<ImageView> imageViews;
    /**
     * Each message moves one item forward and schedules another after 3000 ms. A single initial
     * message therefore keeps the pager turning until message 0 is removed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpGoods.getCurrentItem();
            vpGoods.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // initViewPager posts the first auto-scroll message, so the timer starts during onCreate.
        initViewPager();
        initScroll();
        initWebView();
    }

    private void setScroll() {
    }

    private void initWebView() {
        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true tells the WebView that the app has handled the navigation. Since
                // nothing is done here, tapped links do not load.
                return true;
            }
        });
        // 触摸时让 WebView 获取焦点
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after taking focus lets the WebView still handle the touch
                // itself, such as scrolling and zooming.
                wbDesc.requestFocus();
                return false;
            }
        });
        WebSettings settings = wbDesc.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        wbDesc.setWebChromeClient(new WebChromeClient());
        wbDesc.loadUrl("http://www.baidu.com");
    }

    private void initScroll() {
        int width = getResources().getDimensionPixelOffset(R.dimen.image_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.image_height);
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin);
        // Every image gets a left margin, and only the last (i == 4) also gets a right one. With
        // margin m, the edges and each gap between images are all m wide.
        for (int i = 0; i < 5; i++) {
            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = margin;
            params.rightMargin = i == 4 ? margin : 0;
            params.topMargin = margin;
            params.bottomMargin = margin;
            image.setLayoutParams(params);
            image.setBackgroundResource(R.drawable.applunbo);
            llContainer.addView(image);
        }
    }

    private void initViewPager() {
        imags = new int[]{
                R.drawable.presell,
                R.drawable.available,
                R.drawable.company,
                R.drawable.area};
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < imags.length; i++) {
            ImageView image = new ImageView(this);
            image.setBackgroundResource(imags[i]);
            imageViews.add(image);
        }
        // The shared ImageViews pager: a touch pauses the auto-scroll, which resumes 3 s later.
        vpGoods.setAdapter(new AreaPagerAdapter(imageViews, handler, this));
        // 5000 is only the starting item; AreaPagerAdapter decides how pager positions map to the
        // four images.
        vpGoods.setCurrentItem(5000);
        // The first automatic advance happens 3 s after the screen is created.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    @OnClick({R.id.iv_back, R.id.tv_desc, R.id.tv_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_desc:
                // The chosen tab gets green text on a white background and the other tab gets
                // white text on green. The two cases mirror each other.
                tvDesc.setTextColor(Color.parseColor("#6da925"));
                tvDesc.setBackgroundResource(R.drawable.desc_detail_white);
                tvGoods.setTextColor(Color.WHITE);
                tvGoods.setBackgroundResource(R.drawable.goods_detail_green);
                wbDesc.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_goods:
                tvGoods.setTextColor(Color.parseColor("#6da925"));
                tvGoods.setBackgroundResource(R.drawable.goods_detail_white);
                tvDesc.setTextColor(Color.WHITE);
                tvDesc.setBackgroundResource(R.drawable.desc_detail_green);
                // GONE rather than INVISIBLE, so the hidden WebView takes no space in the scroll
                // view.
                wbDesc.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 回收消息
        handler.removeMessages(0);
    }
}
