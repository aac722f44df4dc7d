/*
 * Shows one web page chosen from the launching intent. A "url" extra wins, then a "data" special,
 * then a "data1" subject; with none of these, the about page loads. Taps on links inside the page
 * do not navigate. Page scripts are paused in `onPause` and resumed in `onResume`, and `finish`
 * clears the window's views before closing.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyCollectSpecialBean;
import com.dalvotec.dalvotec.bean.SubjectList;

import java.util.Timer;
import java.util.TimerTask;

public class IntroductionActivity extends AppCompatActivity {
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * True only between a successful `onPause` call on the WebView and the next resume. It keeps
     * `onResume` from resuming a WebView that was never paused.
     */
    private boolean isOnPause;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductioned);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        String url = getIntent().getStringExtra("url");
        // Both extras are optional. A missing key leaves these null, and the checks below then
        // fall through to the next source.
        MyCollectSpecialBean.DataBean data = (MyCollectSpecialBean.DataBean) getIntent().getSerializableExtra("data");
        SubjectList subject = (SubjectList) getIntent().getSerializableExtra("data1");

        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning `true` cancels every navigation the page starts, so clicked links stay
                // on the current page. This overload is the one called on API 24 and later.
                return true;
            }
        });
        //主要触摸地点
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gives the WebView focus on each touch. Returning `false` still lets the WebView
                // handle the event itself.
                wbDesc.requestFocus();
                return false;
            }
        });
        WebSettings settings = wbDesc.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false); //비율을 확대 또는 축소 지원
        //webView 내장 확대 / 축소 쓸 것인가?
        settings.setBuiltInZoomControls(false);
        // network images to block
        settings.setBlockNetworkImage(false); //网络图片
        settings.setUseWideViewPort(true);
        //이 함수의 역할은 WebHTML 창의 provieport 특성 속성이 자동으로 현재 장치의 화면 너비와 일치 설정됩니다.
        settings.setLoadWithOverviewMode(true);

        settings.setTextSize(WebSettings.TextSize.LARGER); //텍스트 설정 크기 대형 또는 소형
        wbDesc.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode: some insecure content in an https page is allowed, not all.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Priority is the explicit URL, then the collected special, then the subject. The two
        // special sources also set the title from the bean's name.
        if (url != null) {
            wbDesc.loadUrl(url);
        } else if (data != null) {
            wbDesc.loadUrl("https://www.shop.example/index.php?controller=goodsapp&action=special_detail&id=" + data.getId());
            tvTitle.setText(data.getName());
        } else if (subject != null) {
            wbDesc.loadUrl("https://www.shop.example/index.php?controller=goodsapp&action=special_detail&id=" + subject.id);
            tvTitle.setText(subject.name);
        } else {
            //关于我们
            tvTitle.setText("关于我们");
            loadData();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        // Removes every child of the decor view before the normal finish, so the WebView is
        // detached from the window first.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        viewGroup.removeAllViews();
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // `onPause` and `onResume` are called by reflection. Any failure, such as a missing
        // method, is only printed and the screen keeps running.
        try {
            if (null != wbDesc) {
                // 当 activity 执行 onPause 方法时,同样也应该将网页的 JS 代码停掉
                wbDesc.getClass().getMethod("onPause")
                        .invoke(wbDesc, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // activity 执行 onResume,恢复 JS 代码
            if (isOnPause) {
                if (null != wbDesc) {
                    wbDesc.getClass().getMethod("onResume")
                            .invoke(wbDesc, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载关于我们页面
     */
    public void loadData() {
        // Uses the fixed about-page endpoint. The title has already been set by the caller in
        // `onCreate`.
        wbDesc.loadUrl("https://www.shop.example/index.php?controller=goodsapp&action=about");
    }

    /**
     * Hides the WebView and destroys it on a `Timer` after the zoom-controls timeout. It also
     * clears `isOnPause`, so a later `onResume` will not call into a destroyed view.
     */
    public void destroyWebView() {
        if (wbDesc != null) {
            wbDesc.getSettings().setBuiltInZoomControls(true);
            wbDesc.setVisibility(View.GONE);
            //先临时去掉WebView缩放控制栏！
            long delayTime = ViewConfiguration.getZoomControlsTimeout();
            //获取WebView Zoom Controls 的显示和消失时间。
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    wbDesc.destroy();
                    wbDesc = null;
                }
            }, delayTime);
        }
        isOnPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
