/*
 * Shows an online recharge form: an amount, a payment channel, a recharge type and optional
 * invoice details. Receiver and company details saved on the server are fetched when the view is
 * built and used to pre-fill the invoice fields. Checkbox clicks update both the screen and the
 * string fields sent later as form parameters. The confirm button validates the inputs in a fixed
 * order and then posts the order. The reply is handed to the matching payment SDK through
 * PayUtils, and an EventBus event can close the hosting activity.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MyOpenInvoiceBean;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.bean.alipay.AliPayResult;
import com.dalvotec.dalvotec.event.RechargeOnlineEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.PayUtils;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.ValidUtils;
import com.dalvotec.dalvotec.weight.MoneyEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeOnlineFragment extends BaseFragment {
    /**
     * Options for the invoice-content picker, indexed by the picker's first column;
     * showContentSelect needs this to be non-null.
     */
    private ArrayList<String> contentLists;
    private ViewPager vp;
    /**
     * Must be called before showSuccessTips runs, because its complete button switches this pager
     * to page 1.
     */
    public void setVp(ViewPager vp) {
        this.vp = vp;
    }

    @BindView(R.id.cb_person)
    CheckBox cbPerson;
    @BindView(R.id.et_person_username)
    EditText etPersonUsername;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_person_phone)
    EditText etPersonPhone;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.cb_company)
    CheckBox cbCompany;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.ll_invoice_bank)
    LinearLayout llInvoiceBank;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.cb_coupon)
    CheckBox cbCoupon;
    @BindView(R.id.tv_coupon_tips)
    TextView tvCouponTips;
    @BindView(R.id.cb_charge)
    CheckBox cbCharge;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_mount)
    MoneyEditText etMount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_open_invoice)
    LinearLayout llOpenInvoice;
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.cb_no)
    CheckBox cbNo;
    @BindView(R.id.ll_invoice_container)
    LinearLayout llInvoiceContainer;
    @BindView(R.id.ll_line)
    View llLine;


    /**
     * Payment channel sent as payment_id. "19" pairs with the WeChat checkbox and "20" with the
     * Alipay one, and onlineRechargePost picks the response type and the amount unit from it.
     */
    private String payType = "19";
    private String invs = "0";//是否开发票 0为不开 1位开
    private String is_inv = "1";//开票类型 1为个人 2为公司
    private String recha = "1";//充值方式 1为大额 2为优惠券
    /**
     * Set by the picker to the chosen index plus two. The post always sends content "1" and does
     * not send this value.
     */
    private int invoice_content = 0;
    private String resultStatus;


    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binds the views before anything else, so initView and the click handlers find their
        // fields filled in.
        View view = View.inflate(getActivity(), R.layout.fragment_recharge_online, null);
        unbinder = ButterKnife.bind(this, view);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read here because loadDataed sends it as user_id straight away.
        userId = SharePrefsHelper.getString("UserId", "");
        mActivity = getActivity();
        loadDataed();
        return view;
    }
    private MyOpenInvoiceBean myOpenInvoiceBean;
    private String userId;

    /**
     * Asks the server for saved invoice details for the current user, stores the parsed bean and
     * fills the form from it. Errors are ignored, so on failure the fields simply stay empty.
     */
    private void loadDataed() {
        OkHttpUtils.post()
                .url("https://www.farm-shop.example/index.php?controller=default_userapp&action=record_backfill")
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myOpenInvoiceBean = GsonUtil.parseJsonToBean(response, MyOpenInvoiceBean.class);
                        // The reply may come after onDestroyView, and ButterKnife's unbind sets
                        // bound views back to null. Checking one bound field skips initView in
                        // that case.
                        if (etPersonUsername != null) {
                            initView();
                        }
                    }
                });

    }

    /**
     * Copies the personal block into the person fields and company_arr into the company fields.
     * Each block is skipped when it is null, so a partial reply fills only what it has.
     */
    private void initView() {
        if (myOpenInvoiceBean != null) {
            if (myOpenInvoiceBean.getData() != null) {
                etPersonUsername.setText(myOpenInvoiceBean.getData().getUser_name());
                etAddress.setText(myOpenInvoiceBean.getData().getAdderss());
                etPersonPhone.setText(myOpenInvoiceBean.getData().getMoibel());
            }

            if (myOpenInvoiceBean.getCompany_arr() != null) {
                etReceiver.setText(myOpenInvoiceBean.getCompany_arr().getUser_name());
                etCompanyAddress.setText(myOpenInvoiceBean.getCompany_arr().getAdderss());
                etPhone.setText(myOpenInvoiceBean.getCompany_arr().getMoibel());
                etName.setText(myOpenInvoiceBean.getCompany_arr().getCorporate_name());
                etCode.setText(myOpenInvoiceBean.getCompany_arr().getTax_number());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //初始化控件，设置默认选项
        cbCharge.setChecked(true);
        cbNo.setChecked(true);
        etMount.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Limits the amount to two decimals. Returning null accepts the typed text as it is, and
        // returning "" drops it.
        etMount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0.", so the text never starts with a
                // bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // This measures the dot plus the digits after it. For "12.34", ".34" has
                    // length 3, so two decimals already exist and a character typed after the dot
                    // is rejected; the part before the dot stays editable.
                    int mlength = dest.toString().substring(index).length();
                    // Only edits after the dot are blocked. With "12.34", typing at the start is
                    // still allowed and gives "512.34".
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();// 注意调用
        //Butterknife注销
        unbinder.unbind();
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * Each pair of checkboxes acts like a radio group. A CheckBox flips its own state before this
     * listener runs, so every case sets both boxes of a pair explicitly. Without that, tapping an
     * already checked box would leave it unchecked.
     */
    @OnClick({R.id.cb_person, R.id.cb_company, R.id.cb_ali_pay, R.id.cb_wx_pay, R.id.cb_coupon, R.id.cb_charge, R.id.cb_yes, R.id.cb_no,
            R.id.tv_confirm, R.id.tv_content})
    public void onViewClicked(View view) {
        // Only the two payment cases use this, to close the keyboard left open by the amount or
        // address fields. getCurrentFocus can be null, hence the checks below.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.tv_confirm:
                checkInputData();
                break;

            case R.id.cb_person:
                cbPerson.setChecked(true);
                cbCompany.setChecked(false);
                // Chooses the personal invoice: only the person block is shown, the bank row and
                // divider stay hidden, and is_inv "1" is sent.
                llInvoiceBank.setVisibility(View.GONE);
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                llLine.setVisibility(View.GONE);
                is_inv = "1";
                break;

            case R.id.cb_company:
                cbCompany.setChecked(true);
                cbPerson.setChecked(false);
                // Same as the personal case but for the company block. is_inv "2" later sends the
                // company name and tax number.
                llInvoiceBank.setVisibility(View.GONE);
                llPerson.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.GONE);
                is_inv = "2";
                break;

            case R.id.cb_ali_pay:
                if (getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                payType = "20";
                break;

            case R.id.cb_wx_pay:
                //关闭软键盘
                if (getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                payType = "19";
                break;

            case R.id.cb_coupon:
                // The coupon type resets the invoice choice to "no" and shows the invoice option
                // with its tip, so the user must opt in again each time.
                cbCoupon.setChecked(true);
                cbNo.setChecked(true);
                cbYes.setChecked(false);
                cbCharge.setChecked(false);
                llOpenInvoice.setVisibility(View.VISIBLE);
                recha = "2";
                tvCouponTips.setVisibility(View.VISIBLE);
                break;

            case R.id.cb_charge:
                cbCharge.setChecked(true);
                cbCoupon.setChecked(false);
                // The charge type hides the whole invoice section and sets invs back to "0", so no
                // invoice data goes with this type even if "yes" was chosen earlier.
                llOpenInvoice.setVisibility(View.GONE);
                llInvoiceContainer.setVisibility(View.GONE);
                cbNo.setChecked(true);
                cbYes.setChecked(false);
                invs = "0";
                recha = "1";
                tvCouponTips.setVisibility(View.GONE);
                break;

            case R.id.cb_yes:
                // Choosing "yes" opens the invoice form with the personal type preselected, which
                // is the form checkInputData then validates.
                cbYes.setChecked(true);
                cbPerson.setChecked(true);
                cbCompany.setChecked(false);
                cbNo.setChecked(false);
                llInvoiceContainer.setVisibility(View.VISIBLE);
                cbPerson.setChecked(true);
                cbCompany.setChecked(false);
                llInvoiceBank.setVisibility(View.GONE);
                llLine.setVisibility(View.GONE);
                invs = "1";
                break;

            case R.id.cb_no:
                // "No" only hides the form. The typed invoice values stay in place, but
                // checkInputData sends empty strings while this box is checked.
                cbNo.setChecked(true);
                cbYes.setChecked(false);
                llInvoiceContainer.setVisibility(View.GONE);
                invs = "0";
                break;
            default:
                break;

        }
    }

    /**
     * Checks run in a fixed order: amount, payment channel, recharge type, and then the invoice
     * fields. The first failure shows a toast and stops. Only a full pass reaches
     * onlineRechargePost, with the receiver, phone, address, company name and tax number as its
     * arguments.
     */
    private void checkInputData() {
        String amount = etMount.getText().toString().trim();
        String etPersonUserNameStr = etPersonUsername.getText().toString().trim();
        String addressStr = etAddress.getText().toString().trim();
        String phoneStr = etPersonPhone.getText().toString().trim();

        String etReceiverStr = etReceiver.getText().toString().trim();
        String companyAddrStr = etCompanyAddress.getText().toString().trim();
        String etPhoneStr = etPhone.getText().toString().trim();
        String nameStr = etName.getText().toString().trim();
        String numberStr = etCode.getText().toString().trim();

        if (!TextUtils.isEmpty(amount)) {
            if (cbAliPay.isChecked() || cbWxPay.isChecked()) {
                if (cbCoupon.isChecked() || cbCharge.isChecked()) {
                    if (cbNo.isChecked()){
                        // With no invoice, every invoice argument is empty, so only the amount and
                        // the choice fields carry data.
                        onlineRechargePost("","", "","","");
                    }else {
                        if (cbPerson.isChecked()) {
                            if(!TextUtils.isEmpty(etPersonUserNameStr)){
                                if(!TextUtils.isEmpty(phoneStr)){
                                    // A phone passes if it is either a fixed-line number or a
                                    // mobile number as judged by ValidUtils.
                                    if((ValidUtils.isFixedLine(phoneStr)|ValidUtils.isValidPhoneNumber(phoneStr))){
                                        if(!TextUtils.isEmpty(addressStr)){
                                            // A personal invoice has no company name or tax
                                            // number, so the last two arguments are empty.
                                            onlineRechargePost(etPersonUserNameStr,phoneStr,addressStr,"","");

                                        }else{
                                           ToastUtil.showToast("请输入收票人地址");
                                        }
                                    }else{
                                        ToastUtil.showToast("收票人电话格式不正确");
                                    }
                                }else{
                                    ToastUtil.showToast("请输入收票人电话");
                                }
                            }else{
                                ToastUtil.showToast("请输入收票人名称");
                            }
                        }else{
                            if(!TextUtils.isEmpty(nameStr)){
                                // The tax number must be 15 to 18 characters long after trimming.
                                // For example, 16 characters pass and 14 get the tax-number toast.
                                if(!TextUtils.isEmpty(numberStr)&&numberStr.length()>=15&&numberStr.length()<=18){
                                    if(!TextUtils.isEmpty(etReceiverStr)){
                                        if(!TextUtils.isEmpty(etPhoneStr)){
                                            if((ValidUtils.isFixedLine(etPhoneStr)|ValidUtils.isValidPhoneNumber(etPhoneStr))){
                                                if(!TextUtils.isEmpty(companyAddrStr)){
                                                    // Arguments follow the parameter order of
                                                    // onlineRechargePost: receiver, phone, address,
                                                    // company name, tax number.
                                                    onlineRechargePost(etReceiverStr,etPhoneStr,companyAddrStr,nameStr,numberStr);
                                                }else{
                                                    ToastUtil.showToast("请输入收票人地址");
                                                }
                                            }else{
                                                ToastUtil.showToast("请输入正确的收票人电话");
                                            }
                                        }else{
                                            ToastUtil.showToast("请输入收票人电话");
                                        }
                                    }else{
                                      ToastUtil.showToast("请输入收票人姓名");
                                    }
                                }else{
                                    ToastUtil.showToast("请输入正确的税号");
                                }

                            }else{
                                ToastUtil.showToast("请选择公司名称");
                            }
                        }
                    }

                } else {
                    ToastUtil.showToast(getString(R.string.choose_recharge_type));
                }
            } else {
                ToastUtil.showToast(getString(R.string.choose_pay_method));
            }
        } else {
            ToastUtil.showToast("请输入充值金额");
        }


    }

    private void showContentSelect() {
        // The selected index options1 picks the label and sets invoice_content. For example, the
        // second entry (index 1) gives 3.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String content = contentLists.get(options1);
                tvContent.setText(content);
                invoice_content = options1 + 2;
            }
        })
                .setTitleText("开具内容")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(contentLists);
        pickerView.show();
    }

    /**
     * Shows a centred popup with a light grey background and dims the activity to half brightness
     * while it is open.
     */
    private void showSuccessTips() {
        PopupWindow popupWindow = new PopupWindow(getActivity());
        final View view = View.inflate(getActivity(), R.layout.layout_recharge_success, null);
        popupWindow.setContentView(view);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        popupWindow.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable lightGrey = new ColorDrawable(0xFFF2F2F2);
        popupWindow.setBackgroundDrawable(lightGrey);
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 监听popupwindow点击关闭事件
                // Closing the popup moves the pager to its second page.
                popupWindow.dismiss();
                vp.setCurrentItem(1);
            }
        });
        // The dismiss listener restores full brightness however the popup is closed, including by
        // tapping the complete button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1);
            }
        });
    }

    /**
     * Posts the recharge order and passes the server reply to the payment SDK chosen by payType.
     * The invoice arguments are sent as they are, empty or not.
     */
    public void onlineRechargePost(String receiver, String phone, String address,String name,String code) {
        // Read again so the order uses the id stored at the time of payment.
        userId = SharePrefsHelper.getString("UserId", "");
        String recharge  =  etMount.getText().toString().trim();
        if(payType.equals("19")){
            // For channel "19" the amount is sent in hundredths as a whole number. For example,
            // "12.34" becomes 1234 after rounding. For channel "20" the typed text is sent
            // unchanged.
            recharge = ""+Math.round(Float.parseFloat(recharge)*100);
        }
        // Every path through the callback below closes this dialog.
        showProgressDialog();
        OkHttpUtils.post()
                .url("https://www.farm-shop.example/index.php?controller=paymentapp&action=Online_recharge")
                .addParams("user_id", userId)
                .addParams("recharge", recharge)
                .addParams("payment_id", payType)
                .addParams("recha",recha)
                .addParams("invs",invs)
                .addParams("is_inv",is_inv)
                .addParams("unit_name",name)
                .addParams("taxpayer_id",code)
                .addParams("unames",receiver)
                .addParams("moblies",phone)
                .addParams("province","")
                .addParams("city","")
                .addParams("town","")
                .addParams("village","")
                .addParams("addr",address)
                .addParams("content","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // Set to "1" at once, and changed to "15" only just before a payment SDK
                        // is launched. Other code reading this key can therefore tell whether a
                        // payment was started.
                        SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE","1");
                        // payType is read again when the reply arrives, and it decides which bean
                        // the JSON is parsed into.
                        if (payType.equals("20")) {
                            AliPayResult aliPayResult = GsonUtil.parseJsonToBean(response, AliPayResult.class);
                            if (aliPayResult == null) {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            } else if(aliPayResult.getCode()==200){
                                if (aliPayResult != null) {
                                    SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE","15");
                                    PayUtils.getInstance(getActivity()).alipay(getActivity(), aliPayResult.getData());
                                } else {
                                    ToastUtil.showToast(getString(R.string.app_request_failure));
                                }
                            }else{
                                ToastUtil.showToast(aliPayResult.getMassage());
                            }

                        } else {
                            WxInfo  callBackResult = GsonUtil.parseJsonToBean(response, WxInfo.class);
                            if (callBackResult == null) {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            } else if(callBackResult.getCode()==200) {

                                if (callBackResult != null) {
                                    SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE","15");
                                    PayUtils.getInstance(getActivity()).wechatPay(callBackResult);
                                } else {
                                    ToastUtil.showToast(getString(R.string.app_request_failure));
                                }
                            }else{
                                ToastUtil.showToast(callBackResult.getMassage());

                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main thread, so finishing the activity here happens on the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeOnlineEvent event) {
        // Removing the event stops it being delivered again if it was posted as sticky, for
        // example to a later instance of this fragment after it registers.
        EventBus.getDefault().removeStickyEvent(event);
        // Only an event with isFresh set closes the hosting activity. Any other event is just
        // consumed.
        if(event.isFresh){
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

}
