/*
 * Shows, fills and edits a user's value-added tax qualification record, choosing its layout from
 * the tax_status held in taxData. setAllData must run first, because onActivityCreated reads
 * taxData and then asks the server for the saved record. The response is kept in taxInfo and shown
 * in read-only text views or, for a rejected record, in editable fields. Two proof images are
 * picked or shot, cropped, saved locally and uploaded on worker threads, and the returned server
 * paths are collected in valueList1 and valueList2. Submitting checks both lists and every field
 * before posting the record, and a passed record can be changed or deleted from a popup.
 */
package com.dalvotec.dalvotec.fragment;

import android.app.Activity;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.SupplementInvoiceActivity;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.bean.TaxValueDelete;
import com.dalvotec.dalvotec.bean.TaxValueInfo;
import com.dalvotec.dalvotec.bean.ValuePic;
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
 * The fragment has one mode per review status, plus a view mode that forwards a passed record to
 * SupplementInvoiceActivity. Shared fields connect the asynchronous steps: typeId tells the crop
 * result which image it belongs to, the upload threads append to the path lists, and taxInfo is
 * what the more menu and the next-step button act on.
 */
public class ValueAddedInvoiceFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.ll_first_add)
    LinearLayout llFirstAdd;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.rl_progress1)
    RelativeLayout rlProgress1;
    @BindView(R.id.tv_unedit_code)
    TextView tvUneditCode;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.ll_added)
    LinearLayout llAdded;
    Unbinder unbinder;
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
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    /**
     * Set only through setAllData. When it is 1 and the record has passed, the submit button
     * becomes a next-step button instead of a submit.
     */
    private int type;
    private String userId;
    /**
     * These four codes are passed to loadWaitFailData to pick the view filler. The first three
     * match tax_status values 1 to 3. SUCCESS is used for every tax_status outside 0 to 3.
     */
    private int WAIT_CHECK = 1;     //待审核
    private int FAIL_PASS = 2;      //审核未通过
    private int WAIT_CHECK_AFTER_CHANGE = 3;        //修改后待审核
    private int SUCCESS = 4;        //审核已通过


    //传输的数据
    private GoodsArrayBean.DataBean invoiceData;
    /**
     * Supplied by setAllData. Its tax_status picks the layout, and its tax_id is sent both when
     * loading and when submitting.
     */
    private GoodsArrayBean taxData;
    private GoodsArrayBean.DataBean invoice;
    /**
     * Stays null until a load returns code 200, so the more menu and the next-step button check it
     * before use.
     */
    private TaxValueInfo.DataBean taxInfo;
    /**
     * Copied from taxData in onActivityCreated and sent as the id parameter of the submit request.
     */
    private String tax_id;


    //设置资质上传图片
    private Bitmap picture;
    /**
     * Folder that setPicToView writes the cropped image into, as picture.jpg. Each new crop
     * overwrites the last file.
     */
    private String path = "/sdcard/myPicture/";
    /**
     * Stays 0 until an add image is tapped. onActivityResult sends a crop to the licence list only
     * when this is 1, and any other value goes to the certificate.
     */
    private int typeId = 0; //定义营业执照或者 税务证明
    /**
     * These lists hold the server paths returned by uploads. Later uploads are appended, and only
     * the latest entry is submitted.
     */
    private ArrayList<String> valueList1 = new ArrayList<>();
    private ArrayList<String> valueList2 = new ArrayList<>();
    /**
     * Set to true only in the passed branch with type 1. Together with type, it decides whether
     * the submit button navigates or validates.
     */
    private boolean isComplete = false; //是否已经资质添加完成

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife then binds every @BindView field to
        // it, and the binder is kept so onDestroyView can release the views.
        View view = inflater.inflate(R.layout.fragment_value_added_invoice, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read once here and sent as user_id with every request and upload in this fragment. An
        // empty string is used when nothing is stored.
        userId = SharePrefsHelper.getString("UserId", "");

        // taxData must already be set through setAllData, or this dereference fails before any
        // view is configured.
        tax_id = taxData.getTax_id();
        //判断审核状态
        isComplete = false;
        // Status 0 means nothing has been added yet. Only the empty entry form and a submit button
        // are shown, and no server load happens.
        if (taxData.getTax_status() == 0) {
            tvType.setText(getString(R.string.unadded_value));
            llReason.setVisibility(View.GONE);
            tvInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCheck.setTextColor(getResources().getColor(R.color.edit));
            ivProgress.setImageResource(R.drawable.progress_first);
            //提示文字
            llFirstAdd.setVisibility(View.VISIBLE);

            ivMore.setVisibility(View.INVISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(getString(R.string.submit));
        } else if (taxData.getTax_status() == 1) {
            //待审核
            tvType.setText(getString(R.string.wait_check));
            llReason.setVisibility(View.GONE);
            ivProgress.setImageResource(R.drawable.progress_second);
            tvCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvInfo.setTextColor(getResources().getColor(R.color.edit));
            ivMore.setVisibility(View.INVISIBLE);
            tvSubmit.setVisibility(View.GONE);
            //加载信息
            llFirstAdd.setVisibility(View.GONE);
            llAdded.setVisibility(View.VISIBLE);
            // Waiting for review: the record is read-only, so it loads into the text views and
            // offers no submit or menu.
            loadWaitFailData(WAIT_CHECK);
        } else if (taxData.getTax_status() == 2) {
            //审核未通过，待修改
            tvType.setText(getString(R.string.fail_pass));
            // Rejected: the reason row is cleared here and filled when the load succeeds, because
            // setFailData sets it from the record's remarks.
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText("");
            ivProgress.setImageResource(R.drawable.progress_first);
            tvInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCheck.setTextColor(getResources().getColor(R.color.edit));
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(getString(R.string.submit_after_change));
            ivMore.setVisibility(View.INVISIBLE);
            //加载失败数据
            llFirstAdd.setVisibility(View.VISIBLE);
            llAdded.setVisibility(View.GONE);

            // Reopens both image pickers and the editable taxpayer code, so the user can correct
            // the rejected record and resubmit it.
            ivAdd1.setClickable(true);
            ivAdd2.setClickable(true);
            etCode.setVisibility(View.VISIBLE);
            tvUneditCode.setVisibility(View.GONE);
            loadWaitFailData(FAIL_PASS);

        } else if (taxData.getTax_status() == 3) {
            //修改后待审核
            tvType.setText(getString(R.string.wait_checK_after_change));
            tvCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvInfo.setTextColor(getResources().getColor(R.color.edit));
            llReason.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            ivMore.setVisibility(View.INVISIBLE);

            // Changed and waiting again: this mirrors status 1, with the same read-only layout and
            // the same progress image.
            ivProgress.setImageResource(R.drawable.progress_second);
            llFirstAdd.setVisibility(View.GONE);
            llAdded.setVisibility(View.VISIBLE);
            loadWaitFailData(WAIT_CHECK_AFTER_CHANGE);

        } else {
            //已完成
            tvType.setText(getString(R.string.already_passed));
            // Reached for status 4 and for any other unmatched value. The record is shown
            // read-only, the image pickers are locked, and only the more menu is available.
            llReason.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);

            tvSubmit.setVisibility(View.GONE);
            //加载成功信息
            llFirstAdd.setVisibility(View.GONE);
            llAdded.setVisibility(View.VISIBLE);
            ivAdd1.setClickable(false);
            ivAdd2.setClickable(false);
            loadWaitFailData(SUCCESS);

            // In view mode, a passed record shows a next-step button. isComplete lets
            // onViewClicked forward it instead of validating uploads.
            if (type == 1) {
                //查看状态
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText("下一步");
                isComplete = true;
            }
        }
    }

    /**
     * Left empty. All loading here goes through loadWaitFailData instead.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * 获取等待和失败数据
     */
    private void loadWaitFailData(final int state) {
        // Loads the saved record and fills the views for the given state. A network error shows a
        // failure message, and a non-200 code shows the server message. taxInfo is set only on
        // code 200.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=getaddedTax")
                .addParams("user_id", userId)
                .addParams("tax_id", taxData.getTax_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast. taxInfo keeps its earlier value,
                        // which is null on the first load.
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response can arrive after onDestroyView has unbound the views.
                        // Returning here avoids writing to released views.
                        if (getView() == null) {
                            return;
                        }
                        LogUtil.e("获取等待审核状态数据response=====" + response);
                        // A null result means the body could not be parsed into TaxValueInfo, and
                        // it is reported like a network failure.
                        TaxValueInfo taxValueInfo = GsonUtil.parseJsonToBean(response, TaxValueInfo.class);
                        if (taxValueInfo != null) {
                            if (200 == taxValueInfo.getCode()) {
                                taxInfo = taxValueInfo.getData();
                                // The state passed by the caller picks the filler. For example,
                                // FAIL_PASS (2) goes to setFailData, and SUCCESS (4) falls through
                                // to setSuccessData.
                                if (state == WAIT_CHECK) {
                                    setWaitData(taxInfo);
                                } else if (state == FAIL_PASS) {
                                    setFailData(taxInfo);
                                } else if (state == WAIT_CHECK_AFTER_CHANGE) {
                                    setChangeData(taxInfo);
                                } else {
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
     * Fills the read-only views. Unlike the other fillers, it starts both image loads even when a
     * stored path is empty.
     */
    private void setSuccessData(TaxValueInfo.DataBean taxInfo) {
        tvName.setText(taxInfo.getUnit_name());
        tvCode.setText(taxInfo.getTaxpayer());
        tvAddress.setText(taxInfo.getRegist_address());
        tvPhone.setText(taxInfo.getTelephone());
        tvBank.setText(taxInfo.getOpen_bank());
        tvAccount.setText(taxInfo.getBank_account());
        // Stored image paths are relative, so the site root is prefixed before Glide loads them
        // into the image views.
        Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getBusiness())
                .into(ivAdd1);
        Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert())
                .into(ivAdd2);
    }

    /**
     * Same filling as setWaitData, for a record that was changed and is waiting for review again.
     */
    private void setChangeData(TaxValueInfo.DataBean taxInfo) {
        tvName.setText(taxInfo.getUnit_name());
        tvCode.setText(taxInfo.getTaxpayer());
        tvAddress.setText(taxInfo.getRegist_address());
        tvPhone.setText(taxInfo.getTelephone());
        tvBank.setText(taxInfo.getOpen_bank());
        tvAccount.setText(taxInfo.getBank_account());
        // An empty path skips the load, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(taxInfo.getBusiness())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getBusiness())
                    .into(ivAdd1);
        }
        if (!TextUtils.isEmpty(taxInfo.getTaxpayer_cert())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert())
                    .into(ivAdd2);
        }
    }

    /**
     * Fills the editable fields rather than the text views, so the rejected values can be
     * corrected and submitted again, and shows the reviewer's remarks as the reason.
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
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getBusiness())
                    .into(ivAdd1);
        }
        if (!TextUtils.isEmpty(taxInfo.getTaxpayer_cert())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert())
                    .into(ivAdd2);
        }
    }

    /**
     * Fills the read-only text views and loads each image only when its path is non-empty.
     */
    private void setWaitData(TaxValueInfo.DataBean taxInfo) {
        tvName.setText(taxInfo.getUnit_name());
        tvCode.setText(taxInfo.getTaxpayer());
        tvAddress.setText(taxInfo.getRegist_address());
        tvPhone.setText(taxInfo.getTelephone());
        tvBank.setText(taxInfo.getOpen_bank());
        tvAccount.setText(taxInfo.getBank_account());
        if (!TextUtils.isEmpty(taxInfo.getBusiness())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getBusiness())
                    .into(ivAdd1);
        }
        if (!TextUtils.isEmpty(taxInfo.getTaxpayer_cert())) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + taxInfo.getTaxpayer_cert())
                    .into(ivAdd2);
        }
    }

    @OnClick({R.id.iv_add1, R.id.tv_submit, R.id.iv_add2, R.id.iv_more, R.id.ll_title, R.id.tv_check})
    public void onViewClicked(View view) {
        // The annotation also routes ll_title and tv_check clicks here, but no case matches them,
        // so they do nothing.
        switch (view.getId()) {
            case R.id.iv_add1:
                addLicense();
                // addLicense only shows the dialog, so typeId is set before the user chooses a
                // source. onActivityResult therefore sees the right value.
                typeId = 1;
                break;
            case R.id.iv_add2:
                addLicense();
                typeId = 2;
                break;
            case R.id.tv_submit:
                // The next-step path runs only for a passed record in view mode, and it needs
                // taxInfo from a successful load.
                if (isComplete && type == 1) {
                    if (taxInfo == null) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("invoice_id", taxInfo.getId());
                    // invoiceData comes from setAllData and supplies the order id and status
                    // carried into the next screen.
                    bundle.putString("order_id", invoiceData.getId());
                    bundle.putString("status", invoiceData.getStatus());
                    UIUtil.openActivity(getActivity(), SupplementInvoiceActivity.class, bundle);
                } else {
                    //提交服务端审核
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
            // ivMore is visible only in the passed state, and the delete and modify actions turn
            // off its clicks.
            case R.id.iv_more:
                // A passed record can be changed or deleted.
                if (taxInfo != null) {
                    showSeleteWindow(taxInfo);
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                break;
        }
    }

    /**
     * 核对输入数据
     */
    private void checkInputData() {
        // Values are trimmed before the emptiness checks and before sending, so surrounding spaces
        // are never submitted.
        String companyName = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String bankName = etBank.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        if (!TextUtils.isEmpty(companyName)) {
            // This check reads the untrimmed code, so any space fails it. For example, "123 " is
            // rejected here even though its trimmed form "123" is not empty.
            if (!etCode.getText().toString().contains(" ")) {
                if (!TextUtils.isEmpty(code)) {
                    if (!TextUtils.isEmpty(address)) {
                        if (!TextUtils.isEmpty(phone)) {
                            if (!TextUtils.isEmpty(bankName)) {
                                // The account must be non-empty and pass ValidUtils.isBankCard.
                                // Only when every earlier check has passed is the submit request
                                // sent.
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
     * 提交税务资格数据
     */
    private void submitTaxValueData(String companyName, String code, String address,
                                    String phone, String bankName, String account) {
        // id is tax_id taken from taxData. business and taxpayer_cert use the latest uploaded path
        // in each list.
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
                    // On failure the exception message is shown and the progress dialog is closed,
                    // and the form keeps its input.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The success popup appears only for code 200. Otherwise the server's
                        // message, or the request-failure toast, is shown.
                        dismissProgressDialog();
                        LogUtil.d("请求数据response========" + response);
                        // dismissProgressDialog runs first on this path, so the dialog closes
                        // whatever the response holds.
                        TaxValueDelete result = GsonUtil.parseJsonToBean(response, TaxValueDelete.class);
                        if (result != null && result.getCode() == 200) {
                            showSubmitWindow();
                        } else {
                            ToastUtil.showToast(result != null ? result.getMassage() : getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    private void showSubmitWindow() {
        // Shows a centred confirmation popup after a successful submit. Its button only closes the
        // popup, and the fragment stays on screen.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(view);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        final TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        tvContent.setText("您的申请已经提交成功");
        tvComplete.setText("确定");
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the host activity with 0.5f while the popup is shown. The dismiss listener sets it
        // back to 1f.
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //退出界面
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the button path, so the dim is always undone.
                BackgroudUtil.setBackground(getActivity(), 1f);

            }
        });
    }

    /**
     * 展示选择数据
     */
    private void showSeleteWindow(final TaxValueInfo.DataBean taxInfo) {
        // Drops a delete/modify menu below the title bar for a passed record. Tapping outside
        // closes it, which also restores the background.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_value_added_tax_window, null);
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(view);
        LinearLayout llDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
        LinearLayout llModify = (LinearLayout) view.findViewById(R.id.ll_modify);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        // Anchored to llTitle so the full-width menu opens just under the header.
        popupWindow.showAsDropDown(llTitle);

        //删除数据
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is reset right away, before the server answers. It goes back to the
                // empty entry layout, and both images return to the add placeholder.
                popupWindow.dismiss();

                //清空数据
                //显示第一个列表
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
                // Clearing the source drawable first lets the add_image background show through in
                // place of the old proof image.
                ivAdd1.setImageResource(0);
                ivAdd2.setImageResource(0);
                ivAdd1.setBackgroundResource(R.drawable.add_image);
                ivAdd2.setBackgroundResource(R.drawable.add_image);
                //删除服务端数据
                OkHttpUtils.post()
                        .url("https://www.shop.example/index.php?controller=myaccountapp&action=addedtaxdel")
                        .addParams("user_id", userId)
                        .addParams("id", taxInfo.getId())
                        .build()
                        .execute(new StringCallback() {
                            // A failed delete is ignored, and the reset form stays as it is.
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TaxValueDelete deleteResult =
                                        GsonUtil.parseJsonToBean(response, TaxValueDelete.class);
                                // A toast appears only for code 200. Any other reply ends
                                // silently.
                                if (deleteResult != null && deleteResult.getCode() == 200) {
                                    //删除成功
                                    ToastUtil.showToast(deleteResult.getMassage());
                                }
                            }
                        });
            }
        });

        //修改数据
        llModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the entry form for editing. The taxpayer code is shown read-only in
                // tvUneditCode, while the hidden etCode still carries it for validation and
                // submit.
                popupWindow.dismiss();
                //显示第一个列表
                llFirstAdd.setVisibility(View.VISIBLE);
                llAdded.setVisibility(View.GONE);
                etCode.setVisibility(View.GONE);
                // Copies the code shown in tvCode into the hidden field, so checkInputData and
                // submitTaxValueData send the existing code unchanged.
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

        // Restores the background brightness on any dismissal, whether from a menu action or an
        // outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1f);

            }
        });
    }


    /**
     * 添加证件
     */
    private void addLicense() {
        // Asks the user for an image source. Either choice starts an activity for a result and
        // closes the dialog, and the result comes back through onActivityResult.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        final AlertDialog alertDialog = dialog.create();
        View view = View.inflate(getContext(), R.layout.change_icon_dialog, null);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery pick returns with request code 1, and its content URI is then sent
                // to cropping.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, 1);
                alertDialog.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera writes the photo to picture.jpg at the external storage root.
                // onActivityResult reads that same file for request code 2.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// 指定调用相机拍照后照片的储存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                startActivityForResult(intent, 2);
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes chain the steps: 1 (gallery) and 2 (camera) both go to cropPhoto, which
        // comes back as 3 with the cropped bitmap.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled pick or capture skips cropping.
                if (resultCode == Activity.RESULT_OK) {
                    // Only a successful pick is cropped, so a cancelled pick makes no further
                    // request.
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result carries no URI here, so the file named in EXTRA_OUTPUT is
                    // rebuilt from the same storage path.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case 3:
                // Request code 3 checks only that data is non-null, not the result code, and then
                // reads the bitmap returned by the crop activity.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    picture = extras.getParcelable("data");
                    if (picture != null) {
                        // The cropped bitmap is first saved to the local folder, then shown and
                        // uploaded.
                        setPicToView(picture);
                        String picturePath = path + "picture.jpg";
                        // typeId 1 goes to the business licence view and list, and every other
                        // value goes to the taxpayer certificate.
                        if (typeId == 1) {
                            ivAdd1.setImageBitmap(picture);
                            // The upload is started on a new thread because uploadImageJpg returns
                            // its response string directly. Exceptions are only printed, so a
                            // failed upload adds no path.
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        uploadBusinessLicense(picture);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        } else {
                            ivAdd2.setImageBitmap(picture);
                            new Thread() {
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
        }
    }

    /**
     * 上传图片
     */
    private void uploadTaxpayerCert(Bitmap picture) throws Exception {
        //通过post提交普通表单
        Map<String, String> map = new HashMap<>();
        // The upload form sends only user_id alongside the image, so the server's reply is the
        // only link between this file and the record.
        map.put("user_id", userId);
        //定义上传给服务器的文件的MAP
        Map<String, Bitmap> files = new HashMap<>();
        // The crop is compressed before upload and sent under the attach field.
        Bitmap bitmap = FileUploadUtil.compressImage(picture);
        files.put("attach", bitmap);
        //执行提交
        String result = FileUploadUtil.uploadImageJpg(
                "https://www.shop.example/index.php?controller=default_userapp&action=uploadImg", map, files);
        LogUtil.d("获取结果result======" + result);
        ValuePic data = GsonUtil.parseJsonToBean(result, ValuePic.class);
        if (data != null) {
            if (data.getCode() == 200) {
                // On code 200 the returned server path is appended. submitTaxValueData later sends
                // only the last entry of this list.
                valueList2.add(data.getData());
            } else {
                ToastUtil.showToast(data.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }


    /**
     * 上传图片
     */
    private void uploadBusinessLicense(Bitmap picture) throws Exception {
        //通过post提交普通表单
        Map<String, String> map = new HashMap<>();
        // Same flow as uploadTaxpayerCert, but the resulting path feeds the business licence list.
        map.put("user_id", userId);
        //定义上传给服务器的文件的MAP
        Map<String, Bitmap> files = new HashMap<>();
        Bitmap bitmap = FileUploadUtil.compressImage(picture);
        files.put("attach", bitmap);
        //执行提交
        String result = FileUploadUtil.uploadImageJpg(
                "https://www.shop.example/index.php?controller=default_userapp&action=uploadImg", map, files);
        LogUtil.d("获取结果result======" + result);
        ValuePic data = GsonUtil.parseJsonToBean(result, ValuePic.class);
        if (data != null) {
            if (data.getCode() == 200) {
                // The path is appended to valueList1, whose last entry becomes the business
                // parameter on submit.
                valueList1.add(data.getData());
            } else {
                ToastUtil.showToast(data.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }

    private void cropPhoto(Uri data) {
        // Asks the system crop activity to cut the chosen image. The result returns with request
        // code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
// 设置裁剪
        intent.putExtra("crop", "true");
// outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // With return-data set, the cropped 150 by 150 bitmap comes back in the result extras
        // under "data" rather than as a file.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * 把裁剪后的图片保存到本地
     *
     * @param bitmap
     */
    private void setPicToView(Bitmap bitmap) {
        // The file is written only when external storage is mounted, and otherwise the crop is
        // only shown and uploaded.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream out = null;
            File file = new File(path);
            file.mkdirs();// 创建文件夹
            // The same file name is used for both image types, so each crop replaces the previous
            // saved picture.
            String fileName = path + "picture.jpg";
            try {
                out = new FileOutputStream(fileName);
                // Compresses the bitmap to JPEG at quality 100. The stream is flushed and closed
                // in the finally block, and a failure to open the file is only printed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 初始化需要的数据
     *
     * @param invoiceData
     * @param taxData
     * @param type
     */
    public void setAllData(GoodsArrayBean.DataBean invoiceData, GoodsArrayBean taxData, int type) {
        // Must be called before the fragment reaches onActivityCreated, because that method reads
        // taxData right away. invoiceData and type are used only on the passed-record next-step
        // path.
        this.invoiceData = invoiceData;
        this.taxData = taxData;
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The pending load callback checks getView so that it
        // does not touch these views afterwards.
        unbinder.unbind();
    }
}
