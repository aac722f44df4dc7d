/*
 * Shows the details of one order. onCreate reads the order id and an order type from the launching
 * Intent, hides the receiver block for some order types, and calls loadOrdersDetails. That method
 * posts the stored user id and the order id to the server's order_details action, then fills the
 * status, address, goods, price breakdown, invoice and time views from the parsed response. When
 * the response carries a delivery id, loadLogisticDetails makes a second request to the freight
 * action and writes one logistics entry into the delivery and time views. The addMsg field is
 * filled during address handling and read again later in the same callback for the invoice
 * receiver address, so those steps must stay in that order.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyOrderDetailsBean;
import com.dalvotec.dalvotec.bean.OrderLogisticDetails;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderDetailsActivity extends BaseAcitivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.rl_acceptInfo)
    LinearLayout rlAcceptInfo;
    @BindView(R.id.ll_prove)
    LinearLayout llProve;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_deliverType)
    TextView tvDeliverType;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_invoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoiceRaised)
    TextView tvInvoiceRaised;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_taxPayerCode)
    TextView tvTaxPayerCode;
    @BindView(R.id.tv_openBank)
    TextView tvOpenBank;
    @BindView(R.id.tv_bankAccount)
    TextView tvBankAccount;
    @BindView(R.id.tv_invoiceStatus)
    TextView tvInvoiceStatus;
    @BindView(R.id.tv_invoiceContent)
    TextView tvInvoiceContent;
    @BindView(R.id.tv_acceptName)
    TextView tvAcceptName;
    @BindView(R.id.tv_acceptPhone)
    TextView tvAcceptPhone;
    @BindView(R.id.tv_acceptAddress)
    TextView tvAcceptAddress;
    @BindView(R.id.ll_eleCode)
    LinearLayout llEleCode;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.view_order)
    View viewOrder;
    @BindView(R.id.view_invoice)
    View viewInvoice;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.tv_orderCount)
    TextView tvOrderCount;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_red_pack)
    TextView tvRedPack;
    @BindView(R.id.tv_score_deduction)
    TextView tvScoreDeduction;
    @BindView(R.id.tv_couple)
    TextView tvCouple;

    @BindView(R.id.ll_ad1)
    LinearLayout llAd1;
    @BindView(R.id.ll_ad2)
    LinearLayout llAd2;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.ll_order_container)
    LinearLayout llOrderContainer;
    @BindView(R.id.ll_invoice_container)
    LinearLayout llInvoiceContainer;
    @BindView(R.id.tv_count_number)
    TextView tvCountNumber;
    /**
     * Comes from the Intent extra "id". When it is null, loadOrdersDetails sends no request and
     * the views keep their layout defaults.
     */
    private String orderId;
    private GoodsArray goodsArray;
    /**
     * Holds the five region parts joined together. It is set only when all five parts are
     * non-null, and is later reused as the invoice receiver address.
     */
    private String addMsg=null;
    private String type=null;
    /**
     * Comes from the Intent extra "orderType" and is read only in onCreate to decide whether the
     * receiver block is shown.
     */
    private String orderType=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding must happen before loadOrdersDetails, because the response callback writes into
        // these bound views.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        orderType = getIntent().getStringExtra("orderType");
        // The isEmpty check also covers a missing extra, so equals is never called on null. For
        // example, "2" or "3" hides rlAcceptInfo, while "1" or no extra leaves it visible.
        if (!TextUtils.isEmpty(orderType)){
            if (orderType.equals("3")||orderType.equals("2")){
                rlAcceptInfo.setVisibility(View.GONE);
            }
        }
        loadOrdersDetails();



    }

    /**
     * Read from SharePrefsHelper under key "UserId", defaulting to the empty string. It is re-read
     * before each of the two requests.
     */
    private String userId;





    /**
     * Empty on purpose here: this screen loads through loadOrdersDetails, which onCreate calls
     * directly.
     */
    @Override
    public void loadData() {
    }


    /**
     * 加载订单详情接口
     */
    public void loadOrdersDetails() {
        // Without an order id, no progress dialog is shown and no request is made.
        if (orderId != null) {
            showProgressDialog();
            userId = SharePrefsHelper.getString("UserId", "");
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myorderapp&action=order_details")
                    .addParams("user_id", userId).addParams("id", orderId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The dialog shown before the request is dismissed on this error path as well
                    // as in onResponse, so it never stays on screen after the call ends.
                    dismissProgressDialog();
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e("订单详情页面", response);
                    dismissProgressDialog();
                    // A null parse result falls through to the generic app_request_failure toast
                    // at the end of this callback.
                    MyOrderDetailsBean callBackResult = GsonUtil.parseJsonToBean(response, MyOrderDetailsBean.class);
                    if (callBackResult != null) {
                        // Only code 200 fills the views. Any other code shows the server's
                        // getMassage text and leaves the screen as laid out.
                        if (200 == callBackResult.getCode()) {
                            // The delivery id is typed as Object and passed on as its toString
                            // form. When it is null, no freight request is made and tvTime is
                            // hidden.
                            Object delivery_id = callBackResult.getData().getDelivery_id();
                            if (delivery_id!=null){
                                loadLogisticDetails(delivery_id.toString());
                            }else {
                                tvTime.setVisibility(View.GONE);
                            }
                            // All five parts are concatenated with no separators, so province "A",
                            // city "B", area "C", town "D" and village "E" display as "ABCDE". If
                            // any part is null, getAddress is used instead. If that is null too,
                            // tvAddress keeps its layout text.
                            if (callBackResult.getData().getProvince_str()!=null&&callBackResult.getData().getCity_str()!=null&&callBackResult.getData().getArea_str()!=null&&callBackResult.getData().getTown_str()!=null&&callBackResult.getData().getVillage_str()!=null){
                                addMsg = callBackResult.getData().getProvince_str() + callBackResult.getData().getCity_str() + callBackResult.getData().getArea_str() + callBackResult.getData().getTown_str() + callBackResult.getData().getVillage_str();
                                tvAddress.setText(addMsg);
                            }else if (callBackResult.getData().getAddress()!=null){
                                tvAddress.setText(callBackResult.getData().getAddress());
                            }
                            if (callBackResult.getData().getAccept_name()!=null){
                                tvAccept.setText(callBackResult.getData().getAccept_name());
                            }
                            if (callBackResult.getData().getAccept_mobile()!=null){
                                tvPhone.setText(callBackResult.getData().getAccept_mobile());
                            }
                            if(callBackResult.getData().getOrder_no()!=null){
                                tvCode.setText(callBackResult.getData().getOrder_no());
                            }


                            String status = callBackResult.getData().getStatus();
                            // Maps the status code to a label. 1 is generated, 2 paid, 3
                            // cancelled, 4 voided, 5 completed, 6 refunded, 7 partly refunded and
                            // 21 gift voucher generated. Any other value, for example "8", leaves
                            // tvType unchanged.
                            switch (status) {
                                case "1":
                                    tvType.setText("生成订单");
                                    break;
                                case "2":
                                    tvType.setText("支付订单");
                                    break;
                                case "3":
                                    tvType.setText("取消订单");
                                    break;
                                case "4":
                                    tvType.setText("作废订单");
                                    break;
                                case "5":
                                    tvType.setText("完成订单");
                                    break;
                                case "6":
                                    tvType.setText("退款");
                                    break;
                                case "7":
                                    tvType.setText("部分退款");
                                    break;
                                case "21":
                                    tvType.setText("生成礼包券");
                                    break;

                            }

                            if (callBackResult.getData().getGoods_array() != null) {
                                // goods_array arrives as a JSON string inside the response and is
                                // parsed a second time into GoodsArray. Only its name is shown.
                                goodsArray = GsonUtil.parseJsonToBean(callBackResult.getData().getGoods_array(), GoodsArray.class);
                                tvName.setText(goodsArray.getName());
                            }
                            tvPrice.setText("¥："+callBackResult.getData().getGoods_price());
                            tvNumber.setText("x ："+ callBackResult.getData().getGoods_nums());
                            // Builds the item count line, so goods_nums "3" becomes "共 3 件".
                            tvCountNumber.setText("共 " + callBackResult.getData().getGoods_nums() + " 件");
                            // The two total lines are set only when price and count are both
                            // present. The "合计" line shows goods_price itself, not price times
                            // count, so price "10" with count "2" displays "合计 ¥ 10". The paid
                            // total comes separately from order_amount.
                            if (callBackResult.getData().getGoods_price() != null && callBackResult.getData().getGoods_nums() != null) {
                                tvCountPrice.setText("合计" + " ¥ " + callBackResult.getData().getGoods_price());//合计
                                tvOrderCount.setText("订单支付总金额:"+"  ¥ " + callBackResult.getData().getOrder_amount());//订单支付总金额
                            }


                            tvGoodPrice.setText("¥"+callBackResult.getData().getGoods_price());
                            // Red packet, points and coupon amounts are each shown as deductions
                            // with a "- ¥" prefix, using the server values as they arrive.
                            tvRedPack.setText("- ¥"+callBackResult.getData().getRedbox_money());
                            tvScoreDeduction.setText("- ¥"+callBackResult.getData().getUse_point_money());
                            tvCouple.setText("- ¥"+callBackResult.getData().getCoupon_money());
                            // The image field holds a path relative to the server root, so the
                            // root is prepended before Glide loads it.
                            GlideUitl.loadImg(mActivity, "https://www.farmshop.example/" + callBackResult.getData().getImg(), ivPic);//商品图片
                            //是否开发票显示
                            if (callBackResult.getData().getInvoice() != null) {
                                // Invoice "1" shows the divider and invoice container. Type "1"
                                // (ordinary invoice) then hides the proof block, and type "2" (VAT
                                // invoice) shows it. Any other invoice value hides the container,
                                // divider and proof block together.
                                if (callBackResult.getData().getInvoice().equals("1")) {
                                    viewInvoice.setVisibility(View.VISIBLE);
                                    llInvoiceContainer.setVisibility(View.VISIBLE);
                                    if (callBackResult.getData().getType().equals("1")) {
                                        tvInvoiceType.setText("发票类型:普通发票");//发票类型
                                        llProve.setVisibility(View.GONE);
                                    } else if (callBackResult.getData().getType().equals("2")) {
                                        tvInvoiceType.setText("发票类型:增值税发票");//发票类型
                                        llProve.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    llInvoiceContainer.setVisibility(View.GONE);
                                    viewInvoice.setVisibility(View.GONE);
                                    llProve.setVisibility(View.GONE);
                                }
                                // Title "1" is a personal invoice: the label is set only when
                                // user_name is present, and the company and tax-code lines are
                                // hidden. Title "2" is a company invoice: both lines are shown and
                                // filled when their fields are present, and the label reads "单位"
                                // only when a company name exists.
                                if (callBackResult.getData().getInvoice_title() != null) {
                                    if (callBackResult.getData().getInvoice_title().equals("1")) {
                                        if (callBackResult.getData().getUser_name() != null)
                                            tvInvoiceRaised.setText("发票抬头:个人");
                                        tvCompanyName.setVisibility(View.GONE);
                                        tvTaxPayerCode.setVisibility(View.GONE);
                                    } else if (callBackResult.getData().getInvoice_title().equals("2")) {
                                        tvCompanyName.setVisibility(View.VISIBLE);
                                        tvTaxPayerCode.setVisibility(View.VISIBLE);
                                        if ((callBackResult.getData().getCorporate_name() != null)) {
                                            tvCompanyName.setText("公司名称:" + callBackResult.getData().getCorporate_name().toString());
                                        }
                                        if ((callBackResult.getData().getTax_number() != null)) {
                                            tvTaxPayerCode.setText("纳税人识别码:" + callBackResult.getData().getTax_number().toString());
                                        }
                                        if (callBackResult.getData().getCorporate_name() != null) {
                                            tvInvoiceRaised.setText("发票抬头:单位");
                                        }

                                    }
                                } else {
                                    // With no invoice_title, the VAT qualification fields are
                                    // used. The fixed label set here is overwritten by unit_name a
                                    // few lines below when that field is present, so this order of
                                    // the two setText calls matters.
                                    tvInvoiceRaised.setText("发票抬头:增值资质");//发票抬头
                                    if (callBackResult.getData().getUnit_name() != null) {
                                        tvCompanyName.setText("公司名称:" + callBackResult.getData().getUnit_name().toString());
                                    }
                                    if ((callBackResult.getData().getTaxpayer() != null)) {
                                        tvTaxPayerCode.setText("纳税人识别码:" + callBackResult.getData().getTaxpayer().toString());
                                    }
                                    if (callBackResult.getData().getUnit_name() != null)
                                        tvInvoiceRaised.setText("发票抬头:" + callBackResult.getData().getUnit_name());//发票抬头

                                    // The opening-bank name goes into tvBankAccount, whose
                                    // visibility follows open_bank, while the account number goes
                                    // into tvOpenBank. Keep this pairing in mind when changing the
                                    // layout or these fields.
                                    if (callBackResult.getData().getOpen_bank() != null) {
                                        tvBankAccount.setVisibility(View.VISIBLE);
                                        tvBankAccount.setText("开户银行名称:" + callBackResult.getData().getOpen_bank());
                                    }else{
                                        tvBankAccount.setVisibility(View.GONE);
                                    }



                                    if (callBackResult.getData().getBank_account() != null)
                                        tvOpenBank.setText("银行账户:" + callBackResult.getData().getBank_account());

                                    // The business licence and taxpayer certificate paths are also
                                    // relative to the server root. Each image row is hidden when
                                    // its path is null. These loads use MyApplication.context
                                    // rather than mActivity.
                                    if (callBackResult.getData().getBusiness()!=null){
                                        llAd1.setVisibility(View.VISIBLE);
                                        GlideUitl.loadImg(MyApplication.context,"https://www.farmshop.example/"+callBackResult.getData().getBusiness(),ivAdd1);
                                    }else {
                                        llAd1.setVisibility(View.GONE);
                                    }
                                    if (callBackResult.getData().getTaxpayer_cert()!=null){
                                        llAd2.setVisibility(View.VISIBLE);
                                        GlideUitl.loadImg(MyApplication.context,"https://www.farmshop.example/"+callBackResult.getData().getTaxpayer_cert(),ivAdd2);
                                    }else {
                                        llAd2.setVisibility(View.GONE);
                                    }

                                }


                                // The invoice content code maps 1 to item details, 2 to rice, 3 to
                                // eggs, 4 to vegetables and 5 to e-voucher. An unlisted code or a
                                // null value leaves tvInvoiceContent unchanged.
                                Object invoice_content = callBackResult.getData().getInvoice_content();
                                if (invoice_content!=null){
                                    switch (invoice_content.toString()) {
                                        case "1":
                                            tvInvoiceContent.setText("发票内容:商品明细");//发票内容
                                            break;
                                        case "2":
                                            tvInvoiceContent.setText("发票内容:米");//发票内容
                                            break;
                                        case "3":
                                            tvInvoiceContent.setText("发票内容:蛋");//发票内容
                                            break;
                                        case "4":
                                            tvInvoiceContent.setText("发票内容:蔬菜");//发票内容
                                            break;
                                        case "5":
                                            tvInvoiceContent.setText("发票内容:电子券");//发票内容
                                            break;
                                    }
                                }

                                // The invoice status code maps 1 to not issued, 2 issuing, 3
                                // issued, 4 sent and 5 no invoice needed. Other codes leave the
                                // text as it was.
                                Object invoice_status = callBackResult.getData().getInvoice_status();
                                if (invoice_status!=null){
                                    switch (invoice_status.toString()) {
                                        case "1":
                                            tvInvoiceStatus.setText("发票状态:未开票");//发票状态
                                            break;
                                        case "2":
                                            tvInvoiceStatus.setText("发票状态:开票中");//发票状态
                                            break;
                                        case "3":
                                            tvInvoiceStatus.setText("发票状态:已开票");//发票状态
                                            break;
                                        case "4":
                                            tvInvoiceStatus.setText("发票状态:已寄送");//发票状态
                                            break;
                                        case "5":
                                            tvInvoiceStatus.setText("发票状态:无需开发票");//发票状态
                                            break;
                                    }
                                }
                                if ((callBackResult.getData().getUser_name() != null)) {
                                    tvAcceptName.setText("收票人姓名:" + callBackResult.getData().getUser_name().toString());
                                }
                                if ((callBackResult.getData().getMoibel() != null)) {
                                    tvAcceptPhone.setText("收票人电话:" + callBackResult.getData().getMoibel().toString());
                                }
                                // Reuses addMsg from the shipping address step above, which must
                                // run first in this callback. When the region parts were
                                // incomplete, addMsg is null and getAdderss supplies the receiver
                                // address instead.
                                if (!TextUtils.isEmpty(addMsg)) {
                                    tvAcceptAddress.setText("收票人地址:" + addMsg);
                                } else if (callBackResult.getData().getAdderss() != null) {
                                    tvAcceptAddress.setText("收票人地址:" + callBackResult.getData().getAdderss().toString());
                                }

                            }

                            // These order info lines are filled whether or not the invoice block
                            // was shown.
                            if (callBackResult.getData().getOrder_no()!=null)
                                tvOrderNum.setText("订单编号:"+callBackResult.getData().getOrder_no());//订单编号
                            tvCreateTime.setText("创建时间:"+callBackResult.getData().getCreate_time());//创建时间
                            tvPayTime.setText("付款时间:"+callBackResult.getData().getPay_time());//付款时间
                            // The order time line reads the same create_time field as the creation
                            // time line above, so both always show the same value.
                            tvOrderTime.setText("下单时间:"+callBackResult.getData().getCreate_time());//下单时间

                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }
                }
            });
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, and it closes the screen.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Unlike the order request, this one shows no progress dialog. A failure only shows a toast
     * and leaves tvTime as it is.
     */
    public void loadLogisticDetails(String id) {
        if (id!=null){
            userId = SharePrefsHelper.getString("UserId", "");
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myorderapp&action=freight")
                    .addParams("user_id", userId).addParams("id", id).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));

                }

                @Override
                public void onResponse(String response, int id) {
                    OrderLogisticDetails callBackResult = GsonUtil.parseJsonToBean(response, OrderLogisticDetails.class);
                    LogUtil.d(response);
                    if (callBackResult != null) {
                        // Code 500 is handled like 200 here, so both go on to the logistics list
                        // check. Any other code shows the server message and hides the time.
                        if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                            // The list must be non-null and non-empty, and its first entry must be
                            // non-null. Otherwise the time view is hidden.
                            if (callBackResult.getData().getLogistics()!=null&&!callBackResult.getData().getLogistics().isEmpty()&&callBackResult.getData().getLogistics().get(0)!=null){
                                int size = callBackResult.getData().getLogistics().size();
                                // The entry at index size-1 supplies both the station and the
                                // time, so with three entries index 2 is shown.
                                tvDeliverType.setText(callBackResult.getData().getLogistics().get(size-1).getStation());
                                tvTime.setText(callBackResult.getData().getLogistics().get(size-1).getTime());
                            }else {
                                tvTime.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                            tvTime.setVisibility(View.GONE);
                        }
                    } else {
                        // An unparseable response hides the time view without a toast, unlike the
                        // order request, which reports request failure.
                        tvTime.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
