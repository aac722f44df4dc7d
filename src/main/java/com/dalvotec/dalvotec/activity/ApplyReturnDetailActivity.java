/*
 * Shows the details of one ticket refund request and lets the user change its refund method.
 * onCreate starts an asynchronous POST for the ticket details, using the ticketId extra and the
 * stored UserId. Its callback fills the text views, picks which bank or Alipay rows to show from
 * pay_method, and turns numeric status codes into labels. The reviewStatus and status extras
 * decide whether the modify button and the review-result row appear. The amend button reveals a
 * payment picker whose three check boxes act as one choice, and submit checks the chosen method's
 * fields and posts them with wid and the user id.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyTicketDetails;
import com.dalvotec.dalvotec.bean.PresentReturnBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 *  申请退款详情页面（退款中的详情页）
 */
public class ApplyReturnDetailActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.ll_revious)
    LinearLayout llRevious;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_openBank)
    LinearLayout llOpenBank;
    @BindView(R.id.tv_openBank_Name)
    TextView tvOpenBankName;
    @BindView(R.id.ll_acceptAccount)
    LinearLayout llAcceptAccount;
    @BindView(R.id.tv_accountName)
    TextView tvAccountName;
    @BindView(R.id.tv_accept_account)
    TextView tvAcceptAccount;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_amend)
    TextView tvAmend;
    @BindView(R.id.tv_ticketType)
    TextView tvTicketType;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_pay_manner)
    LinearLayout llPayManner;
    @BindView(R.id.et_ali_count)
    EditText etAliCount;
    @BindView(R.id.ll_view)
    View llView;

    /**
     * Both hold numeric strings taken from intent extras; the code reacts only when one parses to
     * 2.
     */
    private String reviewStatus;
    private String status;
    private String userId;
    /**
     * Set in the detail callback to the parsed reply, or to null when parsing yields nothing.
     */
    private MyTicketDetails callBackResult;
    private String ticketId;
    /**
     * Stays null until a detail reply with code "200" arrives, so a tap on tv_modify before then
     * passes a null extra.
     */
    private String presell_no;
    /**
     * Read once in onCreate; sent as the wid parameter on submit and handed to
     * PresellCouponReturnActivity on re-apply.
     */
    private String wid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_detail);
        ButterKnife.bind(this);
        mActivity = this;
        // The detail request started next runs asynchronously, so the extras below are read and
        // the visibility rules applied before its callback fills the views.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
//加载门票记录的资料
        loadTicketRecordData();

//获取传递过来的状态值
        reviewStatus = getIntent().getStringExtra("reviewStatus");
        status = getIntent().getStringExtra("status");
        //获取到门票的id
        wid = getIntent().getStringExtra("wid");
        if (!TextUtils.isEmpty(reviewStatus)) {
            // Only an absent or empty extra is skipped by the check above; "2" makes the modify
            // button visible, and any other number leaves it as the layout set it.
            if(Integer.parseInt(reviewStatus) == 2){
                //如果reviewStatus为2，也就是未通过状态,就显示修改按钮
                tvModify.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(status)) {
            // Same pattern as reviewStatus: "2" reveals the review-result row that the callback
            // later fills from review_status.
            if(Integer.parseInt(status) == 2){
                //如果status为2，就显示审核结果
                llRevious.setVisibility(View.VISIBLE);
            }
        }
        // Balance is the default choice, so checkInput has one checked method even if the user
        // never taps a box.
        cbBalance.setChecked(true);
    }

    /***
     *  加载门票记录的资料
     */
    public void loadTicketRecordData() {
        // Both the error and response callbacks dismiss this dialog, so it closes whichever way
        // the request ends.
        showProgressDialog();
        // Relies on the starting intent carrying extras; ticketId is read here rather than in
        // onCreate.
        ticketId = getIntent().getExtras().getString("ticketId");
        // Falls back to an empty user id when nothing is stored, and that value is sent unchanged.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=getTickeDetails")
                .addParams("user_id",userId)
                .addParams("ticket_id", ticketId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the views keep whatever text the layout
                        // gave them.
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        callBackResult = GsonUtil.parseJsonToBean(response, MyTicketDetails.class);
                        LogUtil.d(response);
                        // A reply that does not parse into MyTicketDetails is reported to the user
                        // as empty data.
                        if (callBackResult == null) {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                            return;
                        }
                        // The code is compared as the string "200"; any other code shows the
                        // server's message in the else branch below.
                        if (callBackResult.getCode().equals("200")) {
                            if (callBackResult != null) {
                                presell_no = callBackResult.getData().getPresell_no();
                                tvCode.setText(presell_no);
                                // goods_array is itself a JSON string, so it is parsed a second
                                // time; if that yields null the title is left unchanged.
                                GoodsArray goodsArray = GsonUtil.parseJsonToBean(callBackResult.getData().getGoods_array(), GoodsArray.class);
                                if(goodsArray!=null){
                                    tvTitle.setText(goodsArray.getName());
                                }
                                // The price gets a yen prefix, so "12.50" shows as "¥ 12.50"; the
                                // image path from the reply is then appended to the site root
                                // before loading.
                                tvPrice.setText("¥ " + callBackResult.getData().getGoods_price());
                                //数量固定为1
                                tvCount.setText("1");
                                //加载图片
                                GlideUitl.loadImg(ApplyReturnDetailActivity.this,"https://www.shop.example/"+callBackResult.getData().getImg(), ivPic);
                                //退货人姓名
                                tvName.setText(callBackResult.getData().getName());
                                //退款金额
                                tvMoney.setText(callBackResult.getData().getDamage());
                                //退货数量
                                tvReturnCount.setText(callBackResult.getData().getAmount());
                                //手机号码
                                tvNumber.setText(callBackResult.getData().getMobile());
                                //退款方式
                                String method = callBackResult.getData().getPay_method();
                                // "1" shows both the bank row and the account row labelled as card
                                // number, "2" hides the bank row and labels the account as Alipay,
                                // "3" hides the account row; any other value leaves the rows and
                                // type text as they were.
                                switch (method) {
                                    case "1":
                                        tvType.setText("银行转账");
                                        llOpenBank.setVisibility(View.VISIBLE);
                                        tvOpenBankName.setText(callBackResult.getData().getBank().toString());
                                        llAcceptAccount.setVisibility(View.VISIBLE);
                                        tvAccountName.setText("银行卡号:");
                                        tvAcceptAccount.setText(callBackResult.getData().getBank_no().toString());
                                        break;
                                    case "2":
                                        tvType.setText("支付宝");
                                        llOpenBank.setVisibility(View.GONE);
                                        llAcceptAccount.setVisibility(View.VISIBLE);
                                        tvAccountName.setText("支付宝账号:");
                                        tvAcceptAccount.setText(callBackResult.getData().getBank_no().toString());
                                        break;
                                    case "3":
                                        llAcceptAccount.setVisibility(View.GONE);
                                        tvType.setText("余额");
                                        break;
                                }
                                //提交时间
                                tvTime.setText(callBackResult.getData().getTime());
                                //留言
                                tvMessage.setText(callBackResult.getData().getNote());

                                // 记录状态
                                String status = callBackResult.getData().getStatus();
                                // This local status is the record's status from the server and
                                // hides the field read from the intent; codes 0 to 4 map to
                                // labels, and an unmatched code leaves the text unchanged.
                                switch (status){
                                    case "0":
                                        tvState.setText("未处理");
                                        break;
                                    case "1":
                                        tvState.setText("已成功");
                                        break;
                                    case "2":
                                        tvState.setText("未成功");
                                        break;
                                    case "3":
                                        tvState.setText("已取消");
                                        break;
                                    case "4":
                                        tvState.setText("退款中");
                                        break;
                                }

                                //判断是否为预售还是不是预售(0是预售,1是现货)
                                String is_nowsell = callBackResult.getData().getIs_nowsell();
                              // An empty value leaves the ticket type label untouched, while any
                              // value other than "0" or "1" shows a no-data placeholder.
                              if(!TextUtils.isEmpty(is_nowsell)){
                                  if(is_nowsell.equals("0")){
                                      tvTicketType.setText("预售礼包券");
                                  }else if(is_nowsell.equals("1")){
                                      tvTicketType.setText("现货礼包券");
                                  }else {
                                      tvTicketType.setText("暂无数据");
                                  }
                              }
                                //审核结果
                                String review_status = callBackResult.getData().getReview_status();
                                // Codes 0 to 3 fill the review-result text shown in the row that
                                // onCreate reveals when the status extra is 2.
                                switch (review_status) {
                                    case "0":
                                        tvFeedback.setText("未处理");
                                        break;
                                    case "1":
                                        tvFeedback.setText("已通过");
                                        break;
                                    case "2":
                                        tvFeedback.setText("未通过");
                                        break;
                                    case "3":
                                        tvFeedback.setText("已取消");
                                        break;
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_data_empty));
                            }
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                    }
                });
    }


    /**
     * Left empty; the detail request is started by loadTicketRecordData from onCreate.
     */
    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit,
            R.id.cb_balance, R.id.cb_bank, R.id.cb_alipay
            , R.id.tv_modify, R.id.tv_amend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                checkInput();
                break;
            // The three boxes behave like a radio group: the tapped box is forced checked, so a
            // second tap cannot clear it, the others are cleared, and fields of the hidden methods
            // are emptied so earlier typing does not linger.
            case R.id.cb_balance:
                cbBalance.setChecked(true);
                llAli.setVisibility(View.GONE);
                llBank.setVisibility(View.GONE);
                etBankName.setText("");
                etAliCount.setText("");
                etBankCode.setText("");
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
                break;
            // Choosing bank keeps whatever is already in the bank fields and clears only the
            // Alipay account.
            case R.id.cb_bank:
                cbBank.setChecked(true);
                llBank.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
                etAliCount.setText("");
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                break;
            // Choosing Alipay clears both bank fields and keeps any Alipay account already typed.
            case R.id.cb_alipay:
                cbAlipay.setChecked(true);
                llAli.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
                etBankName.setText("");
                etBankCode.setText("");
                cbBank.setChecked(false);
                cbBalance.setChecked(false);
                break;
            // The ticket number is passed under the key "callBackResult", along with wid, to start
            // a fresh refund application.
            case R.id.tv_modify://重新申请退款
                Intent intent = new Intent(this, PresellCouponReturnActivity.class);
                intent.putExtra("callBackResult",presell_no);
                intent.putExtra("wid",wid);
                startActivity(intent);
                break;
            // Swaps the read-only pay-way row for the editable picker and reveals llView; nothing
            // is sent until submit is tapped.
            case R.id.tv_amend://修改退款方式
                llView.setVisibility(View.VISIBLE);
                llPayWay.setVisibility(View.GONE);
                llPayManner.setVisibility(View.VISIBLE);
                break;
        }

    }

    // 验证输入
    private void checkInput() {
        // All three inputs are trimmed, so a field holding only spaces counts as empty below.
        String alipayCode = etAliCount.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String bankCode = etBankCode.getText().toString().trim();
        // The three checks are independent ifs, but the click handler leaves only one box checked,
        // so normally one submit request is made.
        if (cbBalance.isChecked()) {
            loadSubmit(3,"","","");
        }
        if (cbBank.isChecked()) {
            // Bank needs a non-empty card number that passes RegexUtil.checkBankCode and a
            // non-empty bank name; otherwise only a toast appears and no request is made.
            if(!TextUtils.isEmpty(bankCode)&& RegexUtil.checkBankCode(bankCode)&&!TextUtils.isEmpty(bankName)){
                loadSubmit(1,bankName,bankCode,"");
            } else {
                ToastUtil.showToast("请输入正确的银行卡号及开户行");
            }
        }
        if (cbAlipay.isChecked()) {
            // The Alipay account is checked only for being non-empty; no format rule is applied.
            if(!TextUtils.isEmpty(alipayCode)){
                loadSubmit(2,"","",alipayCode);
            } else {
                ToastUtil.showToast("请输入支付宝账号");
            }

        }

    }



    // 提交 对应checkbox(type:1.银行卡,2支付宝,3余额)
    public void loadSubmit(int type,String bank,String bankCode,String apliyCode) {
        // The method type goes as the string parameter ref, so 1 becomes "1"; fields that do not
        // belong to the chosen method are sent as empty strings, and no progress dialog is shown.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=presell_update")
                .addParams("user_id",userId)
                .addParams("wid", wid)
                .addParams("ref", type+"")
                .addParams("bank", bank)
                .addParams("bank_code",bankCode)
                .addParams("alipy_code",apliyCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast and leaves the page open so the
                        // user can submit again.
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PresentReturnBean presentReturnBean = GsonUtil.parseJsonToBean(response, PresentReturnBean.class);
                        // The server's data text is shown for any reply that parses. The page
                        // closes only when the code is 200; any other reply keeps it open.
                        if (presentReturnBean != null) {
                            ToastUtil.showToast(presentReturnBean.getData());
                            // Unlike the detail request, the code here is compared as an int.
                            if(presentReturnBean.getCode()==200){
                                finish();
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }


}
