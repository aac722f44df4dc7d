/*
 * Shows an order's confirmation screen and starts payment for it. initDate fills the product and
 * order views from the order summary passed in the Intent, then loadOrdersDetails fetches full
 * details from the server into callBackResult and may replace payType. Tapping submit opens a
 * bottom sheet. Confirming it runs two chained requests: orderRechargePost saves the chosen pay
 * type, and on success orderRechargeUpdate asks for payment data. That data leads to the
 * prepaid-deposit success screen, Alipay or WeChat Pay. Both payment requests read
 * callBackResult.getData(), so they are only reached after the detail response has produced data.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.bean.MyOrderDetailsBean;
import com.dalvotec.dalvotec.bean.PaySuccessDateBean;
import com.dalvotec.dalvotec.bean.UpdatePayMethosBean;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.bean.alipay.AliPayResult;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.PayUtils;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * The activity reads its input from two Intent extras: the String "type" and the Serializable
 * "dateBean" (a MineAllOrdersBeans.DataBean). If "dateBean" is missing, no view is filled, no
 * request is sent, and submit only shows a failure toast.
 */
public class ConfirmationOrderActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    //个人的布局
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.ll_eleCode)
    LinearLayout llEleCode;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    //支付方式布局
    @BindView(R.id.ll_other_payMethod)
    LinearLayout llOtherPayMethod;
    //串码支付的布局
    @BindView(R.id.ll_other_pay)
    LinearLayout llOtherPay;
    //收货人信息的字控件
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;
    //公司收货信息控件
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_company_receiver)
    EditText etCompanyReceiver;
    //其他布局
    @BindView(R.id.et_message)
    EditText etMessage;
    //商品信息控件
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_count_number)
    TextView tvCountNumber;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    //订单信息布局
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_placeOrderTime)
    TextView tvPlaceOrderTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_company_content)
    TextView tvCompanyContent;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    /**
     * Static handle to the most recently created instance, set in onCreate and cleared when that
     * instance is destroyed; other classes can reach this screen through it.
     */
    public static ConfirmationOrderActivity instance = null;
    //数据
    private String type;//购买类型
    /**
     * This is the order summary from the Intent. Its goods_array JSON is also reused for the
     * product name when the detail response arrives.
     */
    private MineAllOrdersBeans.DataBean callBackDateBean;
    /**
     * This holds the joined address text. It is only set when all five address parts in the detail
     * response are non-null.
     */
    public String addMsg;
    /**
     * This is null until a detail response parses. Both payment requests dereference its
     * getData(), so the confirm button checks it first.
     */
    public MyOrderDetailsBean callBackResult;
    /**
     * This is read again from preferences, with "" as the default, before each request, so a
     * change to the stored id takes effect on the next call.
     */
    private String userId;
    // 支付界面
    private ArrayList<String> paylist = new ArrayList<>();
    /**
     * This is the pay-type code sent to the server: 1 = prepaid deposit, 20 = Alipay, 19 = WeChat.
     * It starts at 19, which matches the WeChat label, and the picker or the detail response can
     * replace it.
     */
    private int payType = 19;
    /**
     * This starts as "0" and is overwritten by the order's is_send when that value is non-null.
     * Confirm stores it in preferences under "ConfirmOrderType".
     */
    private String isSend = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The static handle points at the newest instance. onDestroy clears it only when it still
        // points at this one, so destroying an older instance cannot erase a newer one.
        instance = this;
        setContentView(R.layout.activity_confirmation_order);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // ButterKnife must bind before initDate, because initDate writes to the bound views
        // straight away.
        ButterKnife.bind(this);
        BackgroudUtil.hideSoftKeyboard(this);
        initDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The picker indexes of paylist (0 deposit, 1 Alipay, 2 WeChat) are mapped to pay-type codes
     * in showSelectPay. Reordering or adding entries here must be matched there. clear() keeps the
     * list at three entries if this method runs again.
     */
    private void initDate() {
        paylist.clear();
        paylist.add("预存款支付");
        paylist.add("支付宝");
        paylist.add("微信");
        type = getIntent().getStringExtra("type");
        callBackDateBean = (MineAllOrdersBeans.DataBean) getIntent().getSerializableExtra("dateBean");
        // Everything that follows, including the detail request, runs only when the summary extra
        // is present.
        if (callBackDateBean != null) {
            loadOrdersDetails(callBackDateBean.getId());

            // These views are filled straight from the summary, so they show content before the
            // network reply. Price and quantity are joined as strings, for example "¥：" plus
            // "12.50".
            tvPrice.setText("¥：" + callBackDateBean.getGoods_price());
            tvNumber.setText("x ：" + callBackDateBean.getGoods_nums());
            tvCountNumber.setText("共 " + callBackDateBean.getGoods_nums() + "件");
            // An is_send value of "1" hides the llSelf section. Any other value, or a missing
            // value, leaves it visible.
            if (callBackDateBean.getIs_send() != "" && callBackDateBean.getIs_send() != null) {
                if (callBackDateBean.getIs_send().equals("1")) {
                    llSelf.setVisibility(View.GONE);
                }
            }
            // Both the count-price view and the total-amount view show payable_amount. The first
            // is guarded by goods_price, the second by payable_amount itself.
            if (callBackDateBean.getGoods_price() != null) {
                tvCountPrice.setText("¥ " + callBackDateBean.getPayable_amount());
            }
            if (callBackDateBean.getPayable_amount() != null) {
                tvTotalAmount.setText("¥ " + callBackDateBean.getPayable_amount());
            }
            if (callBackDateBean.getIs_send() != null) {
                isSend = callBackDateBean.getIs_send();
            }
            if (callBackDateBean.getOrder_no() != null) {
                tvCode.setText(callBackDateBean.getOrder_no());
            }

            // The bean's img value is treated as a relative path and appended to the site root to
            // build the full image URL.
            GlideUitl.loadImg(mActivity, "https://www.farmshop.example/" + callBackDateBean.getImg(), ivPic);
            // goods_array holds a JSON string. Only the parsed object's name is used. If parsing
            // returns null, the name view is left unchanged.
            GoodsArray goodsArray = GsonUtil.parseJsonToBean(callBackDateBean.getGoods_array(), GoodsArray.class);
            if (goodsArray != null) {
                tvGoodName.setText(goodsArray.getName());
            }
            // Each status code maps to a label. For example "3" gives the cancelled label and "21"
            // gives the e-voucher label. An unknown code leaves tvType as it was. The detail
            // response later repeats the same mapping.
            String status = callBackDateBean.getStatus();
            switch (status) {
                case Constants.STATUS_1:
                    tvType.setText("生成订单");
                    break;
                case Constants.STATUS_2:
                    tvType.setText("支付订单");
                    break;
                case Constants.STATUS_3:
                    tvType.setText("取消订单");
                    break;
                case Constants.STATUS_4:
                    tvType.setText("作废订单");
                    break;
                case Constants.STATUS_5:
                    tvType.setText("完成订单");
                    break;
                case Constants.STATUS_6:
                    tvType.setText("退款");
                    break;
                case Constants.STATUS_7:
                    tvType.setText("部分退款");
                    break;
                case Constants.STATUS_21:
                    tvType.setText("生成电子券");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Only three views are wired here: back closes the screen, submit opens the payment sheet, and
     * the pay-method row opens the picker.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_other_payMethod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The sheet needs the summary bean for the amount and stock-up time. Without it
                // the user only gets a failure toast.
                if (callBackDateBean != null) {
                    showPayWindow(callBackDateBean);
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                break;
            case R.id.ll_other_payMethod:
                showSelectPay();
                break;
            default:
                break;
        }
    }

    /**
     * A one-column picker over paylist. The chosen text goes straight into tvPayWay, and the index
     * is converted to a server pay-type code.
     */
    private void showSelectPay() {
        OptionsPickerView option = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String pay = paylist.get(options1);
                tvPayWay.setText(pay);
                // Example: picking index 1 ("支付宝") sets payType to 20. An index outside 0 to 2
                // leaves the earlier code in place, even though the label has already changed.
                switch (options1) {
                    case 0:
                        payType = 1;
                        break;
                    case 1:
                        payType = 20;
                        break;
                    case 2:
                        payType = 19;
                        break;
                    default:
                        break;
                }
            }
        })
                .setTitleText("支付类型")
                .setTitleSize(16)
                .setDividerColor(getResources().getColor(R.color.bg_color))
                .setContentTextSize(16)
                .setSubmitColor(getResources().getColor(R.color.bg_color))
                .setSubCalSize(16)
                .setCancelColor(getResources().getColor(R.color.bg_color))
                .build();
        option.setPicker(paylist);
        option.show();
    }

    /**
     * The sheet is built fresh on every submit tap, from a separate layout. Its local views
     * (tvNumber and others) hide the activity's fields with the same names inside this method.
     */
    private void showPayWindow(MineAllOrdersBeans.DataBean dataBean) {
        PopupWindow popWindow = new PopupWindow(mActivity);
        View view = View.inflate(mActivity, R.layout.layout_pay_window, null);
        popWindow.setContentView(view);
        TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        LinearLayout llTime = (LinearLayout) view.findViewById(R.id.ll_time);
        TextView tvDeliver = (TextView) view.findViewById(R.id.tv_deliver);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvBalance = (TextView) view.findViewById(R.id.tv_balance);

        // 订单详情可能尚未加载成功
        if (callBackResult != null && callBackResult.getData() != null) {
            tvNumber.setText(callBackResult.getData().getOrder_no());
        }
        // A blank or null stock-up time hides the whole time row. Otherwise it is shown with a day
        // suffix, for example "3" becomes "3天".
        tvAmount.setText(dataBean.getPayable_amount());
        if (!TextUtils.isEmpty(dataBean.getStockup_time())) {
            tvTime.setText(dataBean.getStockup_time() + "天");
        } else {
            llTime.setVisibility(View.GONE);
        }
        // payType is an int, but the constants are strings, so it is turned into text before the
        // switch. Example: 20 becomes "20", which shows the Alipay label. An unknown code leaves
        // the balance text as it is in the layout.
        String pay_type = payType + "";
        switch (pay_type) {
            case Constants.PAY_TYPE_1:
                tvBalance.setText("预存款");
                break;
            case Constants.PAY_TYPE_20:
                tvBalance.setText("支付宝");
                break;
            case Constants.PAY_TYPE_19:
                tvBalance.setText("微信");
                break;
            default:
                break;
        }
        // The sheet is anchored to the bottom of the decor view. Its y offset is the bottom bar
        // height returned by WindowHeightUtils, minus 10 pixels, and it spans the full screen
        // width.
        int height = WindowHeightUtils.getBottomStatusHeight(mActivity);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(mActivity.getResources().getDisplayMetrics().widthPixels);
        // The window is dimmed to 0.5 while the sheet is open. The dismiss listener below restores
        // it to 1, whether the sheet was closed by the close icon, by confirm, or any other way.
        BackgroudUtil.setBackground(mActivity, 0.5f);
        popWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, height - 10);
        //点击关闭按钮
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        //点击确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment only starts when the detail data has loaded, because orderRechargePost
                // and orderRechargeUpdate both read callBackResult.getData().
                if (callBackResult != null && callBackResult.getData() != null) {
                    SharePrefsHelper.putString("ConfirmOrderType", isSend);
                    orderRechargePost();
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                // This runs right away, whether or not a request was sent. If the requests later
                // succeed, orderRechargeUpdate replaces this value with "4".
                SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE", type);
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(mActivity, 1f);
            }
        });
    }

    /**
     * initDate only calls this after checking that callBackDateBean is non-null, and the success
     * path below depends on that when it re-parses goods_array. A null oid does nothing: no
     * progress dialog and no request.
     */
    public void loadOrdersDetails(String oid) {
        if (oid != null) {
            showProgressDialog();
            userId = SharePrefsHelper.getString("UserId", "");
            OkHttpUtils
                    .post()
                    .url("https://www.farmshop.example/index.php?controller=myorderapp&action=order_details")
                    .addParams(Constants.USER_ID, userId)
                    .addParams("id", oid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialog();
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissProgressDialog();
                            // Each response replaces callBackResult. The payment actions then use
                            // whatever the latest reply parsed to, and a reply that fails to parse
                            // sets it to null.
                            callBackResult = GsonUtil.parseJsonToBean(response, MyOrderDetailsBean.class);
                            LogUtil.d(response);
                            if (callBackResult != null) {
                                // A 500 code that carries data also takes the display path, the
                                // same as 200; any other reply only shows an empty-data toast.
                                if ((Constants.SUCCESS == callBackResult.getCode() || Constants.ERROR == callBackResult.getCode()) && callBackResult.getData() != null) {
                                    if (callBackResult.getData().getPay_type() != null) {
                                        // The server's stored pay type replaces the current
                                        // payType, including a choice the user made in the picker
                                        // before this reply arrived. For example, pay_type "1"
                                        // sets payType to 1 and shows the deposit label.
                                        payType = Integer.parseInt(callBackResult.getData().getPay_type());
                                        switch (callBackResult.getData().getPay_type()) {
                                            case Constants.PAY_TYPE_1:
                                                tvPayWay.setText("预存款");
                                                break;
                                            case Constants.PAY_TYPE_20:
                                                tvPayWay.setText("支付宝");
                                                break;
                                            case Constants.PAY_TYPE_19:
                                                tvPayWay.setText("微信");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    tvOrderNum.setText(callBackResult.getData().getOrder_no());
                                    tvCreateTime.setText(callBackResult.getData().getCreate_time());
                                    // The address is built by joining all five region strings with
                                    // no separator, for example province + city + area + town +
                                    // village. If any part is null, the single address field is
                                    // used instead. If that is also null, tvAddress is left
                                    // unchanged.
                                    if (callBackResult.getData().getProvince_str() != null && callBackResult.getData().getCity_str() != null
                                            && callBackResult.getData().getArea_str() != null && callBackResult.getData().getTown_str() != null
                                            && callBackResult.getData().getVillage_str() != null) {
                                        addMsg = callBackResult.getData().getProvince_str() + callBackResult.getData().getCity_str()
                                                + callBackResult.getData().getArea_str() + callBackResult.getData().getTown_str()
                                                + callBackResult.getData().getVillage_str();
                                        tvAddress.setText("收货地址：" + addMsg);
                                    } else {
                                        if (callBackResult.getData().getAddress() != null) {
                                            tvAddress.setText("收货地址：" + callBackResult.getData().getAddress());
                                        }
                                    }
                                    if (callBackResult.getData().getAccept_name() != null) {
                                        tvName.setText(callBackResult.getData().getAccept_name());
                                    }
                                    if (callBackResult.getData().getAccept_mobile() != null) {
                                        tvPhone.setText(callBackResult.getData().getAccept_mobile());
                                    }
                                    if (callBackResult.getData().getOrder_no() != null) {
                                        tvCode.setText(callBackResult.getData().getOrder_no());
                                    }
                                    // This is the same status-to-label mapping as in initDate, now
                                    // driven by the server's status, so it replaces the label
                                    // taken from the summary.
                                    String status = callBackResult.getData().getStatus();
                                    switch (status) {
                                        case Constants.STATUS_1:
                                            tvType.setText("生成订单");
                                            break;
                                        case Constants.STATUS_2:
                                            tvType.setText("支付订单");
                                            break;
                                        case Constants.STATUS_3:
                                            tvType.setText("取消订单");
                                            break;
                                        case Constants.STATUS_4:
                                            tvType.setText("作废订单");
                                            break;
                                        case Constants.STATUS_5:
                                            tvType.setText("完成订单");
                                            break;
                                        case Constants.STATUS_6:
                                            tvType.setText("退款");
                                            break;
                                        case Constants.STATUS_7:
                                            tvType.setText("部分退款");
                                            break;
                                        case Constants.STATUS_21:
                                            tvType.setText("生成电子券");
                                            break;
                                        default:
                                            break;
                                    }
                                    GoodsArray goodsArray = GsonUtil.parseJsonToBean(callBackDateBean.getGoods_array(), GoodsArray.class);
                                    if (goodsArray != null) {
                                        tvGoodName.setText(goodsArray.getName());
                                    }
                                    // The order number and create time are written again here.
                                    // Place-order time is also filled from create_time, and pay
                                    // time from pay_time.
                                    if (callBackResult.getData().getOrder_no() != null) {
                                        tvOrderNum.setText(callBackResult.getData().getOrder_no());
                                    }
                                    tvCreateTime.setText(callBackResult.getData().getCreate_time());
                                    tvPayTime.setText(callBackResult.getData().getPay_time());
                                    tvPlaceOrderTime.setText(callBackResult.getData().getCreate_time());
                                } else {
                                    ToastUtil.showToast(getString(R.string.app_data_empty));
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        }
                    });
        }
    }

    /**
     * Step one of payment. It sends the order id and payType, under the parameter "id", so the
     * server records the chosen method. Only a 200 code moves on to orderRechargeUpdate. Any other
     * code shows the server's message, and a reply that cannot be parsed shows a generic service
     * error.
     */
    public void orderRechargePost() {//更新支付方式
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.farmshop.example/index.php?controller=myorderapp&action=update_orderpay")
                .addParams(Constants.USER_ID, userId)
                .addParams("order_id", callBackResult.getData().getId() + "")
                .addParams("id", payType + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_data_service_error));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d(response);
                        dismissProgressDialog();
                        UpdatePayMethosBean updatePayMethosBean = GsonUtil.parseJsonToBean(response, UpdatePayMethosBean.class);
                        if (updatePayMethosBean != null) {
                            if (Constants.SUCCESS == updatePayMethosBean.getCode()) {
                                orderRechargeUpdate();
                            } else {
                                ToastUtil.showToast(updatePayMethosBean.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_service_error));
                        }
                    }
                });
    }

    /**
     * Step two of payment. It requests payment data for the stored order id and order number with
     * the current payType. The reply is then parsed into a different bean type depending on that
     * pay type.
     */
    public void orderRechargeUpdate() {//生成支付信息
        // This overwrites the value the confirm click stored under the same key, so after this
        // point the key holds "4".
        SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE", "4");
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.farmshop.example/index.php?controller=paymentapp&action=OrderPay")
                .addParams(Constants.USER_ID, userId)
                .addParams("oid", callBackResult.getData().getId() + "")
                .addParams("order_no", callBackResult.getData().getOrder_no())
                .addParams("pay_type", payType + "")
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
                        // For a deposit payment (1), a reply with code 200 ends the payment here.
                        // The parsed bean is handed to PaySuccessActivity, and this screen closes.
                        if (payType == 1) {
                            PaySuccessDateBean paySuccessBean = GsonUtil.parseJsonToBean(response, PaySuccessDateBean.class);
                            if (paySuccessBean != null) {
                                if (paySuccessBean.getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", paySuccessBean);
                                    UIUtil.openActivity(ConfirmationOrderActivity.this, PaySuccessActivity.class, bundle);
                                    finish();
                                } else {
                                    ToastUtil.showToast(paySuccessBean.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        } else if (payType == 20) {
                            AliPayResult aliPayResult = GsonUtil.parseJsonToBean(response, AliPayResult.class);
                            if (aliPayResult != null) {
                                if (aliPayResult.getCode() == 200) {
                                    PayUtils.getInstance(ConfirmationOrderActivity.this).alipay(ConfirmationOrderActivity.this, aliPayResult.getData());
                                } else {
                                    ToastUtil.showToast(aliPayResult.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        } else {
                            WxInfo callBackResult = GsonUtil.parseJsonToBean(response, WxInfo.class);
                            if (callBackResult != null) {
                                if (callBackResult.getCode() == 200) {
                                    PayUtils.getInstance(ConfirmationOrderActivity.this).wechatPay(callBackResult);
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        }

                    }
                });
    }
    /**
     * Status and pay-type codes are strings because the server's status and pay_type fields are
     * compared as text in the switches. Response codes are ints. SUCCESS (200) is required by both
     * payment steps. ERROR (500) is also accepted, together with data, only by the detail display
     * path.
     */
    private static class Constants {
        public final static String STATUS_1 = "1";
        public final static String STATUS_2 = "2";
        public final static String STATUS_3 = "3";
        public final static String STATUS_4 = "4";
        public final static String STATUS_5 = "5";
        public final static String STATUS_6 = "6";
        public final static String STATUS_7 = "7";
        public final static String STATUS_21 = "21";
        public final static String PAY_TYPE_1 = "1";
        public final static String PAY_TYPE_20 = "20";
        public final static String PAY_TYPE_19 = "19";
        public final static String USER_ID = "user_id";
        public final static int SUCCESS = 200;
        public final static int ERROR = 500;
    }
}
