/*
 * Shows a cancel screen for one order passed in by intent, fetches its refund details from the
 * server, works out and shows a penalty and a refund amount, then submits the cancellation.
 * onCreate calls iniDate, which reads the intent extras and, when the order has an id, calls
 * loadCancleOrder. Its response fills the money fields and then calls initView to fill the order
 * views. A confirm tap runs loadCancleOrderCheck, which on code 200 or 500 calls
 * loadCancleOrderConfirm. That method needs a reason picked through showSelectReason, posts every
 * stored field, closes the screen and posts a refresh event chosen by type.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.CancelOrderDateBean;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.bean.UpdatePayMethosBean;
import com.dalvotec.dalvotec.event.RefreshAllOrderEvent;
import com.dalvotec.dalvotec.event.RefreshDeliveryOrderEvent;
import com.dalvotec.dalvotec.event.RefreshPayOrderEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_eleCode)
    LinearLayout llEleCode;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.view_order)
    View viewOrder;
    @BindView(R.id.tv_count_number)
    TextView tvCountNumber;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_order_container)
    LinearLayout llOrderContainer;
    @BindView(R.id.tv_orderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_otherPay)
    TextView tvOtherPay;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_demage)
    TextView tvDemage;
    @BindView(R.id.tv_returnCount)
    TextView tvReturnCount;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.ll_other_pay)
    LinearLayout llOtherPay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Picker labels filled in iniDate; the chosen index goes into reasonType and is sent to the
     * server as reasonType + 1.
     */
    private ArrayList<String> reasonlist = new ArrayList<>();
    //取消订单的原因
    private int reasonType = -1;
    /**
     * Last parsed response of loadCancleOrder; the callbacks of the check and confirm requests
     * declare locals of the same name that hide this field.
     */
    private CancelOrderDateBean callBackResult;
    private String userId;
    private GoodsArray goodsArray;
    private MineAllOrdersBeans.DataBean bean;
    /**
     * From the intent extra "type", default 1; after a successful cancel it picks the event to
     * post: 1 all orders, 2 pay orders, 3 delivery orders, any other value posts nothing.
     */
    private int type = 1;
    /**
     * Stays empty unless initView finds a goods id on bean, and initView runs only after a good
     * loadCancleOrder response.
     */
    private String goodId = "";
    private String orderId;
    /**
     * Copies of the server's is_nowsell and is_getticket flags, kept only to be sent back on
     * confirm.
     */
    private String isNowsell = "";
    private String isGetticket = "";
    //优惠券支付的钱
    private String couponMoney = "";
    //其他渠道支付的钱
    private String orderAmount = "";
    //退款金额
    private Double refundMoney = 0.00;
    //违约金金额
    private Double damage = 0.00;
    /**
     * Penalty based on payable amount: (payable_amount - redbox_money) * 0.1, the counterpart of
     * damage, which uses real_amount.
     */
    private Double damages = 0.00;
    /**
     * real_amount minus redbox_money, sent as "amount".
     */
    private Double amount = 0.00;
    /**
     * First set to payable_amount minus redbox_money, then overwritten in loadCancleOrder by a
     * derived value before being sent as "amounts".
     */
    private Double amounts = 0.00;
    //订单应支付金额
    private Double payableAmount = 0.00;
    /**
     * Order number from the loadCancleOrder response, set in initView; sent empty if the response
     * has none.
     */
    private String orderNo = "";

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and iniDate runs
     * last because its network callback writes to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        // initView passes mActivity to the image loader as its context.
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        ButterKnife.bind(this);
        BackgroudUtil.hideSoftKeyboard(this);
        iniDate();
    }


    /**
     * Reads the extras and starts the first request. If bean is null or has an empty id, no
     * request runs, orderId stays null and a confirm tap only shows a failure toast.
     */
    private void iniDate() {
        type = getIntent().getIntExtra("type", 1);
        goodsArray = (GoodsArray) getIntent().getSerializableExtra("goodArray");
        bean = (MineAllOrdersBeans.DataBean) getIntent().getSerializableExtra("bean");
        LogUtil.e("取消订单页面数据", bean + "");
        // Clearing first keeps the list at exactly five labels even if this runs more than once.
        reasonlist.clear();
        reasonlist.add("商品买错了");
        reasonlist.add("不想要了");
        reasonlist.add("一直未发货");
        reasonlist.add("换其它商品");
        reasonlist.add("其他原因");
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            orderId = bean.getId();
            loadCancleOrder(orderId);
        }
    }

    /**
     * Fills goods and order views; dataBean is the data part of the loadCancleOrder response. The
     * name comes from goodsArray, and price, count and image come from bean.
     */
    private void initView(CancelOrderDateBean.DataBean dataBean) {
        if (goodsArray != null) {
            tvName.setText(goodsArray.getName());
        }
        if (bean != null) {
            tvPrice.setText("¥：" + bean.getGoods_price());
            tvNumber.setText("x ：" + bean.getGoods_nums());
            tvCountNumber.setText("共 " + bean.getGoods_nums() + "件");
            // Both strings must parse as numbers. Example: price "12.5" and count "2" give a total
            // of 25.0.
            if (bean.getGoods_price() != null && bean.getGoods_nums() != null) {
                double total = Util.multiply(Double.valueOf(bean.getGoods_price()), Double.valueOf(bean.getGoods_nums()));
                tvCountPrice.setText("¥ " + total);
            }
            if (bean.getGoods_id() != null) {
                goodId = bean.getGoods_id();
            }
            // The image path from bean is appended to the server base address.
            GlideUitl.loadImg(mActivity, "https://www.shop.example/" + bean.getImg(), ivPic);
        }
        if (dataBean != null) {
            if (dataBean.getOrder_no() != null) {
                orderNo=dataBean.getOrder_no();
                tvCode.setText(dataBean.getOrder_no());
            }
            // Maps the status code to a label; a code not listed leaves tvType unchanged. A switch
            // on a String needs status to be non-null.
            String status = dataBean.getStatus();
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
                    tvType.setText("生成电子券");
                    break;
            }
        }
    }

    /**
     * Left empty; this screen loads through iniDate instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * Back closes the screen, the reason row opens the picker, and confirm starts the
     * check-then-confirm chain only when iniDate set orderId.
     */
    @OnClick({R.id.iv_back, R.id.ll_other_pay, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_other_pay:
                showSelectReason();
                break;
            case R.id.tv_confirm:
                if (orderId != null) {
                    loadCancleOrderCheck(orderId);
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                break;
        }
    }

    /**
     * Builds a new picker on each tap. The selected first-column index is used both to read the
     * label from reasonlist and as reasonType, which stays -1 until a pick is made.
     */
    private void showSelectReason() {
        OptionsPickerView option = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String reason = reasonlist.get(options1);
                tvCancelReason.setText(reason);
                reasonType = options1;
            }
        }).setTitleText("支付类型")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        option.setPicker(reasonlist);
        option.show();
    }


    /**
     * 加载订单的退款信息并计算违约金与退款金额
     *
     * @param orderId 订单id
     */
    public void loadCancleOrder(String orderId) {
        showProgressDialog();
        // User id is read from shared preferences on each call; an empty string is used when none
        // is stored.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=cancel_order")
                .addParams("user_id", userId)
                .addParams("id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before parsing so it closes on every path below.
                        dismissProgressDialog();
                        callBackResult = GsonUtil.parseJsonToBean(response, CancelOrderDateBean.class);
                        if (callBackResult != null) {
                            // Codes 200 and 500 both count as success, as long as data is present;
                            // any other result shows the server message.
                            if ((200 == callBackResult.getCode() || 500 == callBackResult.getCode()) && callBackResult.getData() != null) {
                                String is_nowsell = callBackResult.getData().getIs_nowsell();
                                String is_getticket = callBackResult.getData().getIs_getticket();
                                // is_nowsell "1" means no penalty: the refund is a base minus
                                // redbox_money, shown as 0.0 when not positive, and the penalty
                                // view is hidden. Both flags must be non-null for equals.
                                if (is_nowsell.equals("1")) {
                                    if (is_getticket.equals("1")) {
                                        // With is_getticket "1" the base is payable_amount.
                                        // Example: payable 100 and redbox 20 show a refund of 80.
                                        if (Double.parseDouble(callBackResult.getData().getPayable_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money()) > 0) {
                                            tvReturnCount.setText("实际退款金额:" + UIUtil.doubleToString(Double.parseDouble(callBackResult.getData().getPayable_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money())));
                                        } else {
                                            tvReturnCount.setText("实际退款金额0.0");
                                        }
                                    } else {
                                        // Otherwise the base is real_amount minus use_point_money.
                                        // Example: real 100, redbox 10 and points 5 show 85.
                                        if (Double.parseDouble(callBackResult.getData().getReal_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money()) - Double.parseDouble(callBackResult.getData().getUse_point_money()) > 0) {
                                            tvReturnCount.setText("实际退款金额:" + UIUtil.doubleToString(Double.parseDouble(callBackResult.getData().getReal_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money()) - Double.parseDouble(callBackResult.getData().getUse_point_money())));
                                        } else {
                                            tvReturnCount.setText("实际退款金额0.0");
                                        }
                                    }
                                    tvDemage.setVisibility(View.GONE);
                                } else {
                                    // Penalty branch: the penalty shown is 10% of the same base
                                    // used above. Example: payable 100 and redbox 20 show a
                                    // penalty of 8.
                                    tvDemage.setVisibility(View.VISIBLE);
                                    if (is_getticket.equals("1")) {
                                        tvDemage.setText("违约金:" + UIUtil.doubleToString((Double.parseDouble(callBackResult.getData().getPayable_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.1));
                                    } else {
                                        tvDemage.setText("违约金:" + UIUtil.doubleToString((Double.parseDouble(callBackResult.getData().getReal_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money()) - Double.parseDouble(callBackResult.getData().getUse_point_money())) * 0.1));
                                    }
                                    if (is_getticket.equals("1")) {
                                        Double payable_amount = Double.parseDouble(callBackResult.getData().getPayable_amount());
                                        // The guard tests payable * 0.9 - redbox > 0, but the
                                        // refund shown is payable - (payable - redbox) * 0.1 -
                                        // redbox. Example: payable 100 and redbox 20 pass the
                                        // guard (70) and show 100 - 8 - 20 = 72.
                                        if ((payable_amount - payable_amount * 0.1) - Double.parseDouble(callBackResult.getData().getRedbox_money()) > 0) {
                                            tvReturnCount.setText("实际退款金额:" + UIUtil.doubleToString(payable_amount - (payable_amount - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.1 - Double.parseDouble(callBackResult.getData().getRedbox_money())));
                                        } else {
                                            tvReturnCount.setText("实际退款金额0.0");
                                        }
                                    } else {
                                        // complex_money is computed here but not read afterwards.
                                        Double real_amount = Double.parseDouble(callBackResult.getData().getReal_amount());
                                        Double complex_money = Double.parseDouble(callBackResult.getData().getReal_amount()) - Double.parseDouble(callBackResult.getData().getUse_point_money());
                                        // Checked in order: points and redbox both positive, then
                                        // points only, then redbox only with a guard. Example:
                                        // real 100, points 10 and redbox 20 give 100 - 7 - 10 - 20
                                        // = 63. The first two branches show their value with no
                                        // positive check.
                                        if (Double.parseDouble(callBackResult.getData().getUse_point_money()) > 0 && Double.parseDouble(callBackResult.getData().getRedbox_money()) > 0) {
                                            tvReturnCount.setText("实际退款金额:" + UIUtil.doubleToString(real_amount - (real_amount - Double.parseDouble(callBackResult.getData().getUse_point_money()) - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.1 - Double.parseDouble(callBackResult.getData().getUse_point_money()) - Double.parseDouble(callBackResult.getData().getRedbox_money())));
                                        } else if (Double.parseDouble(callBackResult.getData().getUse_point_money()) > 0) {
                                            // Points only. Example: real 100 and points 10 give
                                            // 100 - 9 - 10 = 81.
                                            tvReturnCount.setText("实际退款金额:" + UIUtil.doubleToString(real_amount - (real_amount - Double.parseDouble(callBackResult.getData().getUse_point_money())) * 0.1 - Double.parseDouble(callBackResult.getData().getUse_point_money())));
                                        } else if ((real_amount - real_amount * 0.1) - Double.parseDouble(callBackResult.getData().getRedbox_money()) > 0) {
                                            // Redbox only, or neither. Example: real 100 and
                                            // redbox 0 pass the guard (90) and show 100 - 10 = 90.
                                            tvReturnCount.setText("实际退款金额:" + UIUtil.doubleToString(real_amount - (real_amount - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.1 - Double.parseDouble(callBackResult.getData().getRedbox_money())));
                                        } else {
                                            tvReturnCount.setText("实际退款金额0.0");
                                        }
                                    }
                                }
                                // Summary lines show the server strings as they are, except
                                // order_amount, which is parsed first, so "50" is shown as "50.0".
                                tvOrderMoney.setText("订单金额:" + callBackResult.getData().getPayable_amount());
                                tvCoupon.setText("域农券支付:" + callBackResult.getData().getCoupon_money());
                                tvOtherPay.setText("其它渠道支付:" + Double.parseDouble(callBackResult.getData().getOrder_amount()));
                                tvScore.setText("积分支付:" + callBackResult.getData().getUse_point_money());
                                // From here the values sent by loadCancleOrderConfirm are stored.
                                // Example: real 100 and redbox 20 set refundMoney to 100 and
                                // damage to 8.
                                if (!TextUtils.isEmpty(callBackResult.getData().getReal_amount())) {
                                    refundMoney = Double.parseDouble(callBackResult.getData().getReal_amount());
                                    damage = (Double.parseDouble(callBackResult.getData().getReal_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.1;
                                }
                                if (!TextUtils.isEmpty(callBackResult.getData().getPayable_amount())) {
                                    payableAmount = Double.parseDouble(callBackResult.getData().getPayable_amount());
                                    damages = (Double.parseDouble(callBackResult.getData().getPayable_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.1;
                                }
                                if (!TextUtils.isEmpty(callBackResult.getData().getReal_amount())) {
                                    amount = Double.parseDouble(callBackResult.getData().getReal_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money());
                                }
                                if (!TextUtils.isEmpty(callBackResult.getData().getPayable_amount())) {
                                    amounts = Double.parseDouble(callBackResult.getData().getPayable_amount()) - Double.parseDouble(callBackResult.getData().getRedbox_money());
                                }
                                // With a = payable - redbox, amounts becomes UIUtil.to2Dot of (a -
                                // (a - redbox) * 0.1 - redbox) * 0.9. Example: payable 100 and
                                // redbox 20 give a = 80 and (80 - 6 - 20) * 0.9 = 48.6 before
                                // to2Dot.
                                if (amounts != null) {
                                    amounts = UIUtil.to2Dot((amounts - (amounts - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.1 - Double.parseDouble(callBackResult.getData().getRedbox_money())) * 0.9);
                                }
                                // String fields are updated only when the server value is
                                // non-empty; otherwise they keep their earlier value, the empty
                                // default on first load.
                                if (!TextUtils.isEmpty(callBackResult.getData().getIs_nowsell())) {
                                    isNowsell = callBackResult.getData().getIs_nowsell();
                                }
                                if (!TextUtils.isEmpty(callBackResult.getData().getIs_getticket())) {
                                    isGetticket = callBackResult.getData().getIs_getticket();
                                }
                                if (!TextUtils.isEmpty(callBackResult.getData().getCoupon_money())) {
                                    couponMoney = callBackResult.getData().getCoupon_money();
                                }
                                if (!TextUtils.isEmpty(callBackResult.getData().getOrder_amount())) {
                                    orderAmount = callBackResult.getData().getOrder_amount();
                                }
                                // Runs last, and it is what sets orderNo and goodId for the
                                // confirm request.
                                initView(callBackResult.getData());
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }


    /**
     * 检查订单能否取消，可以则提交取消
     *
     * @param orderId 订单id
     */
    public void loadCancleOrderCheck(String orderId) {
        // Asks the server whether the order can be cancelled and, on code 200 or 500, continues to
        // loadCancleOrderConfirm; any other code shows the server message and stops.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=cancel_orderref")
                .addParams("user_id", userId)
                .addParams("order_id", orderId)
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
                        UpdatePayMethosBean callBackResult = GsonUtil.parseJsonToBean(response, UpdatePayMethosBean.class);
                        // Logs the raw response before it is checked.
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                loadCancleOrderConfirm();
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    /**
     * 提交取消订单
     */
    public void loadCancleOrderConfirm() {
        // The reason is checked only after the server check succeeds, so the check request runs
        // even when no reason was picked yet.
        if (reasonType == -1) {
            ToastUtil.showToast("请选择退货原因");
        } else {
            showProgressDialog();
            userId = SharePrefsHelper.getString("UserId", "");
            // Sends the values stored by loadCancleOrder and initView. Doubles become strings by
            // concatenation, so 8 is sent as "8.0", and the first reason label is sent as
            // refundcause "1".
            OkHttpUtils.post()
                    .url("https://www.shop.example/index.php?controller=myorderapp&action=CancellationOrder")
                    .addParams("user_id", userId)
                    .addParams("order_id", orderId)
                    .addParams("order_no",orderNo)
                    .addParams("goods_id", goodId)
                    .addParams("refundcause", (reasonType + 1) + "")
                    .addParams("damage", damage + "")
                    .addParams("damages", damages + "")
                    .addParams("amount", amount + "")
                    .addParams("amounts", amounts + "")
                    .addParams("real_amount", refundMoney + "")
                    .addParams("payable_amount", payableAmount + "")
                    .addParams("is_nowsell", isNowsell)
                    .addParams("is_getticket", isGetticket)
                    .addParams("is_getticket", isGetticket)
                    .addParams("coupon_money", couponMoney)
                    .addParams("order_amount", orderAmount)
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
                            CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                            // An unparseable response shows a generic failure and returns without
                            // closing the screen.
                            if (callBackResult == null) {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                                return;
                            }
                            // finish() only requests closing, so the rest of this callback still
                            // runs and posts the refresh event for the order list that opened this
                            // screen.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                ToastUtil.showToast(callBackResult.getMassage());
                                finish();
                                switch (type) {
                                    case 1:
                                        EventBus.getDefault().post(new RefreshAllOrderEvent(true));
                                        break;
                                    case 2:
                                        EventBus.getDefault().post(new RefreshPayOrderEvent(true));
                                        break;
                                    case 3:
                                        EventBus.getDefault().post(new RefreshDeliveryOrderEvent(true));
                                        break;
                                }
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        }
                    });
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
