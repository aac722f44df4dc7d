/*
 * Shows the detail of one refund record after the seller has passed it. The record arrives as a
 * serializable argument, and its status, audit status and review status strings decide which tip
 * texts and progress image onViewCreated sets. showData posts the record's ids to the
 * seller_confirm endpoint and fills the bound views from the reply. When status is "2" and audit
 * status is "3", showCorfimData also posts to refund_succeed and rewrites the refund amount and
 * count. Both replies arrive after onViewCreated returns, so the text they set replaces what
 * onViewCreated set in the same views.
 */
package com.dalvotec.dalvotec.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.LookLogisticActivity;
import com.dalvotec.dalvotec.bean.CorfimPassSeccessBean;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.bean.RefundSellerPassBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RefundSellerPassFragment extends BaseFragment {


    /**
     * ButterKnife fills these view fields in onCreateView and clears them in onDestroyView. The
     * network callbacks test one of them for null to tell whether the view still exists.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buyer_apply)
    TextView tvBuyerApply;
    @BindView(R.id.tv_service_apply)
    TextView tvServiceApply;
    @BindView(R.id.tv_seller_confirm)
    TextView tvSellerConfirm;
    @BindView(R.id.tv_return_success)
    TextView tvReturnSuccess;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip_right)
    TextView tvTipRight;
    @BindView(R.id.tv_cancle_apply)
    TextView tvCancleApply;
    @BindView(R.id.tv_modify_apply)
    TextView tvModifyApply;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_return_type)
    TextView tvReturnType;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_part)
    CheckBox cbPart;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tip_one)
    TextView tvTipOne;
    @BindView(R.id.tv_tip_second)
    TextView tvTipSecond;
    @BindView(R.id.tv_tip_three)
    TextView tvTipThree;
    @BindView(R.id.tv_tip_three1)
    TextView tvTipThree1;
    @BindView(R.id.tv_tip_four)
    TextView tvTipFour;
    @BindView(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    Unbinder unbinder;
    /**
     * The inflated root, kept so the fragment holds the same view that ButterKnife was bound to.
     */
    private View view;
    /**
     * Read again from preferences before each request; when no id is stored, an empty string is
     * sent.
     */
    private String userId;
    /**
     * The record passed under the "bean" argument. Both requests take its order id and record id
     * from here.
     */
    private MyCustomerRecordList.DataBean dataBean;
    private String status;
    /**
     * Holds the record's audit status as a string. Later code compares it with "1" to "4"; it
     * stays null when no record was passed, which turns off every status branch.
     */
    private String audioStatus;
    private String reviewStatus;
    private int currentNum =1;//当前数量
    private int maxCount =1;//最大数量
    /**
     * Holds the data of the last seller_confirm reply with code 200. The cancel-apply tap reads
     * its logistics id.
     */
    private RefundSellerPassBean.DataBean refundBean;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes get no parent to apply
        // to. The fragment's container decides the root's size instead.
        view = View.inflate(getActivity(), R.layout.fragment_refund_sellerpass, null);
        unbinder = ButterKnife.bind(this, view);
        // Keeps the host activity in the field inherited from BaseFragment.
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle. If that bundle is missing,
        // getArguments() returns null and this line fails before any view is filled.
        dataBean = (MyCustomerRecordList.DataBean) getArguments().getSerializable("bean");
        if(dataBean!=null){
            status = dataBean.getStatus();
            // Appending "" turns each status into a string so it can be compared with equals.
            // showData starts its request only after all three strings are set, because its
            // callback reads them.
            audioStatus = dataBean.getAudit_status()+"";
            reviewStatus = dataBean.getReview_status()+"";
            showData();
        }
        if(!TextUtils.isEmpty(reviewStatus) && !TextUtils.isEmpty(status)){
            if(reviewStatus.equals("2") && status.equals("1")){
                ivProgress.setImageResource(R.drawable.progress_pass_two);
            }
        }
        //卖家确认收货后的流程
        if(status != null && audioStatus !=null){
            // The four blocks below cover status "2" with audit status "1" to "4", and at most one
            // of them matches. Audit "3" shows the full progress image and starts the
            // refund_succeed request; the other three show progress_three. Each block hides the
            // cancel button and the left tip and shows the right tip. Blocks "3" and "4" set
            // tvTipSecond's text but leave its visibility as the layout has it.
            if(status.equals("2") && audioStatus.equals("1")){
                tvTipOne.setText("说明 :  商家确认收货，等待退款");
                tvTipSecond.setText("商家已确认收到商品，退款将很快退回您提交的银行账户");
                tvTipOne.setVisibility(View.VISIBLE);
                tvTipSecond.setVisibility(View.VISIBLE);
                tvTipThree.setVisibility(View.GONE);
                tvCancleApply.setVisibility(View.GONE);
                ivProgress.setImageResource(R.drawable.progress_three);
                tvTip.setVisibility(View.GONE);
                tvTipRight.setVisibility(View.VISIBLE);
                tvTipFour.setVisibility(View.GONE);
            }
            if(status.equals("2") && audioStatus.equals("2")){
                tvTipOne.setText("说明 ");
                tvTipSecond.setText("退款成功！");
                tvTipThree.setText(" 域农网已将退款退还到您指定的账户，请注意查收，如有问题，请您致电客服。");
                tvTipOne.setVisibility(View.VISIBLE);
                tvTipSecond.setVisibility(View.GONE);
                tvTipThree.setVisibility(View.VISIBLE);
                tvCancleApply.setVisibility(View.GONE);
                ivProgress.setImageResource(R.drawable.progress_three);
                tvTip.setVisibility(View.GONE);
                tvTipRight.setVisibility(View.VISIBLE);
                tvTipFour.setVisibility(View.GONE);
            }
            if(status.equals("2") && audioStatus.equals("3")){
                tvTipOne.setText("说明 ");
                tvTipSecond.setText("退款成功！");
                tvTipThree.setText("域农网已将退款退还到您指定的账户，请注意查收，如有问题，请您致电客服。");

                tvTipThree.setVisibility(View.GONE);
                tvCancleApply.setVisibility(View.GONE);
                ivProgress.setImageResource(R.drawable.progress_full);
                tvTip.setVisibility(View.GONE);
                tvTipRight.setVisibility(View.VISIBLE);
                tvTipThree.setVisibility(View.VISIBLE);
                tvTipFour.setVisibility(View.GONE);
                showCorfimData();
            }
            if(status.equals("2") && audioStatus.equals("4")){
                tvTipOne.setText("说明 ");
                tvTipSecond.setText("退款未成功！");
                tvTipThree.setText("您的退款未能成功转入您指定的银行账户（支付宝），原因可能是您填写的账户信息错误，请您修改并提交。");

                tvCancleApply.setVisibility(View.GONE);
                ivProgress.setImageResource(R.drawable.progress_three);
                tvTip.setVisibility(View.GONE);
                tvTipRight.setVisibility(View.VISIBLE);
                tvTipThree.setVisibility(View.VISIBLE);
                tvTipFour.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Does nothing here; the data is loaded by showData, which onViewCreated starts.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }


    @OnClick({R.id.iv_back,R.id.tv_cancle_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_cancle_apply:
                // refundBean is assigned only after a seller_confirm response with code 200;
                // until then the tap does nothing. The logistics screen is opened with its
                // logistics id and mark "1".
                if (refundBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId",refundBean.getLogistics_id());
                bundle.putString("mark","1");
                UIUtil.openActivity(getActivity(), LookLogisticActivity.class,bundle);
                break;
        }
    }
    //获取数据
    public void showData(){
        // The dialog is dismissed in both onError and onResponse, so it closes whether the request
        // fails or a reply arrives.
        showProgressDialog();
        // The fragment is shared between records: the last record's reply is dropped until this
        // record's comes.
        refundBean = null;
        userId = SharePrefsHelper.getString("UserId","");
        OkHttpUtils
                .post()
                .url("https://www.farmshop.example/index.php?controller=myorderapp&action=seller_confirm")
                .addParams("user_id",userId)
                .addParams("order_id",dataBean.getOrder_id())
                .addParams("refund_id",dataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getString needs an attached fragment, so the failure message is logged
                        // only while added. The dialog is dismissed either way.
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }
                        dismissProgressDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // After onDestroyView has unbound the views, tvCode is null. The reply is
                        // then dropped before any view is touched.
                        if (tvCode == null) {
                            return;
                        }
                        // Replies that do not parse give null and show the data-empty toast. A
                        // parsed reply with any code other than 200 shows the server's message.
                        RefundSellerPassBean callBackResult = GsonUtil.parseJsonToBean(response, RefundSellerPassBean.class);
                        LogUtil.d(response);
                        if(callBackResult != null){
                            if(callBackResult.getCode() == 200 ){
                                refundBean = callBackResult.getData();
                                tvCode.setText(callBackResult.getData().getOrder_no());
                                GlideUitl.loadImg(getActivity(),"https://www.farmshop.example/"+ callBackResult.getData().getImg(),ivPic);
                                // goods_array arrives as a JSON string and is parsed a second
                                // time. The goods name then replaces the screen title in tvTitle.
                                GoodsArray goodsArray = GsonUtil.parseJsonToBean(callBackResult.getData().getGoods_array(), GoodsArray.class);
                                tvTitle.setText(goodsArray.getName());
                                tvPrice.setText("¥ "+ callBackResult.getData().getGoods_price());
                                tvCouponPay.setText("¥ "+ callBackResult.getData().getCoupon_money());
                                tvScore.setText("¥ "+ callBackResult.getData().getUse_point_money());//积分支付
                                String goodNum = callBackResult.getData().getGoods_number();
                                if(goodNum != null){
                                    // The purchased quantity is parsed into maxCount only when
                                    // present. Otherwise maxCount keeps its initial value of 1.
                                    maxCount = Integer.parseInt(callBackResult.getData().getGoods_number());
                                }
                                if(!TextUtils.isEmpty(reviewStatus) && !TextUtils.isEmpty(status)){
                                    if(reviewStatus.equals("2") && status.equals("1")){
                                        ivProgress.setImageResource(R.drawable.progress_pass_two);
                                        // Records flagged refund_only "1" hide tips three and four
                                        // and the cancel button while the review-passed image
                                        // shows.
                                        if(callBackResult.getData().getRefund_only()!=null){
                                            if(callBackResult.getData().getRefund_only().equals("1")){
                                                tvTipThree.setVisibility(View.GONE);
                                                tvTipFour.setVisibility(View.GONE);
                                                tvCancleApply.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                tvReturnReason.setText(callBackResult.getData().getRefund_reason());
                                //配送形式
                                String is_getticket = callBackResult.getData().getIs_getticket();
                                String is_nowsell = callBackResult.getData().getIs_nowsell();
                                String is_presell = callBackResult.getData().getIs_presell();
                                // Branches are tried in order, so is_getticket "1" with is_nowsell
                                // "1" gives 现货/提货 whatever is_presell is. Example: "0","1","1"
                                // skips the first four branches and matches the last one, giving
                                // 现货/自用. Any other combination leaves tvType as it was.
                                if(is_getticket.equals("1") && is_nowsell.equals("1")){
                                    tvType.setText("现货/提货");
                                }else if(is_getticket.equals("1") && is_presell.equals("1") ){
                                    tvType.setText("预售/提货");
                                }else if(is_getticket.equals("0") && is_nowsell.equals("1") && is_presell.equals("0")){
                                    tvType.setText("现货/自用");
                                }else if(is_getticket.equals("0") && is_nowsell.equals("0") && is_presell.equals("1")){
                                    tvType.setText("预售/自用");
                                }else if(is_getticket.equals("0") && is_nowsell.equals("0") && is_presell.equals("0")){
                                    tvType.setText("预售/自用");
                                }else if(is_getticket.equals("0") && is_nowsell.equals("1") && is_presell.equals("1")){
                                    tvType.setText("现货/自用");
                                }

                                //支付方式：0域农券，1余额，2支付宝，3银行转账
                                String payType  = callBackResult.getData().getIs_bank();
                                // An is_bank value outside "0" to "3" matches no case and leaves
                                // tvReturnType unchanged.
                                switch (payType){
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

                                String refundType  = callBackResult.getData().getRefund_type();
                                // Exactly one box ends up checked: refund_type "1" checks the
                                // all-items box, and any other value checks the partial one.
                                if(refundType.equals("1")){
                                    cbAll.setChecked(true);
                                    cbPart.setChecked(false);
                                }else{
                                    cbPart.setChecked(true);
                                    cbAll.setChecked(false);
                                }
                                if(callBackResult.getData().getGoods_number()!=null){
                                    tvCount.setText(""+ callBackResult.getData().getGoods_number());//购买数量
                                }
                               // For a refund that succeeded (status "2", audit "3"), the amount
                               // is actually_refund minus the points money; otherwise it is amount
                               // minus the points money. Example: amount "100.00" and
                               // use_point_money "20.50" give 79.5, which goes through
                               // UIUtil.to2Dot. The Double result is then shown by string
                               // concatenation.
                               if(status.equals("2") && audioStatus.equals("3")){
                                    Double refundAmount =  UIUtil.to2Dot(Double.parseDouble( callBackResult.getData().getActually_refund())-Double.parseDouble(callBackResult.getData().getUse_point_money()));
                                    tvReturnCount.setText(refundAmount+"");//退款金额
                                }else{
                                   Double refundAmount =  UIUtil.to2Dot(Double.parseDouble( callBackResult.getData().getAmount())-Double.parseDouble(callBackResult.getData().getUse_point_money()));
                                   tvReturnCount.setText(refundAmount+"");//退款金额

                               }
                                // The order's actual paid amount is shown as the server sent it,
                                // with no currency prefix.
                                tvOtherPay.setText(callBackResult.getData().getOrder_amount());//实付金额
                                String name = callBackResult.getData().getCompany_name();
                                String number = callBackResult.getData().getDelivery_number();
                                // The fixed prefix "- 您已退货，物流公司" is 11 characters, and "运单号" is 3
                                // more, so the waybill number starts at 14 plus the company name's
                                // length. Example: name "SF" and number "123456" give the red span
                                // [16, 22). A null name or number would print as "null" in the
                                // text, but no span is added then.
                                String content = "- 您已退货，物流公司"+ name+"运单号"+ number+"。";
                                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                                ForegroundColorSpan color = new ForegroundColorSpan(Color.RED);
                                if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)){
                                    //运单号标红
                                    builder.setSpan(color, 12+2+name.length(), 12+2+name.length()+number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    if(status != null && audioStatus !=null ) {
                                        // This overwrites whatever onViewCreated put in
                                        // tvTipThree, because this reply arrives later. The one
                                        // exception is status "2" with audit "3", where the
                                        // success message is kept.
                                        if (!status.equals("2") || !audioStatus.equals("3")) {
                                            tvTipThree.setText(builder);
                                        }
                                    }
                                }
                                String upload_img = callBackResult.getData().getUpload_img();
                                String[] split = null;
                                if(upload_img!=null){
                                    // upload_img is a comma-separated list of image paths relative
                                    // to the site root.
                                    split = upload_img.split(",");
                                }
                                if(split != null && split.length >0){
                                    for (int i=0;i<split.length;i++){
                                        // Only index 0 has a case, so only the first uploaded
                                        // image is loaded into ivAdd1 and the rest are ignored. An
                                        // empty upload_img splits into one empty entry, which the
                                        // isEmpty check skips.
                                        switch (i){
                                            case 0 :
                                                if(!TextUtils.isEmpty(split[i])){
                                                    GlideUitl.loadImg(getActivity(),"https://www.farmshop.example/"+split[i],ivAdd1);
                                                }
                                                break;
                                        }
                                    }
                                }
                                String refundReason = callBackResult.getData().getRefund_reason();
                                // Reason code "1" is the seven-day no-reason return. Every other
                                // code, including unknown ones, is shown as the quality-problem
                                // reason.
                                if(refundReason.equals("1")){
                                    tvReturnReason.setText("7天无理由退货");
                                }else{
                                    tvReturnReason.setText("有质量问题24小时内提出退换货");
                                }
                                // The buyer's description is put back into the edit field so it
                                // shows as filled in.
                                etContent.setText(callBackResult.getData().getDescription());
                            }else{
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        }else{
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. That is what the null checks in both response
        // callbacks detect.
        unbinder.unbind();
    }
    //查看退款成功
    public void showCorfimData(){
        // Called only from onViewCreated for status "2" with audit "3". It runs alongside
        // showData's request with the same user, order and record ids.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId","");
        OkHttpUtils
                .post()
                .url("https://www.farmshop.example/index.php?controller=myorderapp&action=refund_succeed")
                .addParams("user_id",userId)
                .addParams("order_id",dataBean.getOrder_id())
                .addParams("refund_id",dataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }
                        dismissProgressDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // Stops once the view is destroyed, since tvReturnCount is then null after
                        // unbinding.
                        if (tvReturnCount == null) {
                            return;
                        }
                        // This response is used as soon as it parses with data. No code check is
                        // made, unlike seller_confirm; a reply without data shows the failure toast.
                        CorfimPassSeccessBean corfimPassSeccessBean = GsonUtil.parseJsonToBean(response, CorfimPassSeccessBean.class);
                        if(corfimPassSeccessBean != null && corfimPassSeccessBean.getData() != null){
                          // Same formula as the succeeded branch in showData: actually_refund
                          // minus use_point_money. Whichever of the two replies arrives last
                          // decides the amount and count shown.
                          Double refundAmount =  UIUtil.to2Dot(Double.parseDouble( corfimPassSeccessBean.getData().getActually_refund())-Double.parseDouble(corfimPassSeccessBean.getData().getUse_point_money()));
                          tvReturnCount.setText(""+refundAmount);
                          // The purchased count from this reply replaces the one showData wrote
                          // into tvCount.
                          tvCount.setText(corfimPassSeccessBean.getData().getGoods_number());
                        }else{
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }
}
