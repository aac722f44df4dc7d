/*
 * Shows a value-added tax invoice record and lets the user enter, correct, modify or delete it,
 * choosing the layout from the status in the "taxData" extra. Status 0 shows an empty form. Status
 * 2 fetches the stored record into editable fields with the rejection reason. Statuses 1, 3 and
 * any other value fetch it into read-only views. Each picture is picked or shot, cropped, shown
 * and uploaded on its own thread, and the returned server path is appended to valueList1 or
 * valueList2; submission validates the fields and posts them with the latest path of each list.
 * taxInfo, filled by loadWaitFailData, feeds the next-step button and the delete/modify menu, and
 * typeId routes each crop result to its image slot.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.bean.TaxValueDelete;
import com.dalvotec.dalvotec.bean.TaxValueInfo;
import com.dalvotec.dalvotec.bean.ValuePic;
import com.dalvotec.dalvotec.bean.WithdrawImage;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.ValidUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Screen for one tax record; every request carries the userId read in onCreate, and loadData is
 * unused because loading starts from onCreate.
 */
public class ValueAddedTaxEnterActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.rl_progress1)
    RelativeLayout rlProgress1;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_first_add)
    LinearLayout llFirstAdd;


    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_added)
    LinearLayout llAdded;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_account)
    TextView tvAccount;


    /**
     * State codes passed to loadWaitFailData; 1 to 3 equal the tax_status values that select them,
     * while SUCCESS stands for every other status.
     */
    private int WAIT_CHECK = 1;
    private int FAIL_PASS = 2;
    private int WAIT_CHECK_AFTER_CHANGE = 3;
    private int SUCCESS = 4;
    /**
     * Read from shared preferences with an empty default and sent as user_id on every request,
     * including the picture uploads.
     */
    private String userId;
    private GoodsArrayBean taxData;
    private String TAG = "ValueAddedTaxEnterActivity";

    /**
     * Latest cropped bitmap; the upload thread started in onActivityResult reads it from this
     * field.
     */
    private Bitmap picture;
    /**
     * Folder that setPicToView creates and writes picture.jpg into.
     */
    private String path = "/sdcard/myPicture/";
    /**
     * Starts at 0 and is set by the image clicks; 1 sends the next crop result to ivAdd1 and the
     * license list, and any other value sends it to ivAdd2 and the certificate list.
     */
    private int typeId = 0;
    private Map<String, Bitmap> files1 = new HashMap<>();
    private Map<String, Bitmap> files2 = new HashMap<>();
    /**
     * Server paths of uploaded pictures, one appended per successful upload. Submission needs both
     * lists non-empty and sends only the latest entry of each.
     */
    private ArrayList<String> valueList1 = new ArrayList<>();
    private ArrayList<String> valueList2 = new ArrayList<>();
    private WithdrawImage callbackImge;
    /**
     * Null until loadWaitFailData gets a 200 reply; the next-step button and the more menu both
     * refuse to act while it is null.
     */
    private TaxValueInfo.DataBean taxInfo;
    /**
     * Copied from taxData in onCreate and sent as the record id when the form is submitted.
     */
    private String tax_id;
    /**
     * Invoice from the "invoice" extra; read only in next-step mode, for its order id and status.
     */
    private GoodsArrayBean.DataBean invoiceData;
    /**
     * From the "type" extra with default 0; only the value 1 turns the submit button into a
     * next-step button.
     */
    private int type;
    /**
     * True only after a passed record is shown with type 1; delete and modify set it back to false
     * so submit validates and uploads again.
     */
    private boolean isComplete = false;
    @BindView(R.id.tv_unedit_code)
    TextView tvUneditCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_value_added_tax_enter);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        userId = SharePrefsHelper.getString("UserId", "");

        tvInfo.setTextColor(getResources().getColor(R.color.titleThem));

        BackgroudUtil.hideSoftKeyboard(this);
        // taxData is dereferenced on the next lines, so the activity needs a non-null "taxData"
        // extra to start.
        taxData = (GoodsArrayBean) getIntent().getSerializableExtra("taxData");
        invoiceData = (GoodsArrayBean.DataBean) getIntent().getSerializableExtra("invoice");
        type = getIntent().getIntExtra("type", 0);
        tax_id = taxData.getTax_id();
        isComplete = false;
        // Status 0 is a new entry: the empty form is shown and nothing is fetched, so taxInfo
        // stays null.
        if (taxData.getTax_status() == 0) {
            tvType.setText(getString(R.string.unadded_value));
            llReason.setVisibility(View.GONE);
            tvInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCheck.setTextColor(getResources().getColor(R.color.edit));
            ivProgress.setImageResource(R.drawable.progress_first);
            llFirstAdd.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.INVISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(getString(R.string.submit));
        } else if (taxData.getTax_status() == 1) {
            tvType.setText(getString(R.string.wait_check));
            llReason.setVisibility(View.GONE);
            ivProgress.setImageResource(R.drawable.progress_second);
            tvCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvInfo.setTextColor(getResources().getColor(R.color.edit));
            ivMore.setVisibility(View.INVISIBLE);
            tvSubmit.setVisibility(View.GONE);
            llFirstAdd.setVisibility(View.GONE);
            llAdded.setVisibility(View.VISIBLE);
            // The read-only views stay empty until the fetch answers; a failed fetch leaves them
            // empty.
            loadWaitFailData(WAIT_CHECK);

        } else if (taxData.getTax_status() == 2) {
            tvType.setText(getString(R.string.fail_pass));
            llReason.setVisibility(View.VISIBLE);
            // Cleared here and filled by setFailData once the record arrives.
            tvReason.setText("");
            ivProgress.setImageResource(R.drawable.progress_first);
            tvInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCheck.setTextColor(getResources().getColor(R.color.edit));
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(getString(R.string.submit_after_change));
            ivMore.setVisibility(View.INVISIBLE);
            llFirstAdd.setVisibility(View.VISIBLE);
            llAdded.setVisibility(View.GONE);
            // Images are made clickable and the code is editable through etCode, which is the
            // reverse of what the modify action sets.
            ivAdd1.setClickable(true);
            ivAdd2.setClickable(true);
            etCode.setVisibility(View.VISIBLE);
            tvUneditCode.setVisibility(View.GONE);
            loadWaitFailData(FAIL_PASS);

        } else if (taxData.getTax_status() == 3) {
            tvType.setText(getString(R.string.wait_checK_after_change));
            tvCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvInfo.setTextColor(getResources().getColor(R.color.edit));
            llReason.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            ivMore.setVisibility(View.INVISIBLE);
            ivProgress.setImageResource(R.drawable.progress_second);
            llFirstAdd.setVisibility(View.GONE);
            llAdded.setVisibility(View.VISIBLE);
            loadWaitFailData(WAIT_CHECK_AFTER_CHANGE);

        } else {
            //已经通过
            tvType.setText(getString(R.string.already_passed));
            // This branch covers status 4 and any other value, showing the record read-only with
            // the more menu for modify and delete.
            llReason.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
            llFirstAdd.setVisibility(View.GONE);
            llAdded.setVisibility(View.VISIBLE);
            ivAdd1.setClickable(false);
            ivAdd2.setClickable(false);
            loadWaitFailData(SUCCESS);
            // With type 1 the hidden submit button is shown again as a next-step button, and
            // isComplete makes onViewClicked open the supplement screen instead of submitting.
            if (type == 1) {
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText("下一步");
                isComplete = true;
            }
        }

    }

    /**
     * Fetches the stored record and routes it by state. A network error shows a failure message,
     * leaving the views as onCreate laid them out; a non-200 code shows the server message.
     */
    private void loadWaitFailData(final int state) {
        // The same tax id as the tax_id field is sent, so the reply matches the record passed in.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=getaddedTax")
                .addParams("user_id", userId)
                .addParams("tax_id", taxData.getTax_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("获取等待审核状态数据response=====" + response);
                        TaxValueInfo taxValueInfo = GsonUtil.parseJsonToBean(response, TaxValueInfo.class);
                        if (taxValueInfo != null) {
                            if (200 == taxValueInfo.getCode()) {
                                // Stored before dispatch so later clicks on next-step and more can
                                // use the record.
                                taxInfo = taxValueInfo.getData();
                                if (state == WAIT_CHECK) {
                                    setWaitData(taxInfo);
                                } else if (state == FAIL_PASS){
                                    setFailData(taxInfo);
                                }else if (state == WAIT_CHECK_AFTER_CHANGE){
                                    setChangeData(taxInfo);
                                }else {
                                    setSuccessData(taxInfo);
                                }

                            } else {
                                ToastUtil.showToast(taxValueInfo.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });

    }

    /**
     * Fills the read-only views like setWaitData, but loads both pictures without the empty-path
     * check that the other three setters use.
     */
    private void setSuccessData(TaxValueInfo.DataBean taxInfo) {
                        tvName.setText(taxInfo.getUnit_name());
                        tvCode.setText(taxInfo.getTaxpayer());
                        tvAddress.setText(taxInfo.getRegist_address());
                        tvPhone.setText(taxInfo.getTelephone());
                        tvBank.setText(taxInfo.getOpen_bank());
                        tvAccount.setText(taxInfo.getBank_account());
                        Glide.with(MyApplication.context).load("https://www.shop.example/" +taxInfo.getBusiness()).into(ivAdd1);
                        Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert()).into(ivAdd2);

    }

    /**
     * Same result as setWaitData; an empty picture path is skipped, so that view keeps its current
     * image.
     */
    private void setChangeData(TaxValueInfo.DataBean taxInfo) {
        tvName.setText(taxInfo.getUnit_name());
        tvCode.setText(taxInfo.getTaxpayer());
        tvAddress.setText(taxInfo.getRegist_address());
        tvPhone.setText(taxInfo.getTelephone());
        tvBank.setText(taxInfo.getOpen_bank());
        tvAccount.setText(taxInfo.getBank_account());
        if (!TextUtils.isEmpty(taxInfo.getBusiness())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getBusiness()).into(ivAdd1);
        }
        if (!TextUtils.isEmpty(taxInfo.getTaxpayer_cert())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert()).into(ivAdd2);
        }
    }

    /**
     * Fills the editable form so the user can correct and resubmit. The pictures are only
     * displayed: valueList1 and valueList2 stay empty, so resubmitting needs both pictures
     * uploaded again.
     */
    private void setFailData(TaxValueInfo.DataBean taxInfo) {
        tvReason.setText(taxInfo.getBack_user_remarks());
        etName.setText(taxInfo.getUnit_name());
        etCode.setText(taxInfo.getTaxpayer());
        etAddress.setText(taxInfo.getRegist_address());
        etPhone.setText(taxInfo.getTelephone());
        etBank.setText(taxInfo.getOpen_bank());
        etAccount.setText(taxInfo.getBank_account());
        if (!TextUtils.isEmpty(taxInfo.getBusiness())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getBusiness()).into(ivAdd1);
        }
        if (!TextUtils.isEmpty(taxInfo.getTaxpayer_cert())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert()).into(ivAdd2);
        }
    }

    /**
     * Fills the read-only views; a picture is loaded only when its stored path is non-empty.
     */
    private void setWaitData(TaxValueInfo.DataBean taxInfo) {
        tvName.setText(taxInfo.getUnit_name());
        tvCode.setText(taxInfo.getTaxpayer());
        tvAddress.setText(taxInfo.getRegist_address());
        tvPhone.setText(taxInfo.getTelephone());
        tvBank.setText(taxInfo.getOpen_bank());
        tvAccount.setText(taxInfo.getBank_account());
        if (!TextUtils.isEmpty(taxInfo.getBusiness())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getBusiness()).into(ivAdd1);
        }
        if (!TextUtils.isEmpty(taxInfo.getTaxpayer_cert())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert()).into(ivAdd2);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_add1, R.id.tv_submit, R.id.iv_add2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add1:
                // typeId is set after the dialog is shown, but the choice and its result arrive
                // later, so the slot is known before onActivityResult runs.
                addLicense();
                typeId = 1;
                break;
            case R.id.iv_add2:
                addLicense();
                typeId = 2;
                break;
            case R.id.tv_submit:
                //添加提交按钮的点击事件
                if (isComplete && type == 1) {
                    // taxInfo is null while the fetch is pending or after it failed, so the ids
                    // cannot be sent yet.
                    if (taxInfo == null) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("invoice_id", taxInfo.getId());
                    // invoiceData is dereferenced here, so next-step mode also needs the "invoice"
                    // extra.
                    bundle.putString("order_id", invoiceData.getId());
                    bundle.putString("status", invoiceData.getStatus());
                    UIUtil.openActivity(this, SupplementInvoiceActivity.class, bundle);

                } else {
                    // The business license upload is checked first, then the certificate, and only
                    // then the text fields, so the first missing item is the one reported.
                    if (valueList1 != null && valueList1.size() > 0) {
                        if (valueList2 != null && valueList2.size() > 0) {
                            checkInputData();
                        } else {
                            ToastUtil.showToast("请上传一般纳税人资格证明");
                        }
                    } else {
                        ToastUtil.showToast("请上传营业执照");
                    }
                }
                break;
            case R.id.iv_more:
                //点击的是已经通过状态，能修改和删除
                if (taxInfo != null) {
                    showSeleteWindow(taxInfo);
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                break;
        }
    }

    /**
     * The checks run in form order and stop at the first failure with its own message; only when
     * all pass are the trimmed values submitted. The phone is only checked for being non-empty.
     */
    private void checkInputData() {
        String companyName = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String bankName = etBank.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        if (!TextUtils.isEmpty(companyName)) {
            // The untrimmed text is searched, so a leading or trailing space also fails: " 123" is
            // rejected here even though trimming would make it "123".
            if (!etCode.getText().toString().contains(" ")) {
                if (!TextUtils.isEmpty(code)) {
                    if (!TextUtils.isEmpty(address)) {
                        if (!TextUtils.isEmpty(phone)) {
                            if (!TextUtils.isEmpty(bankName)) {
                                // The account must be non-empty and also pass
                                // ValidUtils.isBankCard; either failure shows the same message.
                                if (!TextUtils.isEmpty(account) && ValidUtils.isBankCard(account)) {
                                    submitTaxValueData(companyName, code, address, phone, bankName, account);

                                } else {
                                    ToastUtil.showToast("请输入正确的银行账户");
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.input_bank_name));
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.input_register_phone));
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.input_register_address));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.input_company_code));
                }
            } else {
                ToastUtil.showToast("您输入的识别码有误");
            }

        } else {
            ToastUtil.showToast(getString(R.string.input_company_name));
        }

    }

    /**
     * Sends the trimmed form fields together with the latest uploaded path for each picture.
     */
    private void submitTaxValueData(String companyName, String code, String address, String phone, String bankName, String account) {
        // The progress dialog is dismissed in both callbacks, so it closes on error as well as on
        // a reply.
        showProgressDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=addedTax")
                .addParams("user_id", userId)
                .addParams("id", tax_id)
                .addParams("name", companyName)
                .addParams("taxpayer", code)
                .addParams("address", address)
                .addParams("phone", phone)
                .addParams("bank", bankName)
                .addParams("business", valueList1.get(valueList1.size() - 1))
                .addParams("taxpayer_cert", valueList2.get(valueList2.size() - 1))
                .addParams("bank_code", account)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        LogUtil.d("请求数据response========" + response);
                        TaxValueDelete result = GsonUtil.parseJsonToBean(response, TaxValueDelete.class);
                        // A null parse result counts as failure, and the shared failure text is
                        // shown instead of a server message.
                        if (result != null && result.getCode() == 200) {
                            showSubmitWindow();
                        } else {
                            ToastUtil.showToast(result != null ? result.getMassage() : getString(R.string.app_request_failure));
                        }

                    }
                });

    }

    /**
     * Dims the activity to half brightness and centres a confirmation popup; the dismiss listener
     * sets the brightness back to full.
     */
    private void showSubmitWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        tvContent.setText("您的申请已经提交成功");
        tvComplete.setText("确定");
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Confirming closes the popup, which restores the brightness through the dismiss listener,
        // and then finishes the activity.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(ValueAddedTaxEnterActivity.this, 1.0f);
            }
        });

    }

    /**
     * Full-width menu under the title bar with delete and modify entries; it closes on an outside
     * touch, and every close restores the brightness dimmed here.
     */
    private void showSeleteWindow(final TaxValueInfo.DataBean taxInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_value_added_tax_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        LinearLayout llDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
        LinearLayout llModify = (LinearLayout) view.findViewById(R.id.ll_modify);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAsDropDown(llTitle);

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is reset to an empty entry state at once, without waiting for the
                // delete request. If the request fails, the reset form stays and a failure message
                // is shown.
                popupWindow.dismiss();
                isComplete = false;
                //点击删除，此时重新显示录入的情况
                llFirstAdd.setVisibility(View.VISIBLE);
                llAdded.setVisibility(View.GONE);
                ivAdd2.setClickable(true);
                ivAdd1.setClickable(true);
                tvSubmit.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.INVISIBLE);
                ivMore.setClickable(false);
                etCode.setVisibility(View.VISIBLE);
                tvUneditCode.setVisibility(View.GONE);
                tvSubmit.setText(getString(R.string.submit_after_change));
                tvType.setText(getString(R.string.unadded_value));
                // Clearing the image and setting the add_image background makes both slots look
                // empty again. The upload lists are not cleared, so earlier paths can still
                // satisfy the submit checks.
                ivAdd1.setImageResource(0);
                ivAdd2.setImageResource(0);
                ivAdd1.setBackgroundResource(R.drawable.add_image);
                ivAdd2.setBackgroundResource(R.drawable.add_image);

                // The delete uses the fetched record's own id rather than tax_id.
                OkHttpUtils.post()
                        .url("https://www.shop.example/index.php?controller=myaccountapp&action=addedtaxdel")
                        .addParams("user_id", userId)
                        .addParams("id", taxInfo.getId())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TaxValueDelete result = GsonUtil.parseJsonToBean(response, TaxValueDelete.class);
                                // Only a 200 reply shows a message; a non-200 or unparsable reply
                                // shows nothing.
                                if (result != null && result.getCode() == 200) {
                                    ToastUtil.showToast(result.getMassage());

                                }

                            }
                        });
            }
        });
        // Switches to the entry form for a passed record without sending anything; the changes go
        // out through submit.
        llModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isComplete = false;
                llFirstAdd.setVisibility(View.VISIBLE);
                llAdded.setVisibility(View.GONE);
                // The code is shown read-only in tvUneditCode, while the hidden etCode still
                // receives it so checkInputData can read and send it.
                etCode.setVisibility(View.GONE);
                etCode.setText(tvCode.getText());
                tvUneditCode.setVisibility(View.VISIBLE);
                tvUneditCode.setText(taxInfo.getTaxpayer());
                ivAdd2.setClickable(true);
                ivAdd1.setClickable(true);
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText(getString(R.string.submit_after_change));
                ivMore.setVisibility(View.INVISIBLE);
                ivMore.setClickable(false);

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(ValueAddedTaxEnterActivity.this, 1.0f);
            }
        });

    }

    /**
     * Dialog offering the gallery (request code 1) or the camera (request code 2); both lead
     * through onActivityResult to cropPhoto.
     */
    private void addLicense() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = dialog.create();
        View view = View.inflate(this, R.layout.change_icon_dialog, null); //加载自定义的View

        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);  //照相

        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);  //相册

        //相册点击监听
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 激活系统图库，选择一张图片
                Intent intent = new Intent(Intent.ACTION_PICK,null);
                //获取图片资源
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Gallery picks return their image uri in the result data, which case 1 passes on
                // to cropPhoto.
                startActivityForResult(intent, 1);
                //关闭窗口
                alertDialog.dismiss();
            }
        });

        //照相点击监听
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用系统照相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //设置拍照后图片保存到文件中
                intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(),"picture.jpg")));
                //用intent启动拍照
                startActivityForResult(intent,2);
                //关闭窗口
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();

    }

    /**
     * Chains the requests: codes 1 and 2 start cropping, and code 3 receives the cropped bitmap
     * and starts its upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if(resultCode==RESULT_OK){
                    // Only a successful pick is cropped; a cancelled pick does nothing.
                    cropPhoto(data.getData());// 裁剪图片
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    //裁剪拍照后的照片
                    File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case 3:
                // resultCode is not checked for the crop, so a missing data intent is what stops a
                // cancelled crop.
                if (data != null) {
                    // The bitmap arrives in the "data" extra because cropPhoto asks for
                    // return-data.
                    picture = (Bitmap) data.getExtras().getParcelable("data");
                    if (picture != null) {
                        // A copy is saved locally before upload; fileName below is used only for
                        // the log line.
                        setPicToView(picture);
                        String fileName = path + "picture.jpg";
                        LogUtil.d(TAG + "图片的保存路径=======" + fileName);
                        if (typeId == 1){
                            ivAdd1.setImageBitmap(picture);
                            // FileUploadUtil.uploadImageJpg returns the reply string directly, so
                            // the upload runs on a new thread; an exception is only printed and no
                            // path is added.
                            new Thread(){
                                @Override
                                public void run() {
                                    try {
                                        uploadBusinessLicense(picture);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }.start();
                        }else{
                            ivAdd2.setImageBitmap(picture);
                            new Thread(){
                                @Override
                                public void run() {
                                    try {
                                        uploadTaxpayerCert(picture);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }.start();
                        }
                    }
                }
                break;
            default:
                break;

        }

    }

    /**
     * uploadTaxpayerCert and uploadBusinessLicense are the same upload and differ only in the list that
     * receives the returned server path.
     */
    private void uploadTaxpayerCert(Bitmap picture) throws Exception {
        // Sends the compressed bitmap under the field "attach" with user_id; the reply's data
        // field is the server path kept for submission.
        Map<String,String> map = new HashMap<String,String>();
        map.put("user_id", userId);
        Map<String,Bitmap> files = new HashMap<String, Bitmap>();
        files.put("attach", FileUploadUtil.compressImage(picture));
        String actionUrl = "https://www.shop.example/index.php?controller=default_userapp&action=uploadImg";

        String result = FileUploadUtil.uploadImageJpg(actionUrl, map, files);
        LogUtil.d("获取结果result======" + result);
        ValuePic data = GsonUtil.parseJsonToBean(result,ValuePic.class);
        if (data != null) {
            if (data.getCode() == 200){
                // Appending keeps earlier paths, and the submit sends only the last one.
                valueList2.add(data.getData());
            }else{
                ToastUtil.showToast(data.getMassage());
            }
        }else{
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }


    private void uploadBusinessLicense(Bitmap picture) throws Exception {
        Map<String,String> map = new HashMap<String,String>();
        map.put("user_id", userId);
        Map<String,Bitmap> files = new HashMap<String, Bitmap>();

            files.put("attach", FileUploadUtil.compressImage(picture));
            String actionUrl = "https://www.shop.example/index.php?controller=default_userapp&action=uploadImg";

            String result = FileUploadUtil.uploadImageJpg(actionUrl, map, files);
            LogUtil.d("获取结果result======" + result);
            ValuePic data = GsonUtil.parseJsonToBean(result,ValuePic.class);
            if (data != null) {
                if (data.getCode() == 200){
                    // Adds the license path that submit sends as "business".
                    valueList1.add(data.getData());
                }else{
                    ToastUtil.showToast(data.getMassage());
                }
            }else{
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }

    }

    /**
     * Starts the system crop for a 150 by 150 output and asks for the bitmap back in the result,
     * which comes back as request code 3.
     */
    private void cropPhoto(Uri data) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        // 执行裁剪
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to path plus picture.jpg, replacing the file from
     * the last crop; nothing is written when external storage is not mounted.
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        FileOutputStream outputStream = null;
        File file = new File(path);
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        file.mkdirs();// 创建文件夹
        String fileName = path + "picture.jpg";// 图片名字
        try {
            outputStream = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so a file opened before a later failure is still
            // released.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void loadData() {

    }
}
