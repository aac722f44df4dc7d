/*
 * Collects a receiver's name, phone and address (plus company name and tax code for a company
 * invoice), validates them, and posts an invoice request. Once the activity exists, the stored
 * user id is read and previously used details are fetched to prefill the form. Submit runs
 * checkInputData, which calls a resubmit endpoint when setAllData supplied a recharge record and a
 * first-submit endpoint keyed by goodsId otherwise. A code 200 reply opens a centered popup whose
 * close button posts MyInvoiceRefreshEvent; record and goodsId come only from setAllData, so it
 * must be called before submit.
 */
package com.dalvotec.dalvotec.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MyOpenInvoiceBean;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.bean.Invoice;
import com.dalvotec.dalvotec.bean.MyRechargeRecordList;
import com.dalvotec.dalvotec.event.MyInvoiceRefreshEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.ValidUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 普通发票
 */
public class PlainInvoiceFragment extends BaseFragment {


    /**
     * Paired with cbCompany as a two-way choice that onViewClicked keeps exclusive;
     * cbPerson.isChecked() alone decides the invoice type at submit time.
     */
    @BindView(R.id.cb_person)
    CheckBox cbPerson;
    @BindView(R.id.cb_company)
    CheckBox cbCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_bank)
    EditText etBank;
    /**
     * Company-only rows, hidden for a person invoice and shown for a company invoice by
     * onViewClicked.
     */
    @BindView(R.id.ll_invoice_code)
    LinearLayout llInvoiceCode;
    @BindView(R.id.ll_invoice_bank)
    LinearLayout llInvoiceBank;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding resets the bound views to null,
     * which the response callback checks.
     */
    Unbinder unbinder;

    /**
     * Read from SharePrefsHelper under "UserId" (default "") and sent as user_id in every request
     * this class makes.
     */
    private String userId;
    /**
     * When non-null, submit goes to the resubmit endpoint using this record's id and payment name.
     */
    private MyRechargeRecordList.DataBean record;
    private GoodsArrayBean.DataBean invoice;
    private MyOpenInvoiceBean myOpenInvoiceBean;
    /**
     * Sent as the content parameter. With ticketType at -1, neither the 21 rule nor the 5 rule
     * applies and 0 is sent.
     */
    private int contentNumber = 0;
    private int ticketType = -1;
    /**
     * Sent as order_id by loadSubmitData only.
     */
    private String goodsId;

    public PlainInvoiceFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then binds every @BindView field to this tree, so
        // those fields are null before this runs and after unbind.
        View view = View.inflate(getActivity(), R.layout.fragment_plain_invoice, null);
        unbinder = ButterKnife.bind(this, view);
        // Person is the default, so checkInputData skips the company checks until cb_company is
        // tapped.
        cbPerson.setChecked(true);
        return view;
    }

    /**
     * Prefills the form from the fetched details. The company_arr block runs after the data block,
     * so when both are present the company values overwrite receiver, address and phone.
     */
    private void initView() {
        if (myOpenInvoiceBean != null) {
            if (myOpenInvoiceBean.getData() != null) {
                etReceiver.setText(myOpenInvoiceBean.getData().getUser_name());
                etAddress.setText(myOpenInvoiceBean.getData().getAdderss());
                etPhone.setText(myOpenInvoiceBean.getData().getMoibel());
            }
            if (myOpenInvoiceBean.getCompany_arr() != null) {
                etReceiver.setText(myOpenInvoiceBean.getCompany_arr().getUser_name());
                etAddress.setText(myOpenInvoiceBean.getCompany_arr().getAdderss());
                etPhone.setText(myOpenInvoiceBean.getCompany_arr().getMoibel());

                etName.setText(myOpenInvoiceBean.getCompany_arr().getUser_name());
                etCode.setText(myOpenInvoiceBean.getCompany_arr().getTax_number());
                etBank.setText(myOpenInvoiceBean.getCompany_arr().getCorporate_name());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The id must be read before initData, because that request sends it.
        userId = SharePrefsHelper.getString("UserId", "");
        initData();
    }

    private void initData() {

        // Fetches previously used invoice details for prefilling; failures are ignored and the
        // form stays empty.
        OkHttpUtils
                .post()
                .url("https://www.farmstore.example/index.php?controller=default_userapp&action=record_backfill")
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply can arrive after onDestroyView has unbound the views; a null
                        // field means the view is gone, so the reply is dropped.
                        if (etReceiver == null) {
                            return;
                        }
                        // If parsing yields null, initView's own null check leaves the form
                        // untouched.
                        myOpenInvoiceBean = GsonUtil.parseJsonToBean(response, MyOpenInvoiceBean.class);
                        initView();

                    }
                });


    }

    /**
     * Left empty; this fragment loads through initData instead.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Each tap forces both boxes' states, so tapping the already checked box leaves it checked
     * instead of clearing it.
     */
    @OnClick({R.id.cb_person, R.id.cb_company, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_person:
                cbPerson.setChecked(true);
                cbCompany.setChecked(false);
                // Hiding the company rows keeps their text, but checkInputData ignores it while
                // cbPerson is checked.
                llInvoiceCode.setVisibility(View.GONE);
                llInvoiceBank.setVisibility(View.GONE);
                llName.setVisibility(View.GONE);
                break;
            case R.id.cb_company:
                cbCompany.setChecked(true);
                cbPerson.setChecked(false);
                llInvoiceBank.setVisibility(View.VISIBLE);
                llInvoiceCode.setVisibility(View.VISIBLE);
                llName.setVisibility(View.VISIBLE);

                break;
            case R.id.btn_submit:

                checkInputData();

                break;
        }
    }

    /**
     * 判断输入的数据是否正确
     */
    private void checkInputData() {

        // Checks run in order receiver, phone, address, then company fields; the first failure
        // shows its toast and returns without sending.
        String receiver = etReceiver.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String bank = etBank.getText().toString().trim();

        // The receiver must be at least 2 characters after trimming and pass ValidUtils.isName.
        if (TextUtils.isEmpty(receiver) || receiver.length() < 2 || !ValidUtils.isName(receiver)) {
            ToastUtil.showToast("请输入正确的收票人姓名");
            return;
        }
        // A phone is accepted if it passes either the mobile or the fixed-line check.
        if (TextUtils.isEmpty(phone) || (!ValidUtils.isValidPhoneNumber(phone) && !ValidUtils.isFixedLine(phone))) {
            ToastUtil.showToast("请输入正确的收票人电话");
            return;
        }
        if (TextUtils.isEmpty(address) || !ValidUtils.isAddress(address)) {
            ToastUtil.showToast("请输入正确的收票人地址");
            return;
        }


        // A person invoice is sent with is_inv 1 and "无" in place of company name and tax number.
        if (cbPerson.isChecked()) {

            if (record != null) {
                loadResubmitData(1, "无", "无", receiver, phone, address);
            } else {
                loadSubmitData(1, "无", "无", receiver, phone, address);
            }

        } else {

            if (TextUtils.isEmpty(name) || !ValidUtils.isCompanyName(name)) {
                ToastUtil.showToast("请输入正确的公司名称");
                return;
            }
            // The tax code must be 15 to 18 characters: 14 is rejected, and 15 or 18 is accepted.
            // The bank field is neither checked nor sent.
            if (TextUtils.isEmpty(code) || code.length() < 15 || code.length() > 18) {
                ToastUtil.showToast("您输入的识别码有误");
                return;
            }

            if (record != null) {
                loadResubmitData(2, name, code, receiver, phone, address);
            } else {
                loadSubmitData(2, name, code, receiver, phone, address);
            }

        }

    }

    /**
     * Resubmits an invoice for the stored record. With ticketType 21 it refuses until
     * contentNumber is at least 2; with ticketType 5 it forces content to 1. Region fields are
     * sent empty and the address goes in addr.
     */
    private void loadResubmitData(int is_inv, String uname, String code, String receiver, String phone, String address) {

        if (ticketType == 21 && contentNumber < 2) {
            ToastUtil.showToast("请选择发票内容");
        } else {

            if (ticketType == 5) {
                contentNumber = 1;
            }


            OkHttpUtils
                    .post()
                    .url("https://www.farmstore.example/index.php?controller=myaccountapp&action=oninvoices")
                    .addParams("user_id", userId)
                    .addParams("online_id", record.getId())
                    .addParams("pay_name", record.getPayment_name())
                    .addParams("is_inv", "" + is_inv)
                    .addParams("uname", uname)
                    .addParams("number", code)
                    .addParams("user_name", receiver)
                    .addParams("mobiles", phone)
                    .addParams("province", "")
                    .addParams("city", "")
                    .addParams("area", "")
                    .addParams("town", "")
                    .addParams("village", "")
                    .addParams("addr", address)
                    .addParams("content", "" + contentNumber)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is logged and parsed; code 200 opens the success popup,
                            // and any other code shows the server's message.
                            LogUtil.d(response);
                            Invoice data = GsonUtil.parseJsonToBean(response, Invoice.class);
                            if (data.getCode() == 200) {
                                showSuccessTips();
                            } else {
                                ToastUtil.showToast(data.getMassage());
                            }

                        }
                    });
        }
    }

    /**
     * First submission for goodsId. It follows the same content rules as loadResubmitData, but
     * sends order_id instead of online_id and pay_name, and uses the keys mobile and adderss
     * instead of mobiles and addr.
     */
    private void loadSubmitData(int is_inv, String uname, String code, String receiver, String phone, String address) {

        if (ticketType == 21 && contentNumber < 2) {
            ToastUtil.showToast("请选择发票内容");
        } else {
            if (ticketType == 5) {
                contentNumber = 1;
            }
            OkHttpUtils
                    .post()
                    .url("https://www.farmstore.example/index.php?controller=myaccountapp&action=invoicea")
                    .addParams("user_id", userId)
                    .addParams("is_inv", "" + is_inv)
                    .addParams("order_id", goodsId)
                    .addParams("uname", uname)
                    .addParams("number", code)
                    .addParams("user_name", receiver)
                    .addParams("mobile", phone)
                    .addParams("adderss", address)
                    .addParams("province", "")
                    .addParams("city", "")
                    .addParams("area", "")
                    .addParams("town", "")
                    .addParams("village", "")
                    .addParams("content", "" + contentNumber)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // A code of 200 means success; other codes show the server's message
                            // text.
                            Invoice data = GsonUtil.parseJsonToBean(response, Invoice.class);
                            if (data.getCode() == 200) {
                                showSuccessTips();
                            } else {
                                ToastUtil.showToast(data.getMassage());
                            }

                        }
                    });
        }

    }

    /**
     * Shows a centered confirmation popup over the decor view and dims the activity to 0.5 while
     * it is open; the dismiss listener restores full brightness however the popup closes.
     */
    private void showSuccessTips() {
        PopupWindow popupWindow = new PopupWindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_submit_feedback_window, null);
        popupWindow.setContentView(view);

        TextView tvComplete = view.findViewById(R.id.tv_complete);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvContent.setText("开票成功");

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Only the complete button posts the refresh event, so the invoice list refreshes only
        // when the popup is closed this way.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                EventBus.getDefault().post(new MyInvoiceRefreshEvent(true));
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1f);
            }
        });
    }

    /**
     * Stores what submit needs. A non-null record switches submit to the resubmit endpoint, and
     * goodsId becomes order_id for a first submission.
     */
    public void setAllData(MyRechargeRecordList.DataBean record, GoodsArrayBean.DataBean invoice, String goodsId) {
        this.record = record;
        this.invoice = invoice;
        this.goodsId = goodsId;
    }
}
