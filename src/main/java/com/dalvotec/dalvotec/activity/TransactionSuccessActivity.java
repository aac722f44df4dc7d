/*
 * Marks an order as completed on the server, shows the result and then routes the user to the
 * order list. onCreate takes the user id from preferences and the order id from the serialized
 * bean in the intent, then calls affrimOrders at once. The reply sets the content text to success
 * or failure. Leaving by the back arrow or the back key posts RefreshReceiveEvent, while the
 * evaluate button posts RefreshObligationEvent after opening the order list.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.event.RefreshObligationEvent;
import com.dalvotec.dalvotec.event.RefreshReceiveEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TransactionSuccessActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    //完成订单所调用的所需字段
    private String userId,orderId;
    /**
     * Passed in as a Serializable extra. If it is absent, orderId stays null and affrimOrders is
     * still called with it.
     */
    private MineAllOrdersBeans.DataBean dataBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_success);
        userId = SharePrefsHelper.getString("UserId"  ,"");
        dataBean = (MineAllOrdersBeans.DataBean) getIntent().getSerializableExtra("bean");
        if (dataBean!=null){
            orderId = dataBean.getId();
        }
        affrimOrders(orderId);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
    }
    //完成订单
    public void affrimOrders(String orderId){
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myorderapp&action=order_affirm").addParams("user_id",userId)
                .addParams("order_id",orderId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error is only logged, and tvContent keeps the text from its layout.
                LogUtil.d(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                // The success text appears only when parsing succeeds and the code is 200; a null
                // parse or any other code shows the failure text.
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                LogUtil.d(response);
                if (callBackResult != null && callBackResult.getCode() == 200){
                    if (callBackResult!= null){
                        tvContent.setText("交易成功");
                    }else {
                        tvContent.setText("交易失败");
                    }
                }else {
                    tvContent.setText("交易失败");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_detail, R.id.tv_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Posts RefreshReceiveEvent with true before closing, matching what the back key
                // does in dispatchKeyEvent.
                EventBus.getDefault().post(new RefreshReceiveEvent(true));
                finish();
                break;
            case R.id.tv_detail:
                Intent intent = new Intent(this,MyOrderActivity.class);
                // Both buttons open MyOrderActivity; they differ in the extra, "all" with 0 here
                // and "evaluate" with 4 below.
                intent.putExtra("all",0);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_evaluate:
                Intent evaluateIntent = new Intent(this,MyOrderActivity.class);
                evaluateIntent.putExtra("evaluate",4);
                startActivity(evaluateIntent);
                EventBus.getDefault().post(new RefreshObligationEvent(true));
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the key-down of back and returns true so that default back handling does
        // not also run. This makes the back key behave like the back arrow: it posts
        // RefreshReceiveEvent, then finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new RefreshReceiveEvent(true));
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
