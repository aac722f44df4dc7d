/*
 * Shows one gift-package coupon from the "extractGoods" intent extra and submits an exchange
 * request for it. onCreate fills the views once, including a penalty of 10% of the sell price and
 * a return amount equal to that price. The submit click posts the coupon number, password, stored
 * user id, typed reason and the shown return amount as a form request with type "4". A parsed
 * reply with code 200 opens a centered popup whose two links lead to the main screen or the coupon
 * list, and any other outcome ends in a toast.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.ExtractBean;
import com.dalvotec.dalvotec.bean.ExtractGoods;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;

import okhttp3.Call;

public class PresellCouponChangeActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_penalty)
    TextView tvPenalty;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_change_reason)
    EditText etChangeReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Coupon passed in by the caller; onCreate dereferences it at once, so the activity needs the
     * "extractGoods" extra to be present, and its presell_no and presell_pass identify the coupon
     * on submit.
     */
    private ExtractGoods extractGoods;
    /**
     * Read once in onCreate from shared preferences, defaulting to an empty string, and sent as
     * user_id when the request is submitted.
     */
    private String userId;
    private ExtractBean.DataBean couponData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_coupon_change);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        userId = SharePrefsHelper.getString("UserId", "");

        extractGoods = (ExtractGoods) getIntent().getSerializableExtra("extractGoods");
        couponData = (ExtractBean.DataBean) getIntent().getSerializableExtra("couponData");

        tvCode.setText(extractGoods.presell_no);
        tvTitle.setText(extractGoods.name);
        tvPrice.setText("¥" + extractGoods.sell_price);
        tvCount.setText("1");

        // sell_price must parse as a float; a null or non-numeric value makes parseFloat throw
        // here, and onCreate fails before the views are filled.
        float price = Float.parseFloat(extractGoods.sell_price);
        String penalty;


        // Both branches show the same penalty and return amount; only the two type labels differ.
        // Goods flagged as both presell and spot stock get the spot labels, and every other flag
        // combination gets the presell labels.
        if (TextUtils.equals(extractGoods.is_presell, "1") && TextUtils.equals(extractGoods.is_nowsell, "1")) { //如果既可预售又可现货
            // Penalty is 10% of the price, formatted with two decimals: a sell_price of "99.00"
            // gives about 9.9 and shows "9.90".
            float p = (float) (price * 0.1);
            penalty = new DecimalFormat("0.00").format(p);
            tvPenalty.setText(penalty);
            // The return amount is the sell_price string itself, not the price minus the penalty;
            // this text is what submit later posts as prices.
            tvReturnCount.setText(extractGoods.sell_price);
            tvCouponType.setText("现货礼包券");
            tvType.setText("现货");
        } else {
            penalty = new DecimalFormat("0.00").format(price * 0.1);
            tvPenalty.setText(penalty);
            tvReturnCount.setText(extractGoods.sell_price);
            tvCouponType.setText("预售礼包券");
            tvType.setText("预售");
        }

        // The goods' image path is appended to the shop's base URL, and loading goes through the
        // application context rather than this activity.
        Glide.with(MyApplication.context)
                .load("https://www.shop.example/" + extractGoods.img)
                .into(ivPic);

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:

                // The reason is not validated, so an empty field is submitted as an empty string.
                String changeReason = etChangeReason.getText().toString().trim();
                /**
                 * 礼包券换货申请
                 */
                PostFormBuilder postFormBuilder = OkHttpUtils.post()
                        .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=get_presells")
                        .addParams("type", "4")
                        .addParams("presell_no", extractGoods.presell_no)
                        .addParams("presell_pass", extractGoods.presell_pass)
                        .addParams("user_id", userId);

                // The form is built in two steps on the same builder. dedit is sent as the literal
                // "0.0", and prices takes whatever tvReturnCount shows, which onCreate set to the
                // sell price.
                postFormBuilder.addParams("reason", changeReason == null?"":changeReason)
                        .addParams("dedit", "0.0")
                        .addParams("prices", tvReturnCount.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A transport failure shows the generic get_data_fail text and
                                // changes nothing on screen, so the user can press submit again.
                                ToastUtil.showToast(getString(R.string.get_data_fail));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.d("换货提交申请response======" + response);
                                // There are three outcomes: a parsed reply with code 200 opens the
                                // success popup, a parsed reply with another code shows the
                                // server's message, and a null parse result shows
                                // app_request_failure.
                                CallBackResult callBackRes = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                                if(callBackRes != null) {
                                    if (200 == callBackRes.getCode()) { //调用成功
                                        showSubmitWindow();
                                    } else {
                                        ToastUtil.showToast(callBackRes.getMassage());
                                    }
                                } else {
                                    ToastUtil.showToast(getString(R.string.app_request_failure));
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Builds the success popup and shows it centered over this window's decor view. BackgroudUtil
     * is called with 0.5f while the popup is up, and the dismiss listener below calls it with
     * 1.0f, so every path that closes the popup makes the second call.
     */
    private void showSubmitWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);

        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);


        TextView tvComplete = (TextView) contentView.findViewById(R.id.tv_complete);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        tvTitle.setText("您好！换货成功");
        tvContent.setText("您的礼包券换货成功！\n进入我的礼包查看");
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs the dismiss listener, so the background call with 1.0f happens
                // before the next activity starts.
                popupWindow.dismiss();
                Intent i = new Intent(PresellCouponChangeActivity.this, MainActivity.class);
                startActivity(i);
            }
        });

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(PresellCouponChangeActivity.this, CouponActivity.class);
                // setFlags on the next line replaces the flag added here, so the intent reaches
                // CouponActivity carrying only FLAG_ACTIVITY_CLEAR_TOP, which clears the
                // activities above an existing CouponActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//顶栈
                startActivity(intent);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PresellCouponChangeActivity.this, 1.0f);
            }
        });
    }
}
