/*
 * Shows one after-sales record and lets the user fill in and submit the return form: shipment
 * details, refund route and up to three photos. On view creation it requests the list of logistics
 * companies and, when the arguments carry a record, that record's detail. The detail reply fills
 * the views and sets serviceBean, the refund-only flag and payType. Each photo slot goes through a
 * camera or gallery pick and then a crop step, and the resulting bitmap is kept per slot in files.
 * Submit validates with checkInput, uploads any kept photos off the main thread with updateImg,
 * then posts the form with submitData.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.CallbackImge;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.LogisticsDateBean;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.bean.ServiceReviewPassBean;
import com.dalvotec.dalvotec.event.ApplayServiceEvent;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose fields, below the bound views, carry state between the network callbacks, the
 * photo flow and submission.
 */
public class ServiceReviewPassFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.tv_return_success)
    TextView tvReturnSuccess;
    @BindView(R.id.tv_seller_confirm)
    TextView tvSellerConfirm;
    @BindView(R.id.tv_buyer_apply)
    TextView tvBuyerApply;
    @BindView(R.id.tv_service_apply)
    TextView tvServiceApply;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_part)
    CheckBox cbPart;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    @BindView(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_remmber)
    EditText etRemmber;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.bank_name)
    LinearLayout bankName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_bank_area)
    EditText etBankArea;
    @BindView(R.id.et_bank_owner)
    EditText etBankOwner;
    @BindView(R.id.et_ali_name)
    EditText etAliName;
    @BindView(R.id.et_ali_count)
    EditText etAliCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_bank_pay)
    LinearLayout llBankPay;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.ll_logistic)
    LinearLayout llLogistic;
    @BindView(R.id.tv_logistic)
    TextView tvLogistic;
    @BindView(R.id.ll_eleCode)
    LinearLayout llEleCode;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.ll_oddNumber)
    LinearLayout llOddNumber;
    @BindView(R.id.ll_remmber)
    LinearLayout llRemmber;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_postcode)
    LinearLayout llPostcode;
    @BindView(R.id.ll_landLine)
    LinearLayout llLandLine;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.ll_merchantPhone)
    LinearLayout llMerchantPhone;
    @BindView(R.id.ll_merchantName)
    LinearLayout llMerchantName;
    @BindView(R.id.ll_inputAccount)
    LinearLayout llInputAccount;
    @BindView(R.id.ll_addressDetails)
    LinearLayout llAddressDetails;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.ll_businessInfo)
    LinearLayout llBusinessInfo;
    @BindView(R.id.tv_merchant_msg)
    TextView tvMerchantMsg;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @BindView(R.id.tv_input_logistics)
    TextView tvInputLogistics;

    private View view;
    /**
     * Detail of the current record, set from showData's reply. It supplies refund_id, order_id,
     * seller_id and refund_only to submitData, and checkInput reads it too.
     */
    private ServiceReviewPassBean.DataBean serviceBean;
    /**
     * Refund route, sent as ref: "1" is balance (the default), "2" is the ali account and "3" is
     * the bank account. showData sets "0" when the refund goes to coupons. checkInput and
     * submitData both branch on it.
     */
    private String payType = "1";
    /**
     * Directory that setPicToView writes picture.jpg into.
     */
    private String path = "/sdcard/myPicture/";
    private Bitmap picture;
    private CallbackImge callbackImge;
    private String userId;
    /**
     * Photo slot (1–3) that the next crop result fills; onActivityResult sends any value other
     * than 1 or 2 to slot 3.
     */
    private int typeId = 0;
    /**
     * Compressed bitmaps keyed proposal_1 to proposal_3. Picking again for a slot replaces its
     * entry, and a non-empty map makes submit upload before posting.
     */
    private Map<String, Bitmap> files = new HashMap<>();
    /**
     * Record passed in the arguments; its order id and id select the detail that showData loads.
     */
    private MyCustomerRecordList.DataBean dataBean;
    private boolean refundOnly = false;
    /**
     * Form values gathered in submitData from the inputs. All four are blanked before posting when
     * the record is refund-only.
     */
    private String address = "";
    private String remember = "";
    private String trackingNumber = "";
    private String logisticCompany = "";
     /**
      * refund_type of the current record, copied from showData's reply.
      */
     public String refundtype;
    /**
     * Bank name text captured by checkInput and sent as linenum, so checkInput has to run before
     * submitData.
     */
    private String ebankName = "";
    /**
     * Parallel lists filled by initLogisticDate. showDate holds each company's name at the same
     * index as the company in dataBeanList, so one picker index selects both.
     */
    private List<LogisticsDateBean.DataBean> dataBeanList = new ArrayList<>();
    private List<String> showDate = new ArrayList<>();
    /**
     * Same value as Activity.RESULT_OK; compared against the camera and gallery result codes.
     */
    public static final int RESULT_OK = -1;//成功
    Unbinder unbinder;
    /**
     * Freight type of the company picked in showSeleteWindow, sent as code; stays empty until a
     * company is picked.
     */
    private String logisticCode="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent. ButterKnife then binds the @BindView fields to this tree, and
        // the Unbinder is kept so onDestroyView can release them.
        view = View.inflate(getActivity(), R.layout.fragment_service_reviewpass, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The company list is requested at once so the picker has names when it is opened. The
        // detail request follows only when a record is present.
        initLogisticDate();
        // Expects the arguments bundle to carry the record under the key "bean".
        dataBean = (MyCustomerRecordList.DataBean) getArguments().getSerializable("bean");
        if (dataBean != null) {
            showData();
        }
    }

    /**
     * 获得物流公司
     */
    private void initLogisticDate() {
        OkHttpUtils
                .post()
                .url("https://www.agrimall.example/index.php?controller=myorderapp&action=order_delivers")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // isAdded guards getString, which needs the fragment to be attached.
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null parse result means the reply could not be read and leads to the
                        // empty-data toast. Any code other than 200 shows the server's message
                        // instead.
                        LogisticsDateBean callBackResult = GsonUtil.parseJsonToBean(response,
                                LogisticsDateBean.class);
                        LogUtil.d(response);
                        if (null != callBackResult) {
                            if (200 == callBackResult.getCode()) {
                                dataBeanList = callBackResult.getData();
                                // Old names are cleared before refilling so a repeated load does
                                // not append duplicates. add(i, ...) with i equal to the current
                                // size appends, which keeps each name at its company's index.
                                if (showDate.size() > 0) {
                                    showDate.clear();
                                }
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    showDate.add(i, dataBeanList.get(i).getFreight_name());
                                }
                            } else
                                ToastUtil.showToast(callBackResult.getMassage());
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }

    /**
     * Left empty; this fragment starts its loads from onViewCreated instead.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * Single handler for back, submit, the company picker, the three refund-route buttons and the
     * three photo slots.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_logistic, R.id.tv_balance, R.id.tv_ali,
            R.id.tv_bank, R.id.iv_add1, R.id.iv_add2, R.id.iv_add3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // addPicture only opens the dialog. typeId is set right after, before any pick can
            // return, so the later crop result lands in this slot.
            case R.id.iv_add1:
                addPicture();
                typeId = 1;
                break;
            case R.id.iv_add2:
                addPicture();
                typeId = 2;
                break;
            case R.id.iv_add3:
                addPicture();
                typeId = 3;
                break;
            case R.id.tv_submit://确认提交
                // When images were chosen, they are uploaded first on a worker thread because
                // updateImg waits for the upload result. submitData runs only after the upload
                // returns code 200. With no images, the form is posted directly. Nothing is sent
                // until this record's reply has come.
                if (serviceBean != null && checkInput() && dataBean!=null) {
                    try {
                        // A non-empty files map sends control through updateImg, which calls
                        // submitData itself once the upload succeeds.
                        if (files.size() > 0) {
                            new Thread(){
                                @Override
                                public void run() {
                                    try {
                                        updateImg();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        } else {
                            submitData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_logistic://物流公司
                showSeleteWindow();
                break;
            // The three route buttons act as one choice. The picked button turns green with the
            // selected background and the others turn grey. Only the picked route's input block is
            // shown, and balance has none.
            case R.id.tv_balance:
                tvBalance.setTextColor(Color.parseColor("#6da925"));
                tvBalance.setBackgroundResource(R.drawable.pay_order_bg);
                tvAli.setTextColor(Color.parseColor("#666666"));
                tvAli.setBackgroundResource(R.drawable.cancle_order_bg);
                llAliPay.setVisibility(View.GONE);
                tvBank.setTextColor(Color.parseColor("#666666"));
                tvBank.setBackgroundResource(R.drawable.cancle_order_bg);
                llBankPay.setVisibility(View.GONE);
                payType = "1";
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
                payType = "2";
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
                payType = "3";
                break;
        }
    }

    /**
     * Shows showDate in a picker. options1 is the picked index into both showDate and
     * dataBeanList, so the displayed name and the freight type kept in logisticCode come from the
     * same company. If the company request has not returned yet, the list is empty.
     */
    private void showSeleteWindow() {
        OptionsPickerView option = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String company = dataBeanList.get(options1).getFreight_name();
                tvLogistic.setText(company);
                logisticCode=dataBeanList.get(options1).getFreight_type();
            }
        }).setTitleText("请选择物流公司")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setContentTextSize(20)
                .build();
        option.setPicker(showDate);
        option.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared. The llInfo null check in showData's
        // reply depends on this.
        unbinder.unbind();
    }

    /**
     * 显示售后详情和图片
     */
    public void showData() {
        // The fragment is shared between records: the last record's reply is dropped until this
        // record's comes.
        serviceBean = null;
        // The user id is read again for each request from shared preferences, defaulting to an
        // empty string.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.agrimall.example/index.php?controller=myorderapp&action=seller_logistic")
                .addParams("user_id", userId)
                .addParams("order_id", dataBean.getOrder_id())
                .addParams("refund_id", dataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that arrives after onDestroyView finds the bound views cleared
                        // and is dropped before any view is touched.
                        if (llInfo == null) {
                            return;
                        }
                        ServiceReviewPassBean callBackResult = GsonUtil.parseJsonToBean(response, ServiceReviewPassBean.class);
                        LogUtil.d(response);
                        if (callBackResult == null) {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                            return;
                        }
                        if (callBackResult.getCode() == 200) {
                            if (callBackResult != null) {
                                // refund_only "1" hides llInfo and llBusinessInfo. The same flag
                                // later skips the logistics checks in checkInput and blanks those
                                // fields in submitData.
                                if (callBackResult.getData().getRefund_only().equals("1")) {
                                    refundOnly = true;
                                    llInfo.setVisibility(View.GONE);
                                    llBusinessInfo.setVisibility(View.GONE);
                                } else {
                                    refundOnly = false;
                                    llInfo.setVisibility(View.VISIBLE);
                                    llBusinessInfo.setVisibility(View.VISIBLE);
                                }
                                // Set before the views are filled, so submit works as soon as this
                                // reply has been handled.
                                serviceBean = callBackResult.getData();
                                tvSellerName.setText(callBackResult.getData().getSeller_name());
                                tvReceiver.setText(callBackResult.getData().getConsignee());
                                tvPhone.setText(callBackResult.getData().getTelephone());
                                tvTelephone.setText(callBackResult.getData().getLandline());
                                tvAddress.setText(callBackResult.getData().getAddress());
                                tvPostcode.setText(callBackResult.getData().getYb());
                                tvCode.setText(callBackResult.getData().getOrder_no());

                              GlideUitl.loadImg(getActivity(), "https://www.agrimall.example/"+callBackResult.getData().getImg(),ivPic);
                                // goods_array arrives as a JSON string inside the reply and is
                                // parsed a second time to get the goods name.
                                GoodsArray goodsArray = GsonUtil.parseJsonToBean(callBackResult.getData().getGoods_array(), GoodsArray.class);
                                tvTitle.setText(goodsArray.getName());

                                // The comma-separated paths fill the slots in order. For example
                                // "a.jpg,b.jpg" loads ivAdd1 and ivAdd2, and ",b.jpg" skips ivAdd1
                                // because its entry is empty. A fourth path has no case and is
                                // ignored. These loaded pictures are not added to files.
                                String imges = callBackResult.getData().getUpload_img();
                                String[] imgPaths = null;
                                if (imges != null) {
                                    imgPaths = imges.split(",");
                                }
                                if (imgPaths != null && imgPaths.length > 0) {
                                    for (int i = 0; i < imgPaths.length; i++) {
                                        switch (i) {
                                            case 0:
                                                if (!TextUtils.isEmpty(imgPaths[i])) {
                                                    GlideUitl.loadImg(getActivity(), "https://www.agrimall.example/" + imgPaths[i], ivAdd1);
                                                }
                                                break;
                                            case 1:
                                                if (!TextUtils.isEmpty(imgPaths[i])) {
                                                    GlideUitl.loadImg(getActivity(), "https://www.agrimall.example/" + imgPaths[i], ivAdd2);
                                                }
                                                break;
                                            case 2:
                                                if (!TextUtils.isEmpty(imgPaths[i])) {
                                                    GlideUitl.loadImg(getActivity(), "https://www.agrimall.example/" + imgPaths[i], ivAdd3);
                                                }
                                                break;
                                        }
                                    }

                                }


                                // The flags are compared as "0"/"1" strings, and the first
                                // matching branch sets the label. For example, is_getticket "1"
                                // with is_nowsell "0" and is_presell "1" fails the first test and
                                // takes the second. A combination that matches no branch leaves
                                // tvType unchanged.
                                String is_getticket = callBackResult.getData().getIs_getticket();
                                String is_nowsell = callBackResult.getData().getIs_nowsell();
                                String is_presell = callBackResult.getData().getIs_presell();
                                refundtype = callBackResult.getData().getRefund_type();
                                if (is_getticket.equals("1") && is_nowsell.equals("1")) {
                                    tvType.setText("现货/提货");
                                } else if (is_getticket.equals("1") && is_presell.equals("1")) {
                                    tvType.setText("预售/提货");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("1") && is_presell.equals("0")) {
                                    tvType.setText("现货/自用");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("0") && is_presell.equals("1")) {
                                    tvType.setText("预售/自用");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("0") && is_presell.equals("0")) {
                                    tvType.setText("预售/自用");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("1") && is_presell.equals("1")) {
                                    tvType.setText("现货/自用");
                                }

                                // The coupon case hides the balance block, the bank button and the
                                // ali input block, explains the coupon route in tvPayType, and
                                // sets payType "0". checkInput then asks for no account details.
                                if (is_getticket.equals("1")) {
                                    llBalance.setVisibility(View.GONE);
                                    tvBank.setVisibility(View.GONE);
                                    llAliPay.setVisibility(View.GONE);
                                    tvPayType.setText("您本次退款将全部打入域农券，无需填写银行信息");
                                    payType = "0";
                                } else if (callBackResult.getData().getCoupon_money() != null) {
                                    if (callBackResult.getData().getOrder_amount().equals("0.00")) {
                                        llBalance.setVisibility(View.GONE);
                                        tvBank.setVisibility(View.GONE);
                                        llAliPay.setVisibility(View.GONE);
                                        tvPayType.setText("您本次退款将全部打入域农券，无需填写银行信息");
                                        payType = "0";
                                    }
                                }

                            }
                            // payable_amount is shown first; it is replaced below by the computed
                            // amount when refund_reason is present.
                            if (callBackResult.getData().getPayable_amount() != null) {
                                tvReturnCount.setText(callBackResult.getData().getPayable_amount());
                            }


                            // refund_type "1" checks cbAll; any other value checks cbPart. The two
                            // boxes are always set opposite to each other.
                            if (callBackResult.getData().getRefund_type().equals("1")) {
                                cbAll.setChecked(true);
                                cbPart.setChecked(false);
                            } else {
                                cbPart.setChecked(true);
                                cbAll.setChecked(false);
                            }
                            tvPrice.setText("¥ " + callBackResult.getData().getGoods_amount());
                            tvCount.setText(callBackResult.getData().getGoods_number());
                            tvCouponPay.setText(callBackResult.getData().getCoupon_money());
                            tvOtherPay.setText("¥ " + callBackResult.getData().getChannel());
                            tvScore.setText("¥ " + callBackResult.getData().getUse_point_money());
                            // Reason "1" and "2" each have a fixed label and any other code shows
                            // blank. A null reason skips the amount and description and shows the
                            // empty-data toast instead.
                            String refundReason = callBackResult.getData().getRefund_reason();
                            if (refundReason != null) {
                                if (refundReason.equals("1")) {
                                    tvReturnReason.setText("七天无理由退货");
                                } else if (refundReason.equals("2")) {
                                    tvReturnReason.setText(" 有质量问题24小时内提出退货");
                                } else {
                                    tvReturnReason.setText("");
                                }
                                // The amount shown is the total minus the points money. For
                                // example, amount "120.00" and use_point_money "20.50" give 99.5,
                                // passed through UIUtil.to2Dot and shown as "¥ " followed by the
                                // result.
                                Double total = Double.parseDouble(callBackResult.getData().getAmount());
                                Double score = Double.parseDouble(callBackResult.getData().getUse_point_money());
                                Double refundAmount = UIUtil.to2Dot(total - score);
                                tvReturnCount.setText("¥ " + refundAmount);
                                etContent.setText(callBackResult.getData().getDescription());
                                // The description is shown read-only.
                                etContent.setFocusable(false);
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
     * 提交商家处理的信息
     */
    public void submitData() {
        // Collects the form values. remember is overwritten only when the typed remark is
        // non-empty, otherwise it keeps its earlier value.
        address = etDetailAddress.getText().toString().trim();
        // Collects the form into the fields sent below. address, trackingNumber and
        // logisticCompany are taken from the inputs on every call.
        if (!TextUtils.isEmpty(etRemmber.getText().toString().trim())) {
            remember = etRemmber.getText().toString().trim();
        }
        // The displayed company name is sent as payment, and its freight type goes separately as
        // code.
        logisticCompany=tvLogistic.getText().toString().toString().trim();

        trackingNumber = etNumber.getText().toString().trim();
        userId = SharePrefsHelper.getString("UserId", "");

        // Refund-only records post empty logistics, address and remark values whatever was typed.
        if (serviceBean.getRefund_only().equals("1")) {
            logisticCompany = "";
            trackingNumber = "";
            address = "";
            remember = "";
        }
        // Clears the inputs of the routes that are not in use so their values post empty. For
        // example, payType "2" keeps the ali name and account and sends the bank fields empty,
        // while "1" or "0" clears both blocks.
        if (payType.equals("3")) {
            etAliCount.setText("");
            etAliName.setText("");
        } else if (payType.equals("2")) {
            etBankNumber.setText("");
            etBankArea.setText("");
            etBankOwner.setText("");
            etBankName.setText("");
        } else {
            etBankNumber.setText("");
            etBankArea.setText("");
            etBankOwner.setText("");
            etBankName.setText("");
            etAliCount.setText("");
            etAliName.setText("");
        }
        // The province, city, area, town and village params are each sent as a single space; the
        // detail address goes as addr. The account params are read from the inputs after the
        // clearing above.
        OkHttpUtils
                .post()
                .url("https://www.agrimall.example/index.php?controller=myorderapp&action=refund_confim")
                .addParams("refund_id", serviceBean.getRefund_id())
                .addParams("order_id", serviceBean.getId())
                .addParams("seller_id", serviceBean.getSeller_id() == null ? "" : serviceBean.getSeller_id())
                .addParams("payment",logisticCompany)
                .addParams("code", logisticCode)
                .addParams("tracking", trackingNumber)
                .addParams("refund_only", serviceBean.getRefund_only())
                .addParams("province", " ")
                .addParams("city", " ")
                .addParams("area", " ")
                .addParams("town", " ")
                .addParams("village", " ")
                .addParams("addr", address)
                .addParams("rem", remember)
                .addParams("openbank", etBankArea.getText().toString().trim())
                .addParams("account", etBankNumber.getText().toString().trim())
                .addParams("unames", etBankOwner.getText().toString().trim())
                .addParams("linenum", ebankName)
                .addParams("ref", payType)
                .addParams("alname", etAliName.getText().toString().trim())
                .addParams("alipay", etAliCount.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        LogUtil.d(response);
                        if (null != callBackResult) {
                            if (callBackResult.getCode() == 200) {
                                ToastUtil.showToast(callBackResult.getMassage());
                                // Notifies subscribers of ApplayServiceEvent about the successful
                                // submission before the screen closes. finish runs only while the
                                // fragment is still attached.
                                EventBus.getDefault().post(new ApplayServiceEvent(true));
                                if (isAdded()) {
                                    getActivity().finish();
                                }
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }

    /**
     * Returns false at the first empty required field after showing its toast, and true otherwise.
     * Company, tracking number and detail address are required unless the record is refund-only.
     * The route inputs required depend on payType: both ali fields for "2", and account, owner and
     * bank area for "3". No account inputs are required for "1" or "0". The bank name is never
     * required. It reads serviceBean, which onViewClicked checks for null before calling.
     */
    public boolean checkInput() {
        boolean passed = false;
        String logistic = tvLogistic.getText().toString();
        String erNumber = etNumber.getText().toString();
        String etDetailsAdress = etDetailAddress.getText().toString();
        etRemmber.getText().toString();
        // Besides reading the input, this fills ebankName, which submitData later sends.
        ebankName = etBankName.getText().toString();
        String bankNum = etBankNumber.getText().toString();
        String bankOwner = etBankOwner.getText().toString();
        String bankArea = etBankArea.getText().toString();
        String aliName = etAliName.getText().toString();
        String aliCount = etAliCount.getText().toString();
        if (!serviceBean.getRefund_only().equals("1")) {

            if (TextUtils.isEmpty(logistic)) {
                ToastUtil.showToast("请选择物流信息");
                return passed;
            }
            if (TextUtils.isEmpty(erNumber)) {
                ToastUtil.showToast("请输入配送单号");
                return passed;
            }
            if (TextUtils.isEmpty(etDetailsAdress)) {
                ToastUtil.showToast("请输入详细地址");
                return passed;
            }
        }
        if (payType.equals("2")) {
            if (TextUtils.isEmpty(aliName)) {
                ToastUtil.showToast("请输入支付宝账户");
                return passed;
            }
            if (TextUtils.isEmpty(aliCount)) {
                ToastUtil.showToast("请输入支付宝账户");
                return passed;
            }
        } else if (payType.equals("3")) {
            if (TextUtils.isEmpty(bankNum)) {
                ToastUtil.showToast("请输入账户");
                return passed;
            }
            if (TextUtils.isEmpty(bankOwner)) {
                ToastUtil.showToast("请输入户名");
                return passed;
            }
            if (TextUtils.isEmpty(bankArea)) {
                ToastUtil.showToast("请输入行名");
                return passed;
            }

        }
        return true;
    }


    /**
     * Offers camera or gallery in a dialog. The gallery starts with request code 1 and the camera
     * with code 2. The dialog is dismissed once either activity is launched.
     */
    private void addPicture() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog alertDialog = builder.create();
        View inflate = View.inflate(getActivity(), R.layout.change_icon_dialog, null);
        TextView tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView tv_album = (TextView) inflate.findViewById(R.id.tv_album);
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                // 设置结果，启动Intent
                intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentFromGallery, 1);
                alertDialog.dismiss();

            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full image to picture.jpg in the external storage root,
                // and onActivityResult reads that same file back for code 2.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                startActivityForResult(openCameraIntent, 2);
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(inflate);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 (gallery) and code 2 (camera) both feed cropPhoto. Code 3 brings back the cropped
        // bitmap.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());// 裁剪图片
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera result carries no data, so the image is taken from the file named
                    // in EXTRA_OUTPUT.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }
                break;
            case 3:
                // The crop returns its bitmap in extras under "data" because cropPhoto asked for
                // return-data. Here only the presence of data is checked, not the result code.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    picture = extras.getParcelable("data");
                    if (picture != null) {
                        // The bitmap is saved to storage and shown in its slot, and a compressed
                        // copy is stored under the slot's key for upload.
                        setPicToView(picture);// 保存在SD卡中
                        if (typeId == 1) {
                            ivAdd1.setImageBitmap(picture);// 用ImageView显示出来
                            files.put("proposal_1", FileUploadUtil.compressImage(picture));

                        } else if (typeId == 2) {
                            ivAdd2.setImageBitmap(picture);// 用ImageView显示出来
                            files.put("proposal_2", FileUploadUtil.compressImage(picture));

                        } else {
                            ivAdd3.setImageBitmap(picture);// 用ImageView显示出来
                            files.put("proposal_3", FileUploadUtil.compressImage(picture));
                        }
                    }

                }
                break;
        }
    }


    /**
     * Requests a 150 by 150 crop returned inline as a bitmap, with request code 3.
     */
    private void cropPhoto(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }


    /**
     * Writes only when external storage is mounted, and every call overwrites the same picture.jpg
     * at JPEG quality 100. If the file cannot be opened, out stays null and nothing is written or
     * closed.
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        FileOutputStream out = null;
        File file = new File(path);
        file.mkdirs();
        String fileName = path + "picture.jpg";
        try {
            out = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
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

    /**
     * Blocking upload of user_id plus files, run on the worker thread started by submit. On code
     * 200 it switches to the UI thread to call submitData, which reads and writes views. Any other
     * code, or an unreadable reply, shows a toast and nothing is posted. callbackImge keeps the
     * parsed reply.
     */
    public void updateImg() throws Exception {
        userId = SharePrefsHelper.getString("UserId", "");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        String result = FileUploadUtil.uploadImageJpg("https://www.agrimall.example/index.php?controller=myaccountapp&action=getUpload", map, files);
        callbackImge = GsonUtil.parseJsonToBean(result, CallbackImge.class);
        if (null != callbackImge) {
            if (callbackImge.getCode() == 200) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitData();
                    }
                });
            } else
                ToastUtil.showToast(callbackImge.getMassage());
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }

    }
}
