/*
 * Collects a withdrawal request: the payout method, the amount, the account holder's details and a
 * verification code. Tapping ll_container opens a bottom dialog whose choice is copied into tvWay
 * and toggles between the bank and Alipay input sections. The amount field shows a clear icon only
 * while it holds text. The code button hides the keyboard, validates the phone number and calls
 * getCode; a reply starts a 60-step countdown driven by messages to the handler, which owns
 * btnCode's enabled state and label until it resets. userId is shared by getCode and
 * loadWithdrawalsData, and whichever runs first loads it from preferences.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyBalanceDetailsList;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WithdrawFromAcountActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_count)
    EditText etCount;

    private String userId;
    /**
     * Message codes for the handler: one countdown tick and the final reset.
     */
    private static final int KEEP_TIME_DESC = 100;
    private static final int RESET_TIME = 101;
    /**
     * Seconds left in the countdown. The RESET_TIME branch puts it back to 60 so the next code
     * request counts from the start.
     */
    private int time = 60;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so these
     * view updates run on that thread. Starting at 60, ticks one second apart bring time to 59, 58
     * … 0; the tick that reaches 0 schedules the reset a second later. The button therefore
     * re-enables about 61 seconds after the first tick was queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEEP_TIME_DESC:
                    time--;
                    btnCode.setText(("重新发送") + "(" + time + ")");
                    //设置text颜色
                    btnCode.setTextColor(Color.parseColor("#666666"));
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                    }
                    break;
                case RESET_TIME:
                    btnCode.setEnabled(true);
                    time = 60;
                    btnCode.setText("重新发送");
                    btnCode.setTextColor(Color.parseColor("#666666"));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_from_acount);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        // Matches the clear icon to whatever text the amount field already holds before any typing
        // happens.
        if (!TextUtils.isEmpty(etCount.getText().toString())) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }

        // All three callbacks set the icon, but afterTextChanged runs last and reads the field's
        // current text. Its result is what stays visible, e.g. deleting the last digit leaves the
        // icon hidden.
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() == null) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping every queued tick and reset stops the handler from touching btnCode after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.ll_container, R.id.tv_confirm, R.id.btn_code, R.id.iv_delete,R.id.et_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_container:
                showCheckDialog();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(this, WithdrawApplySuccessActivity.class);
                startActivity(intent);
                finish();
                checkInputData();
                break;
            case R.id.btn_code:
                // getCurrentFocus can return null when no view has focus, which is why the
                // keyboard is hidden only when there is one.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                getCode();
                break;
            case R.id.iv_delete:
                // Clearing only when there is text avoids a needless text change. The cursor goes
                // back to 0 because the field is now empty.
                if (!TextUtils.isEmpty(etCount.getText().toString())) {
                    etCount.setText("");
                    ivDelete.setVisibility(View.GONE);
                    etCount.setCursorVisible(true);
                    etCount.setSelection(0);
                }
                break;
            case R.id.et_count:
                // Tapping the amount field puts the cursor at the end of the trimmed text, or at 0
                // when empty, and syncs the clear icon to the same test.
                String input = etCount.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    etCount.setCursorVisible(true);
                    etCount.setSelection(input.length());
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    etCount.setCursorVisible(true);
                    etCount.setSelection(0);
                    ivDelete.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void checkInputData() {
        String bankerName = etName.getText().toString().trim();
        String bankerPhone = etPhone.getText().toString().trim();

    }

    /**
     * Builds a bottom-aligned dialog from check_method_pay. The bank and Alipay choices each copy
     * their own label into tvWay, show their matching section and hide the other. Cancel only
     * dismisses, so the previous choice and sections stay as they were.
     */
    private void showCheckDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Declared final so the three click listeners can dismiss the same dialog instance they
        // belong to.
        final AlertDialog alertDialog = dialog.create();
        View view = View.inflate(this, R.layout.check_method_pay, null);
        final TextView tvBank = (TextView) view.findViewById(R.id.tv_bank);
        final TextView tvAli = (TextView) view.findViewById(R.id.tv_ali);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);

        tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvWay.setText(tvBank.getText().toString().trim());
                alertDialog.dismiss();
                llBank.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
            }
        });
        tvAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String way = tvAli.getText().toString().trim();
                tvWay.setText(way);
                alertDialog.dismiss();
                llAli.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.show();
        // The window is positioned after show(), putting the dialog at the bottom centre of the
        // screen.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Sends a code only for a non-empty number that passes RegexUtil.checkMobile. userId is
     * read from preferences here when loadWithdrawalsData has not set it.
     */
    private void getCode() {
        if (userId == null) {
            userId = SharePrefsHelper.getString("UserId", "");
        }
        String phone = etInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && RegexUtil.checkMobile(phone)) {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=return_goods_yzm")
                    .addParams("mobile", phone)
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.e("获取的内容为=====" + response);
                            ToastUtil.showToast("验证码已发送");
                            // The button stays enabled until a reply arrives, so quick repeated
                            // taps can send several requests. This guard lets only the first reply
                            // disable the button and start one countdown chain, so no two chains
                            // decrement time at once.
                            if (btnCode.isEnabled()) {
                                btnCode.setEnabled(false);
                                handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                            }
                        }
                    });
        } else {
            // An empty or malformed number sends no request and leaves the button and countdown
            // untouched.
            ToastUtil.showToast("请输入正确的手机号");
        }
    }

    public void loadWithdrawalsData() {
        // Always reloads userId from preferences, so a later getCode call reuses this value
        // instead of reading it again.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=withdraw_act")
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        UIUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 300);
                        // A reply that cannot be parsed shows the empty-data toast, and a parsed
                        // code other than 200 shows the server's message. A 200 reply adds no
                        // further handling here.
                        MyBalanceDetailsList callBackResult = GsonUtil.parseJsonToBean(response, MyBalanceDetailsList.class);
                        LogUtil.d(response);
                        if (callBackResult == null) {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        } else if (callBackResult.getCode() != 200) {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                    }
                });
    }
}
