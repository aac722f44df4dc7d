/*
 * Drives an after-sale return form: choosing between two refund scopes, picking a courier,
 * choosing a refund route and confirming submission. onCreate fills the courier list and gives the
 * balance route the selected look. onViewClicked dispatches every bound tap: the three route tabs
 * switch the highlight and the input panels, ll_logistic opens showSeleteWindow, and tv_submit
 * opens showSubmitWindow. The submit popup shows a fixed success message, and its confirm button
 * closes the popup and the activity.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.util.BackgroudUtil;

import java.util.ArrayList;

public class ApplyReturnAfterSaleServiceActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buyer_apply)
    TextView tvBuyerApply;
    @BindView(R.id.tv_seller_confirm)
    TextView tvSellerConfirm;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_service_apply)
    TextView tvServiceApply;
    @BindView(R.id.tv_return_success)
    TextView tvReturnSuccess;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.cancel_applay)
    TextView cancelApplay;
    @BindView(R.id.ll_noPass)
    LinearLayout llNoPass;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_part)
    CheckBox cbPart;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.ll_logistic)
    LinearLayout llLogistic;
    @BindView(R.id.tv_logistic)
    TextView tvLogistic;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_bank_pay)
    LinearLayout llBankPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_owner)
    EditText etBankOwner;
    @BindView(R.id.et_bank_area)
    EditText etBankArea;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_ali_name)
    EditText etAliName;
    @BindView(R.id.et_ali_count)
    EditText etAliCount;

    private ArrayList<String> logisticLists=new ArrayList<>();
    private int PAGE_NO=1;
    private String userId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_after_sale_record);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem),1);
        // Entry order here is the picker's row order, because the selected row index is read back
        // from this same list.
        logisticLists.add("中通快递");
        logisticLists.add("圆通快递");
        logisticLists.add("申通快递");
        logisticLists.add("顺丰快递");
        logisticLists.add("其他快递");
        // Starts with the balance route styled as selected, as in the tv_balance case. The ali and
        // bank panels keep whatever visibility the layout gives them.
        tvBalance.setTextColor(Color.parseColor("#6da925"));
        tvBalance.setBackgroundResource(R.drawable.pay_order_bg);
    }

    @OnClick({R.id.iv_back, R.id.cb_all, R.id.cb_part,R.id.tv_submit,R.id.ll_logistic,R.id.tv_balance,R.id.tv_ali,R.id.tv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A click first toggles the box itself, and the setChecked calls then leave the
            // clicked box checked and the other unchecked. Clicking the box that is already
            // checked therefore does not clear it, and the pair acts as a single choice.
            case R.id.cb_all:
                cbAll.setChecked(true);
                cbPart.setChecked(false);
                break;
            case R.id.cb_part:
                cbPart.setChecked(true);
                cbAll.setChecked(false);
                break;
            case R.id.tv_submit:
                showSubmitWindow();
                break;
            case R.id.ll_logistic:
                showSeleteWindow();
                break;
            // The three route tabs form one choice: the tapped tab gets #6da925 text on
            // pay_order_bg, and the others get #666666 on cancle_order_bg. Balance hides both
            // input panels, tv_ali shows only ll_ali_pay, and tv_bank shows only ll_bank_pay.
            case R.id.tv_balance:
                tvBalance.setTextColor(Color.parseColor("#6da925"));
                tvBalance.setBackgroundResource(R.drawable.pay_order_bg);
                tvAli.setTextColor(Color.parseColor("#666666"));
                tvAli.setBackgroundResource(R.drawable.cancle_order_bg);
                llAliPay.setVisibility(View.GONE);
                tvBank.setTextColor(Color.parseColor("#666666"));
                tvBank.setBackgroundResource(R.drawable.cancle_order_bg);
                llBankPay.setVisibility(View.GONE);

                break;
            case R.id.tv_ali:
                tvAli.setTextColor(Color.parseColor("#6da925"));
                tvAli.setBackgroundResource(R.drawable.pay_order_bg);
                llAliPay.setVisibility(View.VISIBLE);
                tvBank.setTextColor(Color.parseColor("#666666"));
                tvBank.setBackgroundResource(R.drawable.cancle_order_bg);
                llBankPay.setVisibility(View.GONE);
                tvBalance.setTextColor(Color.parseColor("#666666"));
                tvBalance.setBackgroundResource(R.drawable.cancle_order_bg);
                break;
            case R.id.tv_bank:
                tvBank.setTextColor(Color.parseColor("#6da925"));
                tvBank.setBackgroundResource(R.drawable.pay_order_bg);
                llBankPay.setVisibility(View.VISIBLE);
                tvAli.setTextColor(Color.parseColor("#666666"));
                tvAli.setBackgroundResource(R.drawable.cancle_order_bg);
                llAliPay.setVisibility(View.GONE);
                tvBalance.setTextColor(Color.parseColor("#666666"));
                tvBalance.setBackgroundResource(R.drawable.cancle_order_bg);
                break;
        }
    }


    /**
     * Shows a centred confirmation popup over the dimmed activity. The window is dimmed to 0.5
     * just before showing, and the dismiss listener sets it back to 1.0 however the popup closes.
     * The confirm button dismisses the popup and then finishes the activity.
     */
    private void showSubmitWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        tvContent.setText("您的售后申请已经提交成功，请关注售后进度");
        tvComplete.setText("确定");

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish fires the dismiss listener, which restores the
                // background alpha.
                popupWindow.dismiss();
                finish();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(ApplyReturnAfterSaleServiceActivity.this, 1.0f);
            }
        });

    }


    /**
     * Builds a one-level options picker over logisticLists and writes the chosen name into
     * tvLogistic. options1 is the row index in that list: choosing the third row gives options1 =
     * 2 and logisticLists.get(2). Only the first level is set, so only options1 is read.
     */
    private void showSeleteWindow() {
        OptionsPickerView option=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String company=logisticLists.get(options1);
                tvLogistic.setText(company);

            }
        }).setTitleText("请选择物流公司")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        option.setPicker(logisticLists);
        option.show();
    }


}
