/*
 * Shows the signed-in user's account balance and avatar, and opens the detail, withdrawal and
 * common-question screens from taps. On creation it binds views, registers with EventBus, tints
 * the status bar, and then posts the stored user id to the balance endpoint. The response callback
 * hides the progress dialog, parses the JSON, and either fills in the avatar and amount or shows a
 * toast. A CounBalanceEvent is delivered on the main thread; it removes itself as a sticky event
 * and, when its refresh flag is set, sends the same request again. The register call in onCreate
 * is paired with the unregister call in onDestroy.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyAccountBalanceBean;
import com.dalvotec.dalvotec.event.CounBalanceEvent;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *关于账户余额部分
 */
public class CountBalanceActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Read again from shared preferences on every balance request, so it holds whatever id is
     * stored at call time, or an empty string if none is stored.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_balance);
        // Binding must follow setContentView so the @BindView fields find their views, which the
        // request callbacks later write to.
        ButterKnife.bind(this);
        // Stores this instance in the inherited mActivity field before the first request is sent.
        mActivity = this;
        //注册EventBus
        EventBus.getDefault().register(this);
        // 设置标题的颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        //加载数据
        loadBalancedData();
    }


    /**
     * Left empty; the first load starts directly from onCreate through loadBalancedData.
     */
    @Override
    public void loadData() {

    }


    /**
     * Each bound id is handled by the switch below; tv_coupon is bound, but its case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_coupon, R.id.tv_detail, R.id.tv_question, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail:
                UIUtil.openActivity(this, CouponDetailActivity.class);
                break;
            case R.id.tv_withdraw:
                Intent intent = new Intent(this, WithdrawActivity.class);
                // WithdrawActivity receives the int extra "record" set to 0.
                intent.putExtra("record", 0);
                startActivity(intent);
                break;
            case R.id.tv_question:
                Intent cIntent = new Intent(this, CommonQuestionActivity.class);
                startActivity(cIntent);
                break;
            case R.id.tv_coupon:
                break;
        }
    }

    /***
     *
     * Description: 加载账户余额
     */
    public void loadBalancedData() {
        // Both onError and onResponse dismiss this dialog, so every request that completes hides
        // it again.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=user_balance")
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged, so the balance and avatar already on screen
                        // stay unchanged.
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // A null result from parseJsonToBean falls through to the empty-data toast
                        // below.
                        MyAccountBalanceBean callBackResult = GsonUtil.parseJsonToBean(response, MyAccountBalanceBean.class);
                        LogUtil.d(response);
                        if (null != callBackResult) {
                            // Only code 200 updates the view; any other code shows the server
                            // message from getMassage.
                            if (callBackResult.getCode() == 200) {
                                //头像不为空时加载网络图片，否则加载本地图片
                                if (!TextUtils.isEmpty(callBackResult.getData().getHead_ico())) {
                                    // head_ico is a relative path, so it is appended to the site
                                    // base address to build the image address.
                                    GlideUitl.loadRandImg(CountBalanceActivity.this, "https://www.shop.example/" + callBackResult.getData().getHead_ico(), ivIcon);
                                } else {
                                    GlideUitl.loadLocalRandImg(CountBalanceActivity.this, R.drawable.app_logo, ivIcon);
                                }
                                // The balance is shown as returned, with a yuan sign and a space
                                // in front; for example, a balance of 12.50 displays as "¥ 12.50".
                                tvCount.setText("¥ "+callBackResult.getData().getBalance());
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }

    /**
     * 接收事件的方法
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CounBalanceEvent event) {
        // If the event was posted as sticky, this clears it so it is not delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event);
        // A new request is sent only when isRefursh is true.
        if (event.isRefursh) {
            loadBalancedData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
