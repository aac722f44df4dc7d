/*
 * Splash screen that shows a cached advertisement image, counts down a skip label and then opens
 * MainActivity and finishes. The image comes from a string cached under its request URL; no
 * network call is made for it here. In the background it posts for commodity data and caches the
 * raw reply under that URL, but only when the reply's code is 200. Leaving happens either after
 * the 2000 ms timer or at once through the skip button, and onDestroy cancels both the timer and
 * the countdown.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AdvertisementBean;
import com.dalvotec.dalvotec.bean.OneDialogBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 开机广告的
 */
public class AdvertisementActivity extends AppCompatActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_advertisement)
    RelativeLayout rlAdvertisement;
    private Timer timer;
    /**
     * 跳过按钮的倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2100, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSkip.setText("跳过" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvSkip.setText("跳过0s");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        startClock();
        initData();
        initView();
    }

    private void startClock() {
        countDownTimer.start();
    }

    private void initData() {
        // Reads a string cached under this URL with "" as the default; nothing is shown when the
        // cache holds no reply with code 200.
        String data = BackgroudUtil.getStringData(this, "https://www.shop.example/index.php?controller=default_userapp&action=moveAdvertis", "");
        if (data != null) {
            AdvertisementBean advertisementBean = GsonUtil.parseJsonToBean(data, AdvertisementBean.class);
            if (advertisementBean != null && advertisementBean.getCode() == 200) {
                // The server returns a relative image path, so it is joined to the site root
                // before loading.
                String advertisementUrl = "https://www.shop.example/" + advertisementBean.getData().getImg();
                GlideUitl.loadImg(this, advertisementUrl, image);
            }
        }
        loadData();
    }

    private void loadData() {
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=default_userapp&action=commodityGoods")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        OneDialogBean oneDialogBean = GsonUtil.parseJsonToBean(response, OneDialogBean.class);
                        if (oneDialogBean != null) {
                            if (oneDialogBean.getCode() == 200) {
                                // The raw body is stored only on code 200, so a failed or rejected
                                // request leaves the previous cache in place; network errors are
                                // ignored silently.
                                BackgroudUtil.saveStringData(AdvertisementActivity.this, "https://www.shop.example/index.php?controller=default_userapp&action=commodityGoods", response);
                            } else
                                ToastUtil.showToast(oneDialogBean.getMassage());
                        }
                    }
                });

    }

    private void initView() {
        Intent intent = new Intent(AdvertisementActivity.this, MainActivity.class);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // java.util.Timer runs this on its own background thread, not the main thread.
                startActivity(intent);
                finish();
            }
        };
        // 2000 ms is just under the countdown's 2100, so the screen usually leaves before onFinish
        // shows 0s.
        timer.schedule(timerTask, 2000);
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        Intent intent = new Intent(AdvertisementActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both stops a pending tick or task from running after the screen has gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (timer != null)
            timer.cancel();
    }
}
