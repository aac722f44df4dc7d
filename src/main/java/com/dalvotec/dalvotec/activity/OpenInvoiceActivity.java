/*
 * Collects the details for a personal or a company invoice and posts them to the shop server.
 * onCreate reads the launch intent extras, starts a request for the user's saved invoice details
 * to prefill both forms, and sets the type and content labels from the passed invoice's status.
 * The submit button validates whichever form is selected, then posts either a resubmission tied to
 * a recharge record (when a "record" extra was passed) or a new invoice request for an order id. A
 * response code of 200 opens a centered confirmation popup; closing it finishes the screen and
 * posts a refresh event on the default EventBus.
 */
package com.dalvotec.dalvotec.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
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

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OpenInvoiceActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cb_person)
    CheckBox cbPerson;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.cb_company)
    CheckBox cbCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_value_tax)
    TextView tvValueTax;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Read from shared preferences under "UserId" with an empty-string default, and sent as
     * user_id in every request this screen makes.
     */
    private String userId;
    /**
     * Set only by the loadData response callback, which then hands it to initView to prefill the
     * forms.
     */
    private MyOpenInvoiceBean myOpenInvoiceBean;
    /**
     * Taken from the "invoice" extra; its status picks the labels in onCreate, and its id becomes
     * the order id when no goodsId was passed.
     */
    private GoodsArrayBean.DataBean invoice;
    /**
     * Stays -1 when the extra is absent, and the status-based labels are applied only when it is 0
     * or more.
     */
    private int position = -1;
    private String order_id;
    private GoodsArrayBean taxData;
    /**
     * When non-null, this is sent as order_id in place of the invoice's own id.
     */
    private String goodsId;
    private String order;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_person_phone)
    EditText etPersonPhone;
    @BindView(R.id.et_person_username)
    EditText etPersonUsername;
    @BindView(R.id.tv_invoiceName)
    TextView tvInvoiceName;
    @BindView(R.id.ll_invoice_bank)
    LinearLayout llInvoiceBank;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    private int type;
    private int PAGE_NO = 1;
    /**
     * Recomputed on every new submission from goodsId or the invoice id.
     */
    private String invoiceId;
    private String recharge;
    /**
     * Its presence sends submit to the resubmit request, which reads the record's id and payment
     * name.
     */
    private MyRechargeRecordList.DataBean record;
    /**
     * Set to 1 by either submit method when ticketType is 5; otherwise it keeps its initial 0.
     */
    private int contentNumber = 0;
    private ArrayList<String> contentLists;
    /**
     * Stays -1 unless the passed invoice's status is "5" or "21", in which case it takes that
     * number.
     */
    private int ticketType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice);
        // Binding has to come before any bound view is touched, since the fields below are filled
        // by ButterKnife here.
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // Starting with the personal box checked makes checkInputData validate the personal fields
        // unless the user picks the company box.
        cbPerson.setChecked(true);
        // userId has to be read before loadData, which sends it.
        userId = SharePrefsHelper.getString("UserId", "");
        invoice = (GoodsArrayBean.DataBean) getIntent().getSerializableExtra("invoice");
        taxData = (GoodsArrayBean) getIntent().getSerializableExtra("taxData");
        position = getIntent().getIntExtra("position", -1);
        goodsId = getIntent().getStringExtra("goodsId");
        type = getIntent().getIntExtra("type", 0);
        recharge = getIntent().getStringExtra("recharge");
        // This only starts the request; the form fields are filled later by initView when the
        // response arrives.
        loadData();
        record = (MyRechargeRecordList.DataBean) getIntent().getSerializableExtra("record");
        // Both a non-null invoice and a non-negative position are required. Any status other than
        // "5" or "21" leaves the labels as the layout defines them.
        if (invoice != null && position >= 0) {
            if (!TextUtils.isEmpty(invoice.getStatus())) {
                if (invoice.getStatus().equals("5")) {
                    tvType.setText("普通发票");
                    tvContent.setText("商品明细");
                    tvInvoiceName.setText(getString(R.string.invoice_contentdef));
                    ticketType = 5;
                } else if (invoice.getStatus().equals("21")) {
                    tvType.setText("普通发票");
                    tvInvoiceName.setText(getString(R.string.invoice_content));
                    tvContent.setText("");
                    ticketType = 21;
                }
            }
        }
    }

    /**
     * Posts the user id to the backfill action and parses the reply into MyOpenInvoiceBean before
     * calling initView. The error callback does nothing, so a failed request leaves both forms as
     * they were.
     */
    @Override
    public void loadData() {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=default_userapp&action=record_backfill")
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myOpenInvoiceBean = GsonUtil.parseJsonToBean(response, MyOpenInvoiceBean.class);
                        initView();
                    }
                });
    }

    /**
     * Copies the personal part of the reply into the personal fields, and the company part into
     * the company fields, including company name and tax number. Each block is skipped when its
     * part is null, so one form can be filled while the other stays empty.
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

    /**
     * The two check boxes behave like a pair of radio buttons. Tapping either one forces it
     * checked, even if the tap just unchecked it, clears the other, and shows only the matching
     * layout.
     */
    @OnClick({R.id.iv_back, R.id.cb_person, R.id.cb_company, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_person:
                cbPerson.setChecked(true);
                cbCompany.setChecked(false);
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                break;
            case R.id.cb_company:
                cbCompany.setChecked(true);
                cbPerson.setChecked(false);
                llPerson.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                checkInputData();
                break;
        }
    }

    /**
     * Both forms are read and trimmed, but only the checked one is validated. Checks run in order
     * and stop at the first failure with a single toast, so no request is sent until every check
     * passes. For example, a receiver name of "A" fails the length check before isName is
     * consulted.
     */
    private void checkInputData() {
        String personUsername = etPersonUsername.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String personPhone = etPersonPhone.getText().toString().trim();
        String receiver = etReceiver.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String companyAddress = etCompanyAddress.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The personal branch sends kind 1 with "无" as both company name and tax number. The
        // company branch sends kind 2 with the entered values.
        if (cbPerson.isChecked()) {
            if (TextUtils.isEmpty(personUsername) || personUsername.length() < 2 || !ValidUtils.isName(personUsername)) {
                ToastUtil.showToast("请输入正确的收票人姓名");
            } else if (TextUtils.isEmpty(personPhone) || !(ValidUtils.isValidPhoneNumber(personPhone) || ValidUtils.isFixedLine(personPhone))) {
                ToastUtil.showToast("请输入正确的收票人电话");
            } else if (TextUtils.isEmpty(address) || !ValidUtils.isAddress(address)) {
                ToastUtil.showToast("请输入正确的收票人地址");
            } else {
                // A passed recharge record means this is a resubmission for that record rather
                // than a new invoice for an order.
                if (record != null) {
                    loadResubmitData(1, "无", "无", personUsername, personPhone, address);
                } else {
                    loadSubmitData(1, "无", "无", personUsername, personPhone, address);
                }

            }
        } else {
            if (TextUtils.isEmpty(receiver) || receiver.length() < 2 || !ValidUtils.isName(receiver)) {
                ToastUtil.showToast("请输入正确的收票人姓名");
            } else if (TextUtils.isEmpty(phone) || !(ValidUtils.isValidPhoneNumber(phone) || ValidUtils.isFixedLine(phone))) {
                ToastUtil.showToast("请输入正确的收票人电话");
            } else if (TextUtils.isEmpty(companyAddress) || !ValidUtils.isAddress(companyAddress)) {
                ToastUtil.showToast("请输入正确的收票人地址");
            } else if (TextUtils.isEmpty(name) || !ValidUtils.isCompanyName(name)) {
                ToastUtil.showToast("请输入正确的公司名称");
            } else if (TextUtils.isEmpty(code) || code.length() < 15 || code.length() > 18) {
                ToastUtil.showToast("您输入的识别码有误");
            } else {
                if (record != null) {
                    loadResubmitData(2, name, code, receiver, phone, companyAddress);
                } else {
                    loadSubmitData(2, name, code, receiver, phone, companyAddress);
                }

            }

        }
    }

    /**
     * Shows the progress dialog, then posts the record's id and payment name with the form data.
     * Both callbacks dismiss the dialog. The region fields are sent empty, with the whole address
     * in addr, and content is sent as "1". This endpoint takes "mobiles" and "addr" as keys,
     * unlike "mobile" and "adderss" in loadSubmitData, so each method's keys must stay as they
     * are.
     */
    private void loadResubmitData(int invoiceKind, String companyName, String taxNumber, String userName, String phone, String address) {
        if (ticketType == 5) {
            contentNumber = 1;
        }
        showProgressDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=oninvoices")
                .addParams("user_id", userId)
                .addParams("online_id", record.getId())
                .addParams("pay_name", record.getPayment_name())
                .addParams("is_inv", "" + invoiceKind)
                .addParams("uname", companyName)
                .addParams("number", taxNumber)
                .addParams("user_name", userName)
                .addParams("mobiles", phone)
                .addParams("province", "")
                .addParams("city", "")
                .addParams("area", "")
                .addParams("town", "")
                .addParams("village", "")
                .addParams("addr", address)
                .addParams("content", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d(response);
                        dismissProgressDialog();
                        // The reply is parsed into Invoice. Code 200 opens the success popup; any
                        // other code shows the server's message as a toast.
                        Invoice mInvoice = GsonUtil.parseJsonToBean(response, Invoice.class);
                        if (mInvoice.getCode() == 200) {
                            showSuccessTips();
                        } else {
                            ToastUtil.showToast(mInvoice.getMassage());
                        }
                    }
                });
    }


    /**
     * Posts a new invoice request keyed by order_id. When goodsId is null, the invoice extra must
     * be present, because its id is read here. The request body and response handling otherwise
     * mirror loadResubmitData, apart from the phone and address key names.
     */
    private void loadSubmitData(int invoiceKind, String companyName, String taxNumber, String userName, String phone, String address) {
        showProgressDialog();
        if (ticketType == 5) {
            contentNumber = 1;
        }
        if (goodsId != null) {
            invoiceId = goodsId;
        } else {
            invoiceId = invoice.getId();
        }
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=invoicea")
                .addParams("user_id", userId)
                .addParams("is_inv", "" + invoiceKind)
                .addParams("order_id", invoiceId)
                .addParams("uname", companyName)
                .addParams("number", taxNumber)
                .addParams("user_name", userName)
                .addParams("mobile", phone)
                .addParams("adderss", address)
                .addParams("province", "")
                .addParams("city", "")
                .addParams("area", "")
                .addParams("town", "")
                .addParams("village", "")
                .addParams("content", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        Invoice mInvoice = GsonUtil.parseJsonToBean(response, Invoice.class);
                        if (mInvoice.getCode() == 200) {
                            showSuccessTips();
                        } else {
                            ToastUtil.showToast(mInvoice.getMassage());
                        }
                    }
                });
    }

    /**
     * Builds a wrap-content popup from the feedback layout and shows it at the center of the
     * window, over a background dimmed to 0.5.
     */
    private void showSuccessTips() {
        PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
        popupWindow.setContentView(view);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        // This local tvContent shadows the activity's bound field of the same name; it refers to
        // the label inside the popup.
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("开票成功");
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The complete button dismisses the popup, finishes this screen, and posts
        // MyInvoiceRefreshEvent(true) so subscribers can reload their invoice data.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                finish();
                EventBus.getDefault().post(new MyInvoiceRefreshEvent(true));
            }
        });
        // Restoring the background to 1 in the dismiss listener covers every way the popup can
        // close, not just the complete button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(OpenInvoiceActivity.this, 1f);
            }
        });
    }

}
