/*
 * Shows a refund request that has already been submitted, so the buyer can change how the refund
 * is paid out and then send it again. Once the view exists, onViewCreated reads the order record
 * from the arguments and showData posts it to the server. The reply fills the product, amount,
 * reason and image views, and is kept in bean, with its payout code kept in payType. The three
 * payout buttons in onViewClicked move the highlight, show the matching account panel and
 * overwrite payType. submitData needs both fields from showData: it posts the chosen method's
 * account details, and on success closes the activity and posts an ApplayServiceEvent.
 */
package com.dalvotec.dalvotec.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.bean.RefundSellerPassBean;
import com.dalvotec.dalvotec.event.ApplayServiceEvent;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Every view field below is bound by ButterKnife in onCreateView and released again by
 * onDestroyView. BaseFragment supplies mActivity, the loadData hook and the progress dialog used
 * by submitData.
 */
public class RefundUpdateInfoFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_cancle_apply)
    TextView tvCancleApply;
    @BindView(R.id.tv_service_apply)
    TextView tvServiceApply;
    @BindView(R.id.tv_seller_confirm)
    TextView tvSellerConfirm;
    @BindView(R.id.tv_buyer_apply)
    TextView tvBuyerApply;
    @BindView(R.id.tv_return_success)
    TextView tvReturnSuccess;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    /**
     * Despite its name, this holds the refund amount worked out in showData, not a count of goods.
     */
    @BindView(R.id.tv_return_count)
    EditText tvReturnCount;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @BindView(R.id.tv_returnType)
    TextView tvReturnType;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_part)
    CheckBox cbPart;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.ll_inputAccount)
    LinearLayout llInputAccount;
    @BindView(R.id.bank_name)
    LinearLayout bankName;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_bank_pay)
    LinearLayout llBankPay;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    /**
     * Alipay panel fields. showData fills etAliName from the reply's bank_name and etAliCount from
     * account_number, and submitData sends them back as alname and alipay.
     */
    @BindView(R.id.et_ali_name)
    EditText etAliName;
    @BindView(R.id.et_ali_count)
    EditText etAliCount;
    /**
     * Bank panel fields. showData fills them from opening_bank, account_number, bank_name and
     * line_number, and submitData sends them back as openbank, account, unames and linenum.
     */
    @BindView(R.id.et_bank_area)
    EditText etBankArea;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_bank_owner)
    EditText etBankOwner;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    private View view;
    /**
     * Record handed in by the caller under the argument key "bean". Only its order id and id are
     * used, as the order_id and refund_id of the showData request.
     */
    private MyCustomerRecordList.DataBean dataBean;
    private Unbinder unbinder;
    private String userId;
    /**
     * Full reply of the showData request. It stays null until a reply with code 200 arrives, and
     * submitData will not send while it is null. Its refund_id and fid become the refund_id and
     * finance_id of the update.
     */
    private RefundSellerPassBean bean;
    /**
     * Payout code sent as ref: "1" balance, "2" Alipay, "3" bank, as set by the buttons in
     * onViewClicked. showData first copies it from the reply's is_bank, so before any tap it can
     * also hold other codes such as "0".
     */
    private String payType;
    /**
     * Stays 0 when the reply has no goods_number. A value that is present but not an integer makes
     * parseInt throw NumberFormatException inside the callback.
     */
    public int maxCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout params on the layout's root are not resolved
        // against the container.
        view = View.inflate(getActivity(), R.layout.fragment_refund_updateinfo, null);
        // Binding has to happen here, before onViewCreated touches ivProgress. The returned
        // unbinder is kept so that onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the progress strip to its third-step image. Nothing else in this class changes it
        // afterwards.
        ivProgress.setImageResource(R.drawable.progress_three);
        //传过来的订单数据
        dataBean = (MyCustomerRecordList.DataBean) getArguments().getSerializable("bean");
        // Precondition: the arguments carry the record under "bean", because showData reads its
        // order id and id straight away when it builds the request.
        showData();
    }


    /**
     * Left empty. This screen loads its data through showData, called from onViewCreated, rather
     * than through this BaseFragment hook.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * Each payout button follows the same pattern. The chosen button gets green text and
     * pay_order_bg, the other two get grey text and cancle_order_bg, the chosen method's account
     * panel is shown and the other panel is hidden, and payType is set. Balance has no panel of
     * its own, so it hides both panels.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_balance, R.id.tv_ali, R.id.tv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_submit:
                submitData();
                break;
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
     * Posts the saved user id together with dataBean's order id and refund id. The user id falls
     * back to an empty string when none is stored. Every view update happens later, in the
     * callback on the reply.
     */
    public void showData() {
        userId = SharePrefsHelper.getString("UserId", "");

        OkHttpUtils.post().url("https://www.farm-mall.example/index.php?controller=myorderapp&action=refund_succeed").addParams("user_id", userId).
                addParams("order_id", dataBean.getOrder_id()).addParams("refund_id", dataBean.getId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only logs and shows a toast. bean stays null, so submitting is
                // blocked until a later load succeeds.
                LogUtil.d(RefundUpdateInfoFragment.this.getString(R.string.app_request_failure));
                ToastUtil.showToast(RefundUpdateInfoFragment.this.getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after onDestroyView has released the bindings or after the
                // fragment has lost its activity. In that case the views or getActivity() cannot
                // be used, so the reply is dropped.
                if (tvCode == null || getActivity() == null) {
                    return;
                }
                RefundSellerPassBean callBackResult = GsonUtil.parseJsonToBean(response, RefundSellerPassBean.class);
                LogUtil.d(response);
                // A JSON parse failure gives null and lands in the data-empty toast further down.
                // Any code other than 200 shows the server's own message instead.
                if (callBackResult == null || callBackResult.getCode() == 200) {
                    if (callBackResult != null) {
                        String payTypes = callBackResult.getData().getIs_bank();
                        payType=payTypes;
                        // Storing the reply here is what makes submitData able to send. payType
                        // starts as the server's is_bank code until a payout button is tapped.
                        bean = callBackResult;
                        // Only "2" fills the Alipay panel and "1" highlights balance. Every other
                        // value, including "0" and "3", opens the bank panel instead.
                        if (payTypes.equals("2")) {
                            tvAli.setTextColor(Color.parseColor("#6da925"));
                            tvAli.setBackgroundResource(R.drawable.pay_order_bg);
                            llAliPay.setVisibility(View.VISIBLE);
                            tvBank.setTextColor(Color.parseColor("#666666"));
                            tvBank.setBackgroundResource(R.drawable.cancle_order_bg);
                            llBankPay.setVisibility(View.GONE);
                            tvBalance.setTextColor(Color.parseColor("#666666"));
                            tvBalance.setBackgroundResource(R.drawable.cancle_order_bg);
                            // The Alipay panel reuses bank_name as the account holder name and
                            // account_number as the Alipay account.
                            etAliName.setText(callBackResult.getData().getBank_name());
                            etAliCount.setText(callBackResult.getData().getAccount_number());

                        } else if (payTypes.equals("1")) {
                            // The same highlight as tapping the balance button.
                            onViewClicked(tvBalance);
                        } else {
                            tvBank.setTextColor(Color.parseColor("#6da925"));
                            tvBank.setBackgroundResource(R.drawable.pay_order_bg);
                            llBankPay.setVisibility(View.VISIBLE);
                            tvAli.setTextColor(Color.parseColor("#666666"));
                            tvAli.setBackgroundResource(R.drawable.cancle_order_bg);
                            llAliPay.setVisibility(View.GONE);
                            tvBalance.setTextColor(Color.parseColor("#666666"));
                            tvBalance.setBackgroundResource(R.drawable.cancle_order_bg);
                            // etBankName receives line_number, not a bank name. submitData sends
                            // the same field back as linenum, so the value goes back to the server
                            // under that key.
                            etBankArea.setText(callBackResult.getData().getOpening_bank());
                            etBankNumber.setText(callBackResult.getData().getAccount_number());
                            etBankOwner.setText(callBackResult.getData().getBank_name());
                            etBankName.setText(callBackResult.getData().getLine_number());
                        }


                        tvCode.setText(callBackResult.getData().getOrder_no());
                        // Image paths in the reply are relative and are appended to the site root
                        // before being loaded.
                        GlideUitl.loadImg(getActivity(), "https://www.farm-mall.example/" + callBackResult.getData().getImg(), ivPic);
                        // goods_array is itself a JSON string, so it is parsed a second time, into
                        // GoodsArray, just to get the product name.
                        GoodsArray goodsArray = GsonUtil.parseJsonToBean(callBackResult.getData().getGoods_array(), GoodsArray.class);
                        tvTitle.setText(goodsArray.getName());
                        tvPrice.setText("¥ " + callBackResult.getData().getGoods_price());
                        tvCouponPay.setText("¥ " + callBackResult.getData().getCoupon_money());

                        String goodNum = callBackResult.getData().getGoods_number();
                        if (goodNum != null) {
                            maxCount = Integer.parseInt(callBackResult.getData().getGoods_number());
                        }


                        // Only the cancel-apply label is recoloured here. The other step labels
                        // keep the colours set in the layout.
                        tvCancleApply.setTextColor(Color.BLACK);

                        // The product type label comes from three "0"/"1" flags, and the checks
                        // below run in order. For example, is_getticket "1" with both other flags
                        // "1" matches the first test. A combination that no test covers, such as
                        // is_getticket "1" with both other flags "0", leaves tvType as it was laid
                        // out.
                        String is_getticket = callBackResult.getData().getIs_getticket();
                        String is_nowsell = callBackResult.getData().getIs_nowsell();
                        String is_presell = callBackResult.getData().getIs_presell();
                        // 商品类型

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
                        // The displayed refund is amount minus the money covered by points, passed
                        // through UIUtil.to2Dot. For example, "100.00" and "12.50" give 87.5
                        // before rounding. The Double is turned into text with its own toString,
                        // so it shows as 87.5, not 87.50.
                        Double refundAmount = UIUtil.to2Dot(Double.parseDouble(callBackResult.getData().getAmount())-Double.parseDouble(callBackResult.getData().getUse_point_money()));
                        tvReturnCount.setText(refundAmount + "");
                        // order_amount goes to the other-payment field. The point money is shown
                        // on its own line just below.
                        tvOtherPay.setText(callBackResult.getData().getOrder_amount());
                        tvScore.setText(callBackResult.getData().getUse_point_money());

                        tvCode.setText(callBackResult.getData().getOrder_no());

                        // upload_img is a comma-separated list of relative paths. Only the first
                        // three paths reach ivAdd1 to ivAdd3, and any extra paths are ignored. An
                        // empty entry leaves its slot as laid out: "a.jpg,,c.jpg" fills slots one
                        // and three, and an empty string splits to one empty entry, so nothing is
                        // loaded.
                        String upload_img = callBackResult.getData().getUpload_img();
                        String[] split = null;
                        if (upload_img != null) {
                            split = upload_img.split(",");
                        }
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                switch (i) {
                                    case 0:
                                        if (!TextUtils.isEmpty(split[i])) {
                                            GlideUitl.loadImg(getActivity(), "https://www.farm-mall.example/" + split[i], ivAdd1);
                                        }
                                        break;
                                    case 1:
                                        if (!TextUtils.isEmpty(split[i])) {
                                            GlideUitl.loadImg(getActivity(), "https://www.farm-mall.example/" + split[i], ivAdd2);
                                        }

                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(split[i])) {
                                            GlideUitl.loadImg(getActivity(), "https://www.farm-mall.example/" + split[i], ivAdd3);
                                        }

                                        break;
                                }

                            }
                        }

                        String refundReason = callBackResult.getData().getRefund_reason();
                        // Only the codes "1" and "2" map to the two fixed reason texts. Any other
                        // code blanks the reason view.
                        if (refundReason.equals("1")) {
                            tvReturnReason.setText("7天无理由退货");
                        } else if (refundReason.equals("2")) {
                            tvReturnReason.setText("有质量问题24小时内提出退换货");
                        } else {
                            tvReturnReason.setText("");
                        }


                        etContent.setText(callBackResult.getData().getDescription());

                        // Reads the same is_bank code again, this time as a label. "0" gets a
                        // label of its own here, while the panel logic above treats it like the
                        // bank case. Codes outside "0" to "3" leave the label unchanged.
                        String is_bank = callBackResult.getData().getIs_bank();
                        switch (is_bank) {
                            case "0":
                                tvReturnType.setText("域农券");
                                break;
                            case "1":
                                tvReturnType.setText("余额");
                                break;
                            case "2":
                                tvReturnType.setText("支付宝");
                                break;
                            case "3":
                                tvReturnType.setText("银行转账");
                                break;
                        }
                    } else {
                        ToastUtil.showToast(RefundUpdateInfoFragment.this.getString(R.string.app_data_empty));
                    }
                } else {
                    // Non-200 replies show the server's message and leave bean unset, so
                    // submitting stays blocked.
                    ToastUtil.showToast(callBackResult.getMassage());
                }
            }

        });
    }

    /**
     * This returns early until showData() has succeeded, because it reads payType and bean from that
     * response. The account fields of the methods not chosen are cleared first, so the request
     * carries only the chosen method's details.
     */
    public void submitData() {
        // Reads the user id again from preferences instead of reusing the value read in showData.
        userId = SharePrefsHelper.getString("UserId", "");

        if (bean == null || payType == null) {
            ToastUtil.showToast(RefundUpdateInfoFragment.this.getString(R.string.app_data_empty));
            return;
        }

        // The chosen code decides which panels are emptied. "1" and every code that is not "2" or
        // "3" fall to the last branch, which empties both panels, so a balance refund sends every
        // account parameter as an empty string. The emptied fields also stay blank on screen.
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

        // Each path through the callbacks below dismisses this dialog, whether the request errors
        // or a reply arrives.
        showProgressDialog();
        // ref carries payType. refund_id and finance_id come from the showData reply held in bean,
        // not from the dataBean argument, and the account values are trimmed before sending.
        OkHttpUtils.post().url("https://www.farm-mall.example/index.php?controller=myorderapp&action=updatenews")
                .addParams("user_id", userId)
                .addParams("refund_id", bean.getData().getRefund_id())
                .addParams("alname", etAliName.getText().toString().trim())
                .addParams("alipay", etAliCount.getText().toString().trim())
                .addParams("ref", payType)
                .addParams("openbank", etBankArea.getText().toString().trim())
                .addParams("account", etBankNumber.getText().toString().trim())
                .addParams("unames", etBankOwner.getText().toString().trim())
                .addParams("linenum", etBankName.getText().toString().trim())
                .addParams("finance_id", bean.getData().getFid())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged: no toast is shown, and the user stays on the
                // form with their input intact.
                LogUtil.d(RefundUpdateInfoFragment.this.getString(R.string.app_request_failure));
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before parsing, so it closes even when the reply cannot
                // be parsed.
                dismissProgressDialog();
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                LogUtil.d(response);
                if (callBackResult == null || callBackResult.getCode() == 200) {
                    if (callBackResult != null) {
                        // On success the host activity is finished first. ApplayServiceEvent(true)
                        // is then posted on the default EventBus so that subscribers elsewhere can
                        // react, and the server message is shown as a toast.
                        getActivity().finish();
                        EventBus.getDefault().post(new ApplayServiceEvent(true));
                        ToastUtil.showToast(callBackResult.getMassage());
                    } else {
                        ToastUtil.showToast(RefundUpdateInfoFragment.this.getString(R.string.app_data_empty));
                    }
                } else {
                    ToastUtil.showToast(callBackResult.getMassage());
                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. showData's callback checks tvCode for null to notice
        // that this has already happened.
        unbinder.unbind();

    }

}
