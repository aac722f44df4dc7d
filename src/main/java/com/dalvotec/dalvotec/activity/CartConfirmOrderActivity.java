/*
 * Runs the cart checkout screen. It reads the order beans passed in the launching Intent and shows
 * the goods, address and price. The user can pick a delivery mode, an invoice type, the gift
 * coupon, points deduction and a red packet, and then the screen submits the order and starts
 * payment. Prices live in shared double fields (total, coupon, payScore, redAmount, payMoney) and
 * are recomputed with two-decimal half-up rounding whenever a toggle or the red-packet result
 * changes. The ¥ text left in tvTotalAmount is what submission parses back as the order price.
 * Submission goes from checkInputData (validation, optional image upload on a worker thread) to
 * loadSubmitData, which posts the order; a 200 reply opens a payment popup that calls one of two
 * pay endpoints.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.CartConfirmOrderAdapter;
import com.dalvotec.dalvotec.bean.CallbackImge;
import com.dalvotec.dalvotec.bean.CartNumBean;
import com.dalvotec.dalvotec.bean.ConfirmOrder;
import com.dalvotec.dalvotec.bean.FailureBean;
import com.dalvotec.dalvotec.bean.GoShopCarList;
import com.dalvotec.dalvotec.bean.GoShopCarListBean;
import com.dalvotec.dalvotec.bean.MyAddGoShopCarListBean;
import com.dalvotec.dalvotec.bean.MyAddressList;
import com.dalvotec.dalvotec.bean.MyGoShopCarListBean;
import com.dalvotec.dalvotec.bean.PaySuccessDateBean;
import com.dalvotec.dalvotec.bean.ShoppingAreaDataBean;
import com.dalvotec.dalvotec.bean.SubmitOrderBean;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.bean.alipay.AliPayResult;
import com.dalvotec.dalvotec.event.RefreshShopCartOrderEvent;
import com.dalvotec.dalvotec.event.ShoppingCartRefreshEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.PayUtils;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State lives in fields shared by click handlers, activity results and network callbacks. The
 * payable amount is recomputed in three separate places from total, coupon, payScore and
 * redAmount: the iv_toogle branch, the ll_score branch and the red-packet result. A change to one
 * formula usually has to be mirrored in the other two.
 */
public class CartConfirmOrderActivity extends BaseAcitivity {

    /**
     * Shows the payable amount as ¥ followed by a number. loadSubmitData strips the ¥ and sends
     * the remainder as order_price, and showPopDialog copies this text into the popup, so every
     * writer must keep that exact format.
     */
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Holds the invoice title label. The TextWatcher added in initDate reruns updateCallbackDate
     * on every setText, and checkInputData reads the label back to pick its validation branch.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Label of the checked payment radio button, written by the rgPayType listener. checkInputData
     * compares it with the three payment labels before submitting an order without an invoice.
     */
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    /**
     * Gift coupon switch. The iv_toogle click branch swaps its image between toogle_open and
     * toogle_close and flips isToogle with it.
     */
    @BindView(R.id.iv_toogle)
    ImageView ivToogle;
    @BindView(R.id.tv_invoiceName)
    TextView tvInvoiceName;
    @BindView(R.id.et_message)
    EditText etMessage;

    @BindView(R.id.tv_workday)
    TextView tvWorkday;
    @BindView(R.id.tv_weekend)
    TextView tvWeekend;
    @BindView(R.id.iv_send_right)
    ImageView ivSendRight;
    @BindView(R.id.tv_sendTips)
    TextView tvSendTips;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * cbSelf and cbOther behave as a pair: each click checks one, unchecks the other and sets
     * isSend to 0 or 1.
     */
    @BindView(R.id.cb_self)
    CheckBox cbSelf;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    /**
     * cbAny, cbWorkday and cbWeekend act like a radio group; each click checks one, clears the
     * other two and stores its label in delivery.
     */
    @BindView(R.id.cb_any)
    CheckBox cbAny;
    @BindView(R.id.cb_workday)
    CheckBox cbWorkday;
    @BindView(R.id.cb_weekend)
    CheckBox cbWeekend;
    @BindView(R.id.tv_any)
    TextView tvAny;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_buyType)
    LinearLayout llBuyType;
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_invoiceName0)
    TextView tvInvoiceName0;
    @BindView(R.id.tv_company_content)
    TextView tvCompanyContent;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rg_payType)
    RadioGroup rgPayType;
    @BindView(R.id.rb_cg)
    RadioButton rbCg;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.et_company_receiver)
    EditText etCompanyReceiver;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    /**
     * Displays the points deduction as -¥ and an amount. loadSubmitData removes the -¥ prefix and
     * parses the rest with Double.parseDouble, so anything written here must leave a number after
     * that prefix.
     */
    @BindView(R.id.tv_score_deduction)
    TextView tvScoreDeduction;
    /**
     * Shows the available points; its colour switches between colorPrimary and gray to mark
     * whether the points toggle (isClick) is on.
     */
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    /**
     * Form for the value-added invoice. updateCallbackDate fills it and locks or unlocks it
     * depending on the saved qualification's review status.
     */
    @BindView(R.id.ll_added)
    LinearLayout llAdded;
    @BindView(R.id.et_added_name)
    EditText etAddedName;
    @BindView(R.id.et_added_ban_account)
    EditText etAddedBanAccount;
    @BindView(R.id.et_added_bank_name)
    EditText etAddedBankName;
    @BindView(R.id.et_added_phone)
    EditText etAddedPhone;
    @BindView(R.id.et_added_code)
    EditText etAddedCode;
    @BindView(R.id.et_invoice_register_address)
    EditText etInvoiceRegisterAddress;
    @BindView(R.id.et_addreceiver_name)
    EditText etAddreceiverName;
    @BindView(R.id.et_addreceiver_phone)
    EditText etAddreceiverPhone;
    @BindView(R.id.et_addreceiver_address)
    EditText etAddreceiverAddress;
    @BindView(R.id.tv_added_content)
    TextView tvAddedContent;
    /**
     * Notice shown in place of llAdded when a saved qualification record exists but is not
     * approved.
     */
    @BindView(R.id.tv_added_tip)
    TextView tvAddedTip;

    /**
     * Copied from the picked address in onActivityResult, then passed to compareAddress and
     * carried in the ShoppingCartRefreshEvent that updates addressId.
     */
    private String cartAddressId;//购物车对比接口使用的ID

    /**
     * Filled by getRedPacektsNum: set to 0 when the user is not logged in, otherwise to the count
     * from the server.
     */
    @BindView(R.id.tv_redpackets_num)
    TextView tvRedpacketsNum;

    /**
     * Shows the chosen red packet amount as -¥ plus the value, set when
     * CartPayRedEnvelopesActivity returns.
     */
    @BindView(R.id.tv_red_pack)
    TextView tvRedPack;

    @BindView(R.id.tv_self_tip)
    TextView tvSelfTip;
    /**
     * Row that opens the red packet picker; its result arrives under RED_Packet_REQUEST.
     */
    @BindView(R.id.order_user_red)
    LinearLayout orderUserRed;

    // 需要去使用或显示选择的红包 的个数统计。
    int selectRedPacketCount = 0;
    // 重复提交弹窗是否显示
    public boolean is_tv_submit_popupwindow_show = false;
    //用户发票的name数据
    private ArrayList<String> invoiceTypeList = new ArrayList<>();

    //地址数据
    private MyAddressList.DataBean addressData = new MyAddressList.DataBean();

    /**
     * Payment popup built by showPopDialog. An open one is dismissed before a new one replaces it.
     */
    private PopupWindow popWindow;
    /**
     * Order summary the screen prices and submits, read from the "bean" extra and replaced by
     * type-4 ShoppingCartRefreshEvent. initDate calls getData and getAddress on it without a null
     * check, so the screen needs that extra.
     */
    private GoShopCarListBean confirmOrder;
    /**
     * Optional "mybean" extra; only its invoice part is read, to prefill company name and tax
     * number in the company form.
     */
    private MyGoShopCarListBean myconfirmOrder;

    /**
     * Optional "myaddbean" extra with the saved value-added invoice record. Its id becomes add_id,
     * and its reviewed status decides whether the value-added form is editable.
     */
    private MyAddGoShopCarListBean myAdconfirmOrder;

    /**
     * Invoice title picker built in showSelectType over invoiceTypeList.
     */
    private OptionsPickerView option;
    /**
     * Repeat-order popup from showRepeatWindow; is_tv_submit_popupwindow_show keeps a second one
     * from opening over it.
     */
    private PopupWindow popupWindow;
    /**
     * Invoice kind sent as invs. It is the index picked in showSelectType, and it is reset to 0
     * whenever the form falls back to no invoice, a qualification is unapproved, or the coupon
     * covers the whole sum.
     */
    private int invs = 0;
    /**
     * 0 for cbSelf and 1 for cbOther. It decides which invoice content code is sent, whether the
     * address and delivery area are checked, and is passed to the goods adapter and the
     * pay-success screen.
     */
    private int isSend = 0;
    /**
     * Payment code sent as payment. It starts at 20, the radio group sets it to 1, 19 or 20, and
     * loadSubmitData forces 18 when the gift coupon covers the whole sum.
     */
    private int payType = 20;

    /**
     * Derived once in initDate as points divided by 1000, rounded half up to cents; 2500 points
     * give 2.50.
     */
    private double payScore;//积分抵扣金额
    /**
     * Payable amount last set by the coupon toggle. The ll_type click compares it with 0 to refuse
     * an invoice on an order the coupon pays in full.
     */
    private Double payMoney;
    private String goodType;//商品类型
    private String goodId;//商品ID
    private String cartType;//配送类型
    private String cartinfo;//购物车数据
    /**
     * One of the three delivery labels set by the cb_any, cb_workday and cb_weekend clicks; null
     * until one is tapped.
     */
    private String delivery;//配送方式
    /**
     * Label last picked in showSelectType. updateCallbackDate matches it for the value-added and
     * no-invoice branches.
     */
    private String invoice;//发票类型
    /**
     * Amount returned by the red packet screen as a string. It is parsed with Double.parseDouble
     * wherever selectRedPacketCount is above 0, so it must hold a number once a packet is chosen.
     */
    private String redAmount;//红包金额
    /**
     * Sent as redbox_id, and only in the red packet branch of loadSubmitData.
     */
    private String redId;//红包ID

    /**
     * Invoice content options. It is emptied for self pickup and refilled from otherInvoice when
     * other delivery is chosen.
     */
    private ArrayList<String> invoiceList = new ArrayList<>();
    private ArrayList<String> paylist = new ArrayList<>();
    private ArrayList<GoShopCarListBean.DataBean> list;
    /**
     * Parsed reply of compareAddress. When present, loadSubmitData checks its is_show flags
     * instead of those on confirmOrder's goods.
     */
    private ShoppingAreaDataBean cartResult;
    private ArrayList<String> selfInvoice = new ArrayList<>();
    private ArrayList<String> otherInvoice = new ArrayList<>();
    /**
     * Read from the same "bean" extra as confirmOrder; initDate copies its goods entries into
     * list.
     */
    private GoShopCarListBean cartListBan;

    /**
     * Status "1", "2" or "3" makes showSelectType reject the value-added option. "4" locks the
     * value-added fields and lifts the two-image requirement in checkInputData.
     */
    private String reviewedStatus;//增值税审核状态
    /**
     * Final sum at load time; every recomputation of the payable subtracts coupon, red packet and
     * points from this value.
     */
    private double total;
    /**
     * Payable after the coupon, first total minus coupon; iv_toogle recomputes it and shows ¥0
     * when it goes negative.
     */
    private double amount;
    /**
     * True while the gift coupon is applied; each successful iv_toogle click flips it.
     */
    private boolean isToogle = false;
    /**
     * True while points deduction is on; the ll_score click toggles it, and the red-packet result
     * and iv_toogle read it.
     */
    private boolean isClick;

    /**
     * Points sent as user_point: the deduction in yuan times 1000, or empty when nothing is
     * deducted.
     */
    private String user_point;
    /**
     * Sent as is_point_open: 1 when the deduction text parses to a non-zero value, else 0.
     */
    private int is_point_open;

    /**
     * Which invoice image (1 or 2) the pending album or camera pick will fill. It is set before
     * addPicture and read when the crop result arrives.
     */
    private int imageSlot = 0;
    private int invoice_content = 1;
    /**
     * Codes compared with typeContent in checkInputData to choose the content view; SELF and OTHER
     * are what chooseDiffMethod passes.
     */
    private int PERSON = 1, COMPANY = 2, SELF = 3, OTHER = 4;
    /**
     * Last Editable seen by the tvType watcher, kept so the address result can rerun
     * updateCallbackDate with the current invoice type.
     */
    private Editable editable;
    /**
     * Compared with PERSON and COMPANY in checkInputData to decide which content view supplies the
     * content text when isSend is 1.
     */
    private int typeContent;
    /**
     * Gift coupon amount parsed from confirmOrder.getCoupon in initDate; stays 0 when that text is
     * empty.
     */
    private double coupon;
    /**
     * Sent as is_coupon: 1 after the coupon is switched on, 0 after it is switched off.
     */
    private int isCoupon = 0;
    /**
     * Sent as conten when isSend is 1; for self pickup the content code is fixed at "1".
     */
    private int ticketContent;
    private boolean isLogin;
    /**
     * Mirrors isToogle. loadSubmitData reads it to apply the coupon and choose the payment code,
     * and ll_type reads it to block invoices.
     */
    private boolean isCouponPay = false;
    /**
     * Set on a 200 submit reply. After that, tapping submit opens the repeat-order window instead
     * of posting again.
     */
    private boolean subOrderSucc = false;

    /**
     * Value-added invoice fields, refreshed from their EditTexts by checkInputData and sent by
     * loadSubmitData as company_name, ratepayer, reg_addr, reg_phone, added_bank and
     * added_bankcode.
     */
    private String etaddedBanAccount = "";
    private String etaddedBankName = "";
    private String etaddedPhone = "";
    private String etregisterAddress = "";
    private String etaddedCode = "";
    private String etaddedName = "";
    private String etAdreName = "";
    private String etAdreAddress = "";
    private String etAdrePhone;

    /**
     * Server paths of the business licence and certificate images, sent as business and
     * taxpayer_cert. They come from the saved record in updateCallbackDate or from the upload
     * reply in updateImg.
     */
    private String addedeImg1 = "";
    private String addedeImg2 = "";
    /**
     * Id of the saved value-added record from myAdconfirmOrder, sent as add_id; stays empty when
     * there is none.
     */
    private String addedid = "";
    private CallbackImge callbackImge;

    /**
     * Compressed crops keyed proposal_1 and proposal_2. Re-picking a slot replaces its entry, so
     * the map holds at most two, and its size decides both the upload requirement and whether
     * updateImg runs.
     */
    private Map<String, Bitmap> files = new HashMap<>();
    /**
     * Folder handed to BackgroudUtil.setPictureToView with each cropped bitmap.
     */
    private String path = "/sdcard/myPicture/";
    private Bitmap picture;
    /**
     * Address id sent as address_id. It comes from the intent's address in initDate or from a
     * type-2 ShoppingCartRefreshEvent.
     */
    private String addressId = "";
    private double newFee;
    private Double goodsAmount;

    private CartConfirmOrderAdapter shoppingGoodsAdapter;
    private GoShopCarList cartbean;
    private SubmitOrderBean callBackResult;

    /**
     * orderPrice and cuponPrice are recomputed on each loadSubmitData call; cuponPrice is sent as
     * coupon_price.
     */
    private Double orderPrice = 0.00;
    private Double cuponPrice = 0.00;
    /**
     * True when the gift coupon covers the whole sum in loadSubmitData; the popup's pay button
     * then uses the prepaid/coupon endpoint.
     */
    private boolean cuponPayType = false;
    /**
     * True when a red packet is used and the payable truncates to 0; orderRechargeCouponPost
     * accepts it as a reason to parse its reply.
     */
    private boolean redPayType = false;

    /**
     * Payable without the coupon, computed when the coupon is switched off; only values above 0
     * are copied into payMoney.
     */
    private double resultFee;
    /**
     * Payable computed from the red packet result, clamped at 0 before display.
     */
    private double fee;
    private String regPhone = "";
    /**
     * Copy of confirmOrder's final sum taken on each ll_score click; used as the base when neither
     * coupon nor red packet applies.
     */
    private double goodsSum;
    /**
     * Payment code echoed in the submit reply. It picks the popup label and, together with
     * cuponPayType, the pay endpoint.
     */
    private int pay_type;
    private String userId;
    /**
     * Payable after points, shown in tvTotalAmount by the ll_score branch.
     */
    private double totalMoney;

    /**
     * Request code for CartPayRedEnvelopesActivity, checked first in onActivityResult.
     */
    private int RED_Packet_REQUEST = 888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to come before initDate, because initDate writes to the bound views
        // straight away; getRedPacektsNum then fills the red packet count asynchronously.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_confirm_order);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; both onEvent overloads run on the main thread.
        EventBus.getDefault().register(this);

        initDate();
        getRedPacektsNum();
    }

    /**
     * Type 4 with a bean swaps in a new order summary and pushes its goods to the adapter; type 2
     * with an id updates the address id sent on submit. removeStickyEvent drops any sticky copy so
     * it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartRefreshEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isRefursh && event.type == 4 && event.bean != null) {
            confirmOrder = event.bean;
            if (shoppingGoodsAdapter != null) {
                shoppingGoodsAdapter.setGoodsList(event.bean.getData());
            }
        }

        //地址栏点返回后刷新的数据事件
        if (event.isRefursh && event.type == 2 && event.addressId != null) {
            addressId = event.addressId;
        }
    }

    /**
     * Reads the Intent extras, fills address, invoice defaults and prices, installs the tvType
     * watcher and payment radio listener, and sets up the goods list. The two branches on cartType
     * differ only in the address source and the invoice content defaults.
     */
    private void initDate() {
        cartType = getIntent().getStringExtra("cartType");
        confirmOrder = (GoShopCarListBean) getIntent().getSerializableExtra("bean");//接收正常规格商品的下单数据，接收购物车传过来的数据
        cartbean = (GoShopCarList) getIntent().getSerializableExtra("cartbean");
        cartListBan = (GoShopCarListBean) getIntent().getSerializableExtra("bean");
        cartinfo = getIntent().getStringExtra("cartinfo");

        // Copies the goods entries one by one into a new list; getData must be non-null once the
        // extra exists.
        if (cartListBan != null) {
            list = new ArrayList<>();
            for (int i = 0; i < cartListBan.getData().size(); i++) {
                GoShopCarListBean.DataBean dataBean = cartListBan.getData().get(i);
                list.add(dataBean);
            }
        }

        myconfirmOrder = (MyGoShopCarListBean) getIntent().getSerializableExtra("mybean");
        myAdconfirmOrder = (MyAddGoShopCarListBean) getIntent().getSerializableExtra("myaddbean");
        userId = SharePrefsHelper.getString("UserId", "");

        // Clearing first leaves invoiceTypeList with exactly the three labels added next, indices
        // 0 to 2.
        if (invoiceTypeList != null && invoiceTypeList.size() > 0) {
            invoiceTypeList.clear();
        }
        invoiceTypeList.add("不开发票");
        invoiceTypeList.add("个人");
        invoiceTypeList.add("单位");

        // Payment labels in the same order as the radio buttons: prepaid, then the two wallet
        // options.
        paylist.add("预存款支付");
        paylist.add("支付宝");
        paylist.add("微信");

        // cartType "1" is the other-delivery mode: the address form row is hidden and the address
        // is read from the order summary.
        if (!TextUtils.isEmpty(cartType) && TextUtils.equals(cartType, "1")) {
            llOther.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);

            if (confirmOrder != null && confirmOrder.getAddress() != null) {
                // The address is converted by serialising it with toString and parsing that text
                // with GsonUtil into ConfirmOrder.AddressBean; a null result leaves the address
                // views blank.
                ConfirmOrder.AddressBean address = GsonUtil.parseJsonToBean(confirmOrder.getAddress().toString(), ConfirmOrder.AddressBean.class);
                if (address != null) {
                    tvName.setText(address.getAccept_name());
                    tvPhone.setText(address.getMobile());
                    tvAddress.setText(address.getAddress());

                    addressData.setAddress(address.getAddress());
                    // addressId and addressData start from the order's own address, so the invoice
                    // forms and address_id have values before any address is picked.
                    addressId = address.getId();
                    addressData.setId(addressId);
                    addressData.setMobile(address.getMobile());
                    addressData.setUsername(address.getAccept_name());
                }
            }

            cbOther.setChecked(true);
            cbSelf.setChecked(false);
            isSend = 1;

            // With three labels in invoiceTypeList the size>3 test is false here, so the reset
            // block below only runs if a fourth label had been added.
            invoiceList.clear();
            invoiceList.addAll(otherInvoice);
            if (invoiceTypeList.size() > 3) {
                invoiceTypeList.remove(3);
                tvType.setText(invoiceTypeList.get(0));
                invs = 0;
                llAdded.setVisibility(View.GONE);
                llPersonal.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
            }
            tvSelfTip.setVisibility(View.VISIBLE);
        } else {
            // Default mode, where the address row is shown and filled from the order's address
            // bean; confirmOrder must be non-null here.
            llAddress.setVisibility(View.VISIBLE);
            tvSendTips.setVisibility(View.GONE);
            //判断有个key值"address"的不为空
            if (confirmOrder.getAddress() != null) {
                GoShopCarListBean.AddressBean goodsAddress = confirmOrder.getAddress();
                String id = goodsAddress.getId();
                String acceptname = goodsAddress.getAccept_name();
                String mobile = goodsAddress.getMobile();
                String address = goodsAddress.getAddress();

                ConfirmOrder.AddressBean addressBean = new ConfirmOrder.AddressBean();
                addressBean.setId(id);
                addressBean.setAccept_name(acceptname);
                addressBean.setMobile(mobile);
                addressBean.setAddress(address);

                if (address != null) {
                    tvName.setText(addressBean.getAccept_name());
                    tvAddress.setText(addressBean.getAddress());
                    tvPhone.setText(addressBean.getMobile());

                    addressId = addressBean.getId();

                    addressData.setAddress(addressBean.getAddress());
                    addressData.setId(addressBean.getId());
                    addressData.setMobile(addressBean.getMobile());
                    addressData.setUsername(addressBean.getAccept_name());
                }
            }

            cbSelf.setChecked(true);
            cbOther.setChecked(false);
            isSend = 0;
            invoiceList.clear();
            // Right after initialisation the list holds three labels, so size != 4 holds; the list
            // is rebuilt with the same labels and the form is reset to no invoice.
            if (invoiceTypeList.size() != 4) {
                invoiceTypeList.clear();
                invoiceTypeList.add("不开发票");
                invoiceTypeList.add("个人");
                invoiceTypeList.add("单位");

                tvType.setText(invoiceTypeList.get(0));
                invs = 0;
                llAdded.setVisibility(View.GONE);
                llPersonal.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
            }
            tvSelfTip.setVisibility(View.VISIBLE);
            tvInvoiceName.setText("发票内容:");
            tvInvoiceName0.setText("发票内容:");
            tvContent.setText("商品明细");
            tvCompanyContent.setText("商品明细");
        }

        // Prices shown on entry: the final sum as payable, the coupon amount in its label, points
        // and goods total.
        if (confirmOrder != null) {
            tvTotalAmount.setText("¥" + confirmOrder.getFinal_sum());//总的实付价格
            payMoney = confirmOrder.getFinal_sum();
            tvCouponCount.setText("礼品券金额是 : " + confirmOrder.getCoupon() + "元");//礼品券金额
            coupon = 0;

            //1000积分抵1元
            double pointFloat = Double.parseDouble(confirmOrder.getPoint()) / 1000.0;
            payScore = new BigDecimal(pointFloat).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvTotalScore.setText("积分:  共" + confirmOrder.getPoint() + "积分 (1000积分抵1元)");
            tvGoodPrice.setText("¥ " + confirmOrder.getGoods_total_sum());

            if (!TextUtils.isEmpty(confirmOrder.getCoupon())) {
                coupon = Double.parseDouble(confirmOrder.getCoupon());
            }

            total = confirmOrder.getFinal_sum();
            // Payable if the coupon is applied, e.g. final sum 100 and coupon 30 give 70.00;
            // iv_toogle recomputes it before use.
            amount = new BigDecimal(confirmOrder.getFinal_sum() - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() != null && myAdconfirmOrder.getAdded_invoice().getId() != null) {
                addedid = myAdconfirmOrder.getAdded_invoice().getId();
            }
        }

        // Every write to tvType, from the picker or a reset, lands in afterTextChanged, which
        // stores the Editable and rebuilds the invoice form.
        tvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editable = s;
                updateCallbackDate(editable);
            }
        });

        // Maps the checked button to a label and payment code: prepaid gives 1, rb_ali gives 20
        // and rb_wx gives 19. The code is only overridden later when the coupon covers the whole
        // sum.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_cg:
                        tvPayWay.setText("预存款支付");
                        payType = 1;
                        break;
                    case R.id.rb_ali:
                        tvPayWay.setText("支付宝");
                        payType = 20;
                        break;
                    case R.id.rb_wx:
                        tvPayWay.setText("微信");
                        payType = 19;
                        break;
                }
            }
        });

        // Mirrors the review status of the saved qualification so showSelectType can gate the
        // value-added option.
        if (confirmOrder != null) {
            if (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() != null) {
                reviewedStatus = myAdconfirmOrder.getAdded_invoice().getReviewed_status();
            }
        }

        // A one-column vertical grid lays the goods out as a plain list; the adapter receives
        // isSend as it stands at this point.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        shoppingGoodsAdapter = new CartConfirmOrderAdapter(this, confirmOrder.getData(), isSend);
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setAdapter(shoppingGoodsAdapter);
    }

    /**
     * Single click entry for all bound views. compareAddress also routes tv_submit here through
     * its own listener once an area check succeeds.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_address, R.id.cb_self,
            R.id.cb_other, R.id.cb_any, R.id.cb_workday, R.id.cb_weekend,
            R.id.ll_type, R.id.iv_toogle, R.id.iv_add1, R.id.iv_add2
            , R.id.ll_score, R.id.order_user_red})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add1://添加发票照片
                // imageSlot has to be set before the picker starts, because the crop result in
                // onActivityResult uses it to choose the target view and map key.
                imageSlot = 1;
                addPicture();
                break;
            case R.id.iv_add2://添加发票照片
                imageSlot = 2;
                addPicture();
                break;
            case R.id.tv_submit://提交订单接口
                // After one successful submission, further taps only show the repeat-order window,
                // so a second order is not posted.
                if (!subOrderSucc) {
                    chooseDiffMethod(cartType);
                } else {
                    showRepeatWindow();
                }
                break;

            case R.id.ll_address:
                Intent intent = new Intent(this, ReveiveAddressActivity.class);
                intent.putExtra("select", 1);
                // Request code 100 returns the chosen address to onActivityResult, which also
                // triggers the delivery-area check.
                startActivityForResult(intent, 100);//跳转到选择地址
                break;
            // Self pickup resets the invoice type to none, because the rebuilt list has three
            // labels and so the size != 4 test passes.
            case R.id.cb_self://店内自提
                cbSelf.setChecked(true);
                cbOther.setChecked(false);
                llOther.setVisibility(View.GONE);
                isSend = 0;
                invoiceList.clear();
                if (invoiceTypeList.size() != 4) {
                    invoiceTypeList.clear();
                    invoiceTypeList.add("不开发票");
                    invoiceTypeList.add("个人");
                    invoiceTypeList.add("单位");

                    tvType.setText(invoiceTypeList.get(0));
                    invs = 0;
                    llAdded.setVisibility(View.GONE);
                    llPersonal.setVisibility(View.GONE);
                    llCompany.setVisibility(View.GONE);
                }
                tvSelfTip.setVisibility(View.VISIBLE);
                tvInvoiceName.setText("发票内容:");
                tvInvoiceName0.setText("发票内容:");
                tvContent.setText("商品明细");
                tvCompanyContent.setText("商品明细");
                break;
            // Other delivery loads otherInvoice into invoiceList and clears the content labels.
            // The invoice type is only reset when a fourth label exists.
            case R.id.cb_other://其他
                cbOther.setChecked(true);
                cbSelf.setChecked(false);
                llOther.setVisibility(View.VISIBLE);
                isSend = 1;

                invoiceList.clear();
                invoiceList.addAll(otherInvoice);
                if (invoiceTypeList.size() > 3) {
                    invoiceTypeList.remove(3);
                    tvType.setText(invoiceTypeList.get(0));
                    invs = 0;
                    llAdded.setVisibility(View.GONE);
                    llPersonal.setVisibility(View.GONE);
                    llCompany.setVisibility(View.GONE);
                }
                tvSelfTip.setVisibility(View.VISIBLE);
                tvContent.setText("");
                tvCompanyContent.setText("");
                break;
            case R.id.cb_any://任意
                cbAny.setChecked(true);
                cbWeekend.setChecked(false);
                cbWorkday.setChecked(false);
                delivery = "任意";
                break;
            case R.id.cb_workday://周一到周五
                cbWorkday.setChecked(true);
                cbAny.setChecked(false);
                cbWeekend.setChecked(false);
                delivery = "周一到周五";
                break;
            case R.id.cb_weekend://周末
                cbWeekend.setChecked(true);
                cbWorkday.setChecked(false);
                cbAny.setChecked(false);
                delivery = "周末";
                break;
            case R.id.ll_type:
                // An order the gift coupon fully pays (payMoney 0 with the coupon on) cannot carry
                // an invoice, so the picker does not open.
                if (isCouponPay && payMoney == 0) {
                    ToastUtil.showToast("购物券全额付款无法开具发票!");
                    return;
                }
                showSelectType();
                break;
            case R.id.iv_toogle:
                // The two outer branches differ only in whether payScore is also subtracted, which
                // depends on isClick (points on).
                if (isClick) {
                    if (!isToogle) {
                        // Turning the coupon on, e.g. total 100, coupon 30, red packet 10, points
                        // 5 gives 55.00.
                        if (selectRedPacketCount > 0) {
                            amount = new BigDecimal(total - coupon - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            amount = new BigDecimal(total - coupon - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }

                        // A negative payable with an invoice chosen returns before isToogle flips,
                        // so the coupon stays off; with no invoice it is shown as ¥0.
                        if (amount < 0) {
                            if (invs != 0) {
                                ToastUtil.showToast("礼包券全额付款无法开具发票");
                                return;
                            }
                            tvTotalAmount.setText("¥0");
                            payMoney = 0.00;
                        } else {
                            tvTotalAmount.setText("¥" + amount);
                            payMoney = amount;
                        }
                        ivToogle.setImageResource(R.drawable.toogle_open);
                        isCoupon = 1;
                        tvCouponCount.setTextColor(getResources().getColor(R.color.yellowText));
                        isCouponPay = true;
                    } else {
                        // Turning the coupon off recomputes from total without it. A result of 0
                        // or less only changes the display to ¥0, and payMoney keeps its previous
                        // value.
                        ivToogle.setImageResource(R.drawable.toogle_close);
                        if (selectRedPacketCount > 0) {
                            resultFee = new BigDecimal(total - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            resultFee = new BigDecimal(total - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        if (resultFee > 0.00) {
                            tvTotalAmount.setText("¥" + resultFee);
                            payMoney = new BigDecimal(resultFee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            tvTotalAmount.setText("¥0");
                        }
                        isCoupon = 0;
                        tvCouponCount.setTextColor(getResources().getColor(R.color.udesk_color_line2));
                        isCouponPay = false;
                    }
                    // Flipped only after the amount is applied; the early returns above leave the
                    // switch unchanged.
                    isToogle = !isToogle;
                } else {
                    // Same as the branch above but without points, e.g. total 100, coupon 30 and
                    // no red packet give 70.00.
                    if (!isToogle) {
                        if (selectRedPacketCount > 0) {
                            amount = new BigDecimal(total - coupon - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            amount = new BigDecimal(total - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }

                        if (amount < 0) {
                            if (invs != 0) {
                                ToastUtil.showToast("礼包券全额付款无法开具发票");
                                return;
                            }
                            tvTotalAmount.setText("¥0");
                            payMoney = 0.00;
                        } else {
                            tvTotalAmount.setText("¥" + amount);
                            payMoney = amount;
                        }
                        ivToogle.setImageResource(R.drawable.toogle_open);
                        isCoupon = 1;
                        tvCouponCount.setTextColor(getResources().getColor(R.color.yellowText));
                        isCouponPay = true;
                    } else {
                        ivToogle.setImageResource(R.drawable.toogle_close);
                        if (selectRedPacketCount > 0)
                        {
                            resultFee = new BigDecimal(total - Double.parseDouble(redAmount) ).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        else
                        {
                            resultFee = new BigDecimal(total ).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        if (resultFee > 0.00) {
                            tvTotalAmount.setText("¥" + resultFee);
                            payMoney = new BigDecimal(resultFee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            tvTotalAmount.setText("¥0");
                        }
                        isCoupon = 0;
                        tvCouponCount.setTextColor(getResources().getColor(R.color.udesk_color_line2));
                        isCouponPay = false;
                    }
                    isToogle = !isToogle;
                }
                break;
            case R.id.order_user_red:
                // The picker's result comes back under RED_Packet_REQUEST, where redAmount and
                // redId are set.
                Intent IntentOrderToRed = new Intent(CartConfirmOrderActivity.this, CartPayRedEnvelopesActivity.class);
                startActivityForResult(IntentOrderToRed, RED_Packet_REQUEST);
                break;
            case R.id.ll_score://选择积分使用
                // goodsSum is refreshed from the order on every click, so the no-coupon,
                // no-red-packet case always starts from the current final sum.
                if (confirmOrder != null) {
                    goodsSum = confirmOrder.getFinal_sum();
                }

                // Turning points on: the deduction is capped at what remains after coupon and red
                // packet, and the remainder goes to tvTotalAmount.
                if (!isClick) {
                    isClick = true;
                    tvTotalScore.setTextColor(getResources().getColor(R.color.colorPrimary));

                    if (isToogle) {
                        // If the coupon already brought payMoney to 0, isClick goes back to false
                        // and the label to gray, but the deduction below is still computed and
                        // shown.
                        if (payMoney == 0.00) {
                            isClick = false;
                            tvTotalScore.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            isClick = true;
                        }

                        // With coupon and red packet, e.g. total 100, coupon 30, red 10 give 60,
                        // and points 2.50 leave 57.50; points of 70 are capped at 60 and leave 0.
                        if (selectRedPacketCount > 0){
                            double amountBeforeScore = new BigDecimal(total - coupon - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (amountBeforeScore < 0)
                            {
                                amountBeforeScore = 0;
                            }

                            if (payScore > amountBeforeScore) {
                                tvScoreDeduction.setText("-¥ " + amountBeforeScore );
                                totalMoney = 0.00;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(amountBeforeScore - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            tvTotalAmount.setText("¥" + totalMoney);
                        }
                        else
                        {
                            // With the coupon but no red packet the base is total minus coupon,
                            // which is not clamped at 0 in this branch.
                            double amountBeforeScore = new BigDecimal(total - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (payScore > amountBeforeScore) {
                                tvScoreDeduction.setText("-¥ " + amountBeforeScore );
                                totalMoney = 0.00;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(amountBeforeScore - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            tvTotalAmount.setText("¥" + totalMoney);
                        }
                    } else {
                        // Red packet without coupon: e.g. total 100, red 10 give 90, and points
                        // 2.50 leave 87.50.
                        if (selectRedPacketCount > 0){
                            Double amountBeforeScore = new BigDecimal(total  - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (amountBeforeScore < 0)
                            {
                                amountBeforeScore = 0.00;
                            }
                            if (payScore > amountBeforeScore) {
                                tvScoreDeduction.setText("-¥ " + amountBeforeScore );
                                totalMoney = 0.00;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(amountBeforeScore - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            tvTotalAmount.setText("¥" + totalMoney);
                        }
                        else
                        {
                            // Neither coupon nor red packet, so the base is goodsSum; e.g. points
                            // 120 against goodsSum 100 show -¥100.0 and a total of 0.0.
                            if (payScore > goodsSum) {
                                tvScoreDeduction.setText("-¥" + (goodsSum ));
                                totalMoney = 0.00;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(goodsSum - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }

                            tvTotalAmount.setText("¥" + totalMoney);
                        }
                    }
                } else {
                    // Turning points off resets the deduction text to -¥0.00 and shows the payable
                    // without points. These sums are not rounded, and payMoney is left as it was.
                    isClick = false;
                    tvTotalScore.setTextColor(getResources().getColor(R.color.gray));
                    tvScoreDeduction.setText("-¥0.00");
                    if (isToogle) {
                        if (selectRedPacketCount>0)
                        {
                            // e.g. goodsSum 100, coupon 30 and red 10 give 60.0; any result of 0
                            // or less is shown as ¥0.0.
                            goodsAmount = goodsSum - coupon - Double.parseDouble(redAmount);
                        }else
                            {
                            goodsAmount = goodsSum - coupon;
                            }
                        if (goodsAmount > 0.00) {
                            tvTotalAmount.setText("¥" + goodsAmount);
                        } else {
                            tvTotalAmount.setText("¥0.0");
                        }
                    } else {
                        if (selectRedPacketCount>0)
                        {
                                double amountAfterRedPacket = goodsSum - Double.parseDouble(redAmount);
                                if (amountAfterRedPacket > 0.00) {
                                    tvTotalAmount.setText("¥" + amountAfterRedPacket);
                                } else {
                                    tvTotalAmount.setText("¥0.0");
                                }
                        }else
                        {
                        tvTotalAmount.setText("¥" + goodsSum);
                        }
                    }
                }

                break;

        }
    }


    //订单提交成功后的支付弹窗
    private void showPopDialog(SubmitOrderBean callBackResult) {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }

        popWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.layout_confirm_order_pop, null);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvAmount = view.findViewById(R.id.tv_amount);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvBalance = view.findViewById(R.id.tv_balance);
        TextView tvDeliver = view.findViewById(R.id.tv_deliver);
        TextView tvPay = view.findViewById(R.id.tv_pay);

        // getData is read without a null check, so a 200 reply must carry data; each text is only
        // set when its value is non-null.
        if (callBackResult != null) {
            if (callBackResult.getData().getOrder_no() != null) {
                tvNumber.setText(callBackResult.getData().getOrder_no());
            }

            if (callBackResult.getData().getPayable_amount() != null) {
                tvAmount.setText(callBackResult.getData().getPayable_amount());
            }

            if (callBackResult.getData().getStockup_time() != null) {
                tvTime.setText(callBackResult.getData().getStockup_time() + "天");
            }


            // Keeps the server's payment code in pay_type, which the pay button reads. Codes other
            // than 1, 18, 19 and 20 leave the label as laid out.
            pay_type = callBackResult.getData().getPay_type();//回显支付方式
            switch (pay_type) {
                case 1:
                    tvBalance.setText("预存款");
                    break;
                case 18:
                    tvBalance.setText("礼包券");
                    break;
                case 19:
                    tvBalance.setText("微信");
                    break;
                case 20:
                    tvBalance.setText("支付宝");
                    break;
            }
        }

        ImageView ivClose = view.findViewById(R.id.iv_close);
        popWindow.setContentView(view);
        // Overrides the payable amount set above with the screen's current ¥ total, so the popup
        // matches what the user saw.
        tvAmount.setText(tvTotalAmount.getText().toString());

        // Full screen width and wrap-content height; the y offset lifts the popup above the bottom
        // system bar reported by WindowHeightUtils.
        int width = getResources().getDisplayMetrics().widthPixels;
        int bottomStatusHeight = WindowHeightUtils.getBottomStatusHeight(this);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(width);
        ColorDrawable colorDrawable = new ColorDrawable(0xFFF2F2F2);
        popWindow.setBackgroundDrawable(colorDrawable);
        popWindow.setOutsideTouchable(true);

        // Dims the activity to 0.5 while the popup is open; the dismiss listener restores 1.0.
        BackgroudUtil.setBackground(this, 0.5f);
        popWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomStatusHeight);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prepaid (1), coupon (18) or a coupon covering the whole sum go to
                // orderRechargeCouponPost; everything else goes to the wallet endpoint. Both paths
                // first store isSend under ConfirmOrderType.
                if (pay_type == 1 || pay_type == 18 || cuponPayType) {//预存款或礼品券支付
                    SharePrefsHelper.putString("ConfirmOrderType", isSend + "");
                    orderRechargeCouponPost(callBackResult);

                } else {//其他支付，微信，支付宝
                    SharePrefsHelper.putString("ConfirmOrderType", isSend + "");
                    orderRechargeOtherPost(callBackResult);
                }
                // Stores recharge type "6" in preferences on each pay tap, whichever endpoint was
                // called.
                SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE", "6");
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(CartConfirmOrderActivity.this, 1.0f);
            }
        });
    }

    /**
     * Rebuilds the invoice section for the current selection. The personal and company branches
     * test the text passed in from tvType, while the value-added and no-invoice branches test the
     * invoice field set by the picker.
     */
    public void updateCallbackDate(Editable invoiceType) {
        // For self pickup the content labels are reset to goods details before any branch runs.
        if (isSend != 1) {
            tvInvoiceName0.setText("发票内容:");
            tvInvoiceName.setText("发票内容:");
            tvContent.setText("商品明细");
            tvCompanyContent.setText("商品明细");
        }

        // Personal invoice: shows only llPersonal and prefills receiver fields. The picked address
        // (addressData) wins when it has a username; otherwise the order's own address is used.
        if (TextUtils.equals(invoiceType, "个人")) {
            if (confirmOrder != null && confirmOrder.getAddress() != null) {
                LogUtil.e("测试数据啊11", confirmOrder.getAddress().getAddress());
            }
            tvCompanyContent.setText("");
            llCompany.setVisibility(View.GONE);
            llAdded.setVisibility(View.GONE);
            llPersonal.setVisibility(View.VISIBLE);
            tvAddedTip.setVisibility(View.GONE);

            if (addressData.getUsername() != null) {  //选择地址后返回的数据，MyAddressList.DataBean
                etReceiverName.setText(addressData.getUsername());
                etReceiverPhone.setText(addressData.getMobile());
                // getDetailed is prepended when present, matching how the address row is shown
                // after a pick.
                if (addressData.getDetailed() != null) {
                    etReceiverAddress.setText(addressData.getDetailed() + addressData.getAddress());
                } else {
                    etReceiverAddress.setText(addressData.getAddress());
                }
            } else if (confirmOrder != null && confirmOrder.getAddress() != null) {//GoShopCarListBean
                etReceiverName.setText(confirmOrder.getAddress().getAccept_name());
                etReceiverAddress.setText(confirmOrder.getAddress().getAddress());//详细地址
                etReceiverPhone.setText(confirmOrder.getAddress().getMobile());
            }
        }
        //单位
        if (TextUtils.equals(invoiceType, "单位")) {
            llCompany.setVisibility(View.VISIBLE);
            llPersonal.setVisibility(View.GONE);
            llAdded.setVisibility(View.GONE);
            tvAddedTip.setVisibility(View.GONE);

            if (addressData.getUsername() != null) {
                etCompanyReceiver.setText(addressData.getUsername());
                etCompanyPhone.setText(addressData.getMobile());

                if (addressData.getDetailed() != null) {
                    etCompanyAddress.setText(addressData.getDetailed() + addressData.getAddress());
                } else {
                    etCompanyAddress.setText(addressData.getAddress());
                }
            } else if (confirmOrder != null && confirmOrder.getAddress() != null) {
                etCompanyReceiver.setText(confirmOrder.getAddress().getAccept_name());
                etCompanyPhone.setText(confirmOrder.getAddress().getMobile());
                etCompanyAddress.setText(confirmOrder.getAddress().getAddress());
            }

            if (myconfirmOrder != null && myconfirmOrder.getInvoice() != null) {
                MyGoShopCarListBean.InvoiceBean invoice = myconfirmOrder.getInvoice();
                if (invoice != null) {
                    etCompanyName.setText(invoice.getCorporate_name());
                    etCompanyCode.setText(invoice.getTax_number());
                }
            }
        }

        //增值资质
        if (TextUtils.equals(invoice, "增值资质")) {
            tvContent.setText("");
            tvCompanyContent.setText("");
            tvAddedContent.setText("");
            llCompany.setVisibility(View.GONE);
            llPersonal.setVisibility(View.GONE);
            llAdded.setVisibility(View.GONE);
            if (isSend == 0) {
                String reviewed_status = null;
                if (confirmOrder != null) {
                    if (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() != null) {
                        reviewed_status = myAdconfirmOrder.getAdded_invoice().getReviewed_status();
                        reviewedStatus = reviewed_status;
                    }
                    // Status "4" locks every value-added field and both image views so the
                    // approved data is submitted unchanged.
                    if (!TextUtils.isEmpty(reviewed_status) && reviewed_status.equals("4")) {
                        etAddedName.setFocusableInTouchMode(false);
                        etAddedName.setFocusable(false);
                        etAddedCode.setFocusableInTouchMode(false);
                        etInvoiceRegisterAddress.setFocusableInTouchMode(false);
                        etAddedPhone.setFocusableInTouchMode(false);
                        etAddedBankName.setFocusableInTouchMode(false);
                        etAddedBanAccount.setFocusableInTouchMode(false);

                        ivAdd1.setClickable(false);
                        ivAdd2.setClickable(false);
                    } else {
                        // Each field is enabled and focused in turn, so the last call leaves focus
                        // on the bank account field.
                        etAddedName.setEnabled(true);
                        etAddedName.setFocusableInTouchMode(true);
                        etAddedName.requestFocus();

                        etAddedCode.setEnabled(true);
                        etAddedCode.setFocusableInTouchMode(true);
                        etAddedCode.requestFocus();

                        etInvoiceRegisterAddress.setEnabled(true);
                        etInvoiceRegisterAddress.setFocusableInTouchMode(true);
                        etInvoiceRegisterAddress.requestFocus();

                        etAddedPhone.setEnabled(true);
                        etAddedPhone.setFocusableInTouchMode(true);
                        etAddedPhone.requestFocus();
                        etAddedBankName.setEnabled(true);
                        etAddedBankName.setFocusableInTouchMode(true);
                        etAddedBankName.requestFocus();
                        etAddedBanAccount.setEnabled(true);
                        etAddedBanAccount.setFocusableInTouchMode(true);
                        etAddedBanAccount.requestFocus();

                        ivAdd1.setClickable(true);
                        ivAdd2.setClickable(true);
                    }

                    // && binds tighter than ||, so the form is shown when the record is approved,
                    // when there is no myaddbean, or when it has no invoice record; any other
                    // status shows the tip and resets invs to 0.
                    if (!TextUtils.isEmpty(reviewed_status) && reviewed_status.equals("4") || myAdconfirmOrder == null || (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() == null)) {
                        llAdded.setVisibility(View.VISIBLE);
                        tvAddedTip.setVisibility(View.GONE);
                        if (addressData != null) {
                            etAddreceiverPhone.setText(addressData.getMobile());
                            etAddreceiverName.setText(addressData.getUsername());
                            etAddreceiverAddress.setText(addressData.getAddress());

                        } else if (confirmOrder.getAddress() != null) {
                            ConfirmOrder.AddressBean address = GsonUtil.parseJsonToBean(confirmOrder.getAddress().toString(), ConfirmOrder.AddressBean.class);
                            if (address != null) {
                                etAddreceiverPhone.setText(address.getMobile());
                                etAddreceiverName.setText(address.getAccept_name());
                                etAddreceiverAddress.setText(address.getAddress());
                            }
                        }

                        // Prefills from the saved record when the order reports one. The stored
                        // business and certificate paths are loaded with the site prefix and kept
                        // as relative paths for submission.
                        if (confirmOrder.getAdded_invoice() != null && !TextUtils.isEmpty(confirmOrder.getAdded_invoice().toString())) {
                            MyAddGoShopCarListBean.AddedInvoiceBean invoice = null;
                            if (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() != null) {
                                invoice = myAdconfirmOrder.getAdded_invoice();
                            }
                            if (invoice != null) {
                                etAddedName.setText(invoice.getUnit_name());
                                etAddedCode.setText(invoice.getTaxpayer());
                                etInvoiceRegisterAddress.setText(invoice.getRegist_address());
                                if (invoice.getTelephone() != null) {
                                    etAddedPhone.setText(invoice.getTelephone());
                                    // regPhone keeps the registered phone from the saved record;
                                    // it is only written here.
                                    regPhone = invoice.getTelephone();
                                }
                                if (invoice.getOpen_bank() != null) {
                                    etAddedBankName.setText(invoice.getOpen_bank());
                                }
                                if (invoice.getBank_account() != null) {
                                    etAddedBanAccount.setText(invoice.getBank_account());
                                }
                                if (invoice.getBusiness() != null) {
                                    addedeImg1 = invoice.getBusiness();
                                    GlideUitl.loadImg(mActivity, "https://www.shop.example/" + invoice.getBusiness(), ivAdd1);
                                }
                                if (invoice.getTaxpayer_cert() != null) {

                                    GlideUitl.loadImg(mActivity, "https://www.shop.example/" + invoice.getTaxpayer_cert(), ivAdd2);
                                    addedeImg2 = invoice.getTaxpayer_cert();
                                }
                            }
                        } else {
                            tvAddedTip.setVisibility(View.GONE);
                            llAdded.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A saved record that is neither approved nor absent blocks the form, and
                        // invs 0 makes the order go out with no invoice.
                        tvAddedTip.setVisibility(View.VISIBLE);
                        llAdded.setVisibility(View.GONE);
                        invs = 0;
                    }
                }
            } else {
                etAddedPhone.setText("");
                etAddedName.setText("");
                etAddedCode.setText("");
                etInvoiceRegisterAddress.setText("");
                etAddedBankName.setText("");
                etAddedBanAccount.setText("");
            }
        }
        //不开发票
        if (TextUtils.equals(invoice, "不开发票")) {
            llAdded.setVisibility(View.GONE);
            tvContent.setText("");
            tvCompanyContent.setText("");
            tvAddedContent.setText("");
            llPersonal.setVisibility(View.GONE);
            llCompany.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result except the camera (request 2) needs an Intent. The camera writes to a file
        // given in EXTRA_OUTPUT and may return none, so it is allowed through.
        if (data == null && requestCode != 2) {
            return;
        }

        // 返回被选择的红包金额
        if (requestCode == RED_Packet_REQUEST) {
            redAmount = data.getStringExtra("amount");
            redId = data.getStringExtra("redId");
            if (!TextUtils.isEmpty(redAmount)) {
                // Recomputes the payable for the four coupon and points states, e.g. total 100,
                // coupon on at 30, points off and red 10 give 60.00; a negative result is shown as
                // 0.
                if (isClick) // 已经选择了积分抵现
                {
                    if (isToogle)//使用了礼品券
                    {
                        fee = new BigDecimal(total - coupon - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        fee = new BigDecimal(total - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } else {
                    if (isToogle) {
                        fee = new BigDecimal(total - coupon - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        fee = new BigDecimal(total - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }

                }
                if (fee < 0) {
                    fee = 0.00;
                }
                // Incremented on each accepted packet; elsewhere only count > 0 is tested, meaning
                // a packet is in use.
                selectRedPacketCount++;
                // onActivityResult already runs on the main thread, so the Runnable executes
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvRedPack.setText("-¥" + redAmount);
                        tvTotalAmount.setText("¥" + fee);
                    }
                });


            }
        }

        // The picked address replaces addressData and the header views. The delivery area is then
        // re-checked, the invoice form refilled and a type-2 event posted, which this activity
        // also receives to update addressId.
        if (requestCode == 100) {
            addressData = (MyAddressList.DataBean) data.getSerializableExtra("address");
            tvName.setText(addressData.getUsername());
            tvPhone.setText(addressData.getMobile());
            tvAddress.setText("收货地址:" + (addressData.getDetailed() != null ? addressData.getDetailed() : "") + addressData.getAddress());
            // 将地址data中的ID传过来，然后post 进行地址的比较

            cartAddressId = addressData.getId();

            compareAddress(cartAddressId);
            updateCallbackDate(editable);

            EventBus.getDefault().post(new ShoppingCartRefreshEvent(true, 2, cartAddressId));
        }


        // Image flow: album (1) or camera (2) results are sent to the crop activity, whose result
        // (3) carries the bitmap.
        switch (requestCode) {
            case 1://相册选择
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());
                }
                break;
            case 2://相机拍照
                if (resultCode == RESULT_OK) {
                    // Same file path that addPicture passed as EXTRA_OUTPUT for the camera.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case 3://图像裁切
                if (data != null) {
                    // The crop intent asked for return-data, so the cropped bitmap arrives in the
                    // extras under "data".
                    picture = data.getExtras().getParcelable("data");
                    if (picture != null) {
                        BackgroudUtil.setPictureToView(picture, path);
                        // Slot 1 fills ivAdd1 and proposal_1, slot 2 fills ivAdd2 and proposal_2;
                        // re-cropping a slot overwrites its map entry.
                        if (imageSlot == 1) {
                            GlideUitl.loadBitmap(this, picture, ivAdd1);
                            files.put("proposal_1", FileUploadUtil.compressImage(picture));
                        } else if (imageSlot == 2) {
                            GlideUitl.loadBitmap(this, picture, ivAdd2);
                            files.put("proposal_2", FileUploadUtil.compressImage(picture));
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Asks the server whether every cart item can be delivered to the chosen address, then enables
     * or blocks the submit button. Network errors are ignored, leaving the previous listener and
     * cartResult unchanged.
     */
    private void compareAddress(String cartAddressId) {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=shopcartapp&action=goshop2")
                .addParams("user_id", userId)//用户ID
                .addParams("adderss_id", cartAddressId)//收货地址ID
                .addParams("is_app", "2")
                .addParams("type",cartType+"")
                .addParams("cartinfo", cartinfo)//购物车商品信息
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                cartResult = GsonUtil.parseJsonToBean(response, ShoppingAreaDataBean.class);
                if (cartResult != null) {
                    // Restoring the normal submit listener first means a later check with all
                    // items deliverable re-enables submission after an earlier block.
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onViewClicked(v);
                        }
                    });
                    List<ShoppingAreaDataBean.DataBean> data = cartResult.getData();
                    // Any item with is_show 1 flags the adapter and replaces the submit listener
                    // with one that only shows the area message; the loop does not stop at the
                    // first match.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIs_show() == 1) {
                            shoppingGoodsAdapter.setIsArea(1);
                            ToastUtil.showToast("有商品不支持该区域配送，请点击修改购物车后进行提交");
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtil.showToast("有商品不支持该区域配送，请点击修改购物车后进行提交");
                                }
                            });

                        }
                    }
                }
            }
        });
    }

    /**
     * Launches the system crop activity with a 150x150 output. return-data puts the bitmap in the
     * result Intent instead of a file, and the result comes back as request 3.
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
     * Opens a picker over invoiceTypeList. The chosen index becomes invs and its label goes to
     * tvType, whose watcher then rebuilds the invoice form.
     */
    private void showSelectType() {
        option = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // invoice is set before the status check, so a rejected value-added pick still
                // leaves that label in invoice while tvType falls back to index 0.
                invoice = invoiceTypeList.get(options1);
                // Index 3 is the value-added option; statuses "1", "2" and "3" reject it with a
                // toast, and any other status or none accepts it.
                if (options1 == 3) {//增值资质
                    if (!TextUtils.isEmpty(reviewedStatus)) {
                        switch (reviewedStatus) {
                            case "1":
                                ToastUtil.showToast("您的增值资质未通过审核，暂时不能开取增值发票");
                                tvType.setText(invoiceTypeList.get(0));
                                invs = 0;
                                break;
                            case "2":
                                ToastUtil.showToast("您的增值资质未通过审核，暂时不能开取增值发票");
                                tvType.setText(invoiceTypeList.get(0));
                                invs = 0;
                                break;
                            case "3":
                                ToastUtil.showToast("您的增值资质未通过审核，暂时不能开取增值发票");
                                tvType.setText(invoiceTypeList.get(0));
                                invs = 0;
                                break;
                            default:
                                tvType.setText(invoice);
                                invs = options1;
                                break;
                        }
                    } else {
                        tvType.setText(invoice);
                        invs = options1;
                    }
                } else {
                    tvType.setText(invoice);
                    invs = options1;
                }
            }
        }).setTitleText("发票抬头类型").
                setTitleSize(16)
                .setDividerColor(getResources().getColor(R.color.bg_color))
                .setContentTextSize(16)
                .setSubmitColor(getResources().getColor(R.color.bg_color))
                .setSubCalSize(16)
                .setCancelColor(getResources().getColor(R.color.bg_color)).build();
        option.setPicker(invoiceTypeList);
        option.show();
    }

    /**
     * 图片添加
     */
    private void addPicture() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = dialog.create();
        View view = View.inflate(this, R.layout.change_icon_dialog, null);
        TextView tvPhoto = view.findViewById(R.id.tv_photo);
        TextView tvAlbum = view.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent album = new Intent(Intent.ACTION_PICK, null);
                album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(album, 1);
                alertDialog.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to picture.jpg at the external storage root, the same file
                // onActivityResult reads for request 2.
                photo.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                startActivityForResult(photo, 2);
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();
    }

    /**
     * 开具内容类型
     */
    private void showInvoiceSelect(final int type) {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String content = invoiceList.get(options1);

                if (isSend == 0) {
                    tvContent.setText(content);
                } else {
                    tvCompanyContent.setText(content);
                    tvContent.setText(content);
                    ticketContent = options1 + 2;
                }

                if (cbAny.isChecked()) {
                    invoice_content = options1 + 1;
                } else {
                    invoice_content = 1;
                }
            }
        }).setTitleText("开具内容")
                .setTitleSize(16)
                .setDividerColor(getResources().getColor(R.color.bg_color))
                .setContentTextSize(16)
                .setSubmitColor(getResources().getColor(R.color.bg_color))
                .setSubCalSize(16)
                .setCancelColor(getResources().getColor(R.color.bg_color))
                .build();
        pickerView.setPicker(invoiceList);
        pickerView.show();
    }

    private void chooseDiffMethod(String cartType) {
        if (cartType == "0") {
            checkInputData(SELF);
        } else {
            checkInputData(OTHER);
        }
    }

    /**
     * Validates the invoice data for the type shown in tvType, then hands the collected values to
     * loadSubmitData, or to updateImg first when images are pending. A failed check shows a toast
     * and submits nothing.
     */
    private void checkInputData(int choose) {
        String type = tvType.getText().toString().trim();//开具抬头类型
        String payWay = tvPayWay.getText().toString().trim();//支付方式
        String message = etMessage.getText().toString().trim();
        String content;
        // Self pickup always sends goods details as content; other delivery reads the label chosen
        // by typeContent.
        if (isSend == 0) {//判断是否店内自提
            content = "商品明细";
        } else {
            if (typeContent == PERSON) {
                content = tvContent.getText().toString().trim();
            } else if (typeContent == COMPANY) {
                content = tvCompanyContent.getText().toString().trim();
            } else {
                content = tvAddedContent.getText().toString().trim();
            }
        }

        String receiverName = etReceiverName.getText().toString().trim();
        String receiverPhone = etReceiverPhone.getText().toString().trim();
        String receiverAddress = etReceiverAddress.getText().toString().trim();

        String companyContent = tvCompanyContent.getText().toString().trim();
        String companyReceiver = etCompanyReceiver.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();
        String companyCode = etCompanyCode.getText().toString().trim();
        etBankName.getText().toString().trim();
        String companyPhone = etCompanyPhone.getText().toString().trim();
        String companyAddress = etCompanyAddress.getText().toString().trim();

        // The value-added fields are copied into member fields, because loadSubmitData sends them
        // on every order, whatever the invoice type.
        etaddedName = etAddedName.getText().toString().trim();//公司名称
        etaddedCode = etAddedCode.getText().toString().trim();//纳税人
        etregisterAddress = etInvoiceRegisterAddress.getText().toString().trim();
        etaddedPhone = etAddedPhone.getText().toString().trim();//注册电话
        etaddedBankName = etAddedBankName.getText().toString().trim();//开户银行名称
        etaddedBanAccount = etAddedBanAccount.getText().toString().trim();//银行帐号
        etAdreName = etAddreceiverName.getText().toString().trim();
        etAdrePhone = etAddreceiverPhone.getText().toString().trim();//收票人电话
        etAdreAddress = etAddreceiverAddress.getText().toString().trim();

        // No invoice: each of the three payment labels submits with empty invoice data; any other
        // tvPayWay text submits nothing.
        if (TextUtils.equals(type, "不开发票")) {
            if (TextUtils.equals(payWay, "支付宝")) {
                loadSubmitData(message, "", "", "", "", "", "", "");
            }

            if (TextUtils.equals(payWay, "微信")) {
                loadSubmitData(message, "", "", "", "", "", "", "");
            }

            if (TextUtils.equals(payWay, "预存款支付")) {
                loadSubmitData(message, "", "", "", "", "", "", "");
            }
        } else if (TextUtils.equals(type, "个人")) {
            // Personal: the name must pass the Chinese or English name check, the phone the mobile
            // check, and the address must be non-empty; checks run in that order and stop at the
            // first failure.
            if (!TextUtils.isEmpty(receiverName)) {
                if (RegexUtil.checkChineseName(receiverName) || RegexUtil.checkEnglishName(receiverName)) {
                    if (!TextUtils.isEmpty(receiverPhone) && RegexUtil.checkMobile(receiverPhone)) {
                        if (!TextUtils.isEmpty(receiverAddress)) {
                            if (!isToogle) {
                                loadSubmitData(message, content, receiverName, receiverPhone, receiverAddress, "", "", "");
                            } else {
                                loadSubmitData(message, content, receiverName, receiverPhone, receiverAddress, "", "", "");
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.input_receiver_address));
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.input_receiver_phone));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.input_company_receiver));
                }
            } else {
                ToastUtil.showToast(getString(R.string.input_company_receiver));
            }
        } else if (TextUtils.equals(type, "单位")) {
            // Company: checks receiver name, a Chinese company name, a non-empty tax code, a
            // mobile phone and an address in order; the company content label is sent as content.
            if (!TextUtils.isEmpty(companyReceiver)) {
                if (RegexUtil.checkChineseName(companyReceiver) || RegexUtil.checkEnglishName(companyReceiver)) {
                    if (!TextUtils.isEmpty(companyName) && RegexUtil.checkChinese(companyName)) {
                        if (!TextUtils.isEmpty(companyCode)) {
                            if (!TextUtils.isEmpty(companyPhone) && RegexUtil.checkMobile(companyPhone)) {
                                if (!TextUtils.isEmpty(companyAddress)) {
                                    loadSubmitData(message, companyContent, companyReceiver, companyPhone, companyAddress, companyCode, companyName, "");
                                } else {
                                    ToastUtil.showToast(getString(R.string.input_receiver_address));
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.input_receiver_phone));
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.input_company_code));
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.input_company_name));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.input_company_receiver));
                }
            } else {
                ToastUtil.showToast(getString(R.string.input_company_receiver));
            }
        } else if (TextUtils.equals(type, "增值资质")) {
            // Value-added: the first empty field stops with its own toast, and the taxpayer code
            // must be 1 to 18 characters long.
            if (TextUtils.isEmpty(etaddedName)) {
                ToastUtil.showToast("请输入公司名称");
            } else if (TextUtils.isEmpty(etaddedCode)) {
                ToastUtil.showToast("请输入纳税人识别码");
            } else if (!(etaddedCode.length() >= 1 && etaddedCode.length() <= 18)) {
                ToastUtil.showToast("纳税人识别号格式输入不正确");
            } else if (TextUtils.isEmpty(etregisterAddress)) {
                ToastUtil.showToast("请输入注册地址");
            } else if (TextUtils.isEmpty(etaddedPhone)) {
                ToastUtil.showToast("请输入注册电话");
            } else if (TextUtils.isEmpty(etaddedBankName)) {
                ToastUtil.showToast("请输入开户名称");
            } else if (TextUtils.isEmpty(etaddedBanAccount)) {
                ToastUtil.showToast("请输入银行账户");
            } else if (TextUtils.isEmpty(etAdreName)) {
                ToastUtil.showToast("请输入收票人姓名");
            } else if (TextUtils.isEmpty(etAdrePhone)) {
                ToastUtil.showToast("请输入收票人电话");
            } else if (TextUtils.isEmpty(etAdreAddress)) {
                ToastUtil.showToast("请输入收票人地址");
            } else {
                // 资质未通过审核时必须上传两张证明图片
                if (TextUtils.isEmpty(reviewedStatus) || !reviewedStatus.equals("4")) {
                    if (!TextUtils.isEmpty(reviewedStatus) && !reviewedStatus.equals("1") && !reviewedStatus.equals("2") && !reviewedStatus.equals("3")) {
                        if (files.size() < 2) {
                            ToastUtil.showToast("请正确上传营业执照与资质证明");
                            return;
                        }
                    } else if (files.size() < 2) {
                        ToastUtil.showToast("请正确上传营业执照与资质证明");
                        return;
                    }
                }
                // The upload in updateImg blocks, so it runs on a new thread; any exception there
                // is reported with a toast posted back to the main thread.
                if (files.size() > 0)//当有图像的时候
                {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // Content is sent empty and the tax code fills both the number and
                                // ratepayer arguments.
                                updateImg(message, "", etAdreName, etAdrePhone, etAdreAddress, etaddedCode, etaddedName, etaddedCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(getString(R.string.app_request_failure));
                                    }
                                });
                            }
                        }
                    }.start();
                } else {// 没有图像的时候
                    loadSubmitData(message, "", etAdreName, etAdrePhone, etAdreAddress, etaddedCode, etaddedName, etaddedCode);
                }
            }
        }
    }

    /**
     * Uploads the pending images with user_id and blocks until the reply arrives. On code 200 with
     * data it stores the returned paths and continues to loadSubmitData on the same thread.
     */
    private void updateImg(String message, String content, String receiver, String phone, String address, String code, String compantName, String ratepayer) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);

        String result = FileUploadUtil.uploadImageJpg("https://www.shop.example/index.php?controller=myaccountapp&action=getUpload", map, files);

        LogUtil.d(result);
        callbackImge = GsonUtil.parseJsonToBean(result, CallbackImge.class);
        if (callbackImge != null) {
            if (callbackImge.getCode() == 200) {
                if (callbackImge.getData() != null) {
                    addedeImg1 = callbackImge.getData().getProposal_1();
                    // proposal_2 is only replaced when the reply carries one, so a path loaded
                    // from the saved record stays otherwise.
                    if (callbackImge.getData().getProposal_2() != null) {
                        addedeImg2 = callbackImge.getData().getProposal_2();
                    }
                    loadSubmitData(message, content, receiver, phone, address, code, compantName, ratepayer);
                }
            } else {
                ToastUtil.showToast(callbackImge.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }

    /**
     * Works out coupon use and payment code, checks the balance and delivery area, then posts the
     * order with the payable shown on screen. Red packet fields are added only when a packet is in
     * use.
     */
    private void loadSubmitData(String message, String content, String receiver, String phone, String address, String companyCode, String compantName, String ratepayer) {
        if (confirmOrder != null && confirmOrder != null) {
            orderPrice = Double.parseDouble(confirmOrder.getFinal_sum() + "");
            cuponPrice = TextUtils.isEmpty(confirmOrder.getCoupon()) ? 0.00 : Double.parseDouble(confirmOrder.getCoupon());

            if (confirmOrder != null) {
                Double sum = Double.parseDouble(confirmOrder.getFinal_sum() + "");
                // getBalance must be numeric text, because Double.parseDouble throws otherwise.
                Double balance = Double.parseDouble(confirmOrder.getBalance());
                Double coupon = TextUtils.isEmpty(confirmOrder.getCoupon()) ? 0.00 : Double.parseDouble(confirmOrder.getCoupon());

                // Reset on each call so a coupon that covered an earlier sum does not carry over.
                cuponPayType = false;
                // Prepaid without the coupon needs the balance to cover the sum, e.g. sum 100
                // against balance 80 stops with the insufficient-funds toast.
                if (payType == 1 && !isCouponPay && sum > balance) {
                    ToastUtil.showToast(getString(R.string.order_pay_not_enough));
                } else {
                    if (isCouponPay) {//当礼品券启用的时候
                        // A coupon at least as large as the sum, e.g. 60 against 50, pays
                        // everything: the payment code becomes 18 and the invoice is reset to
                        // none.
                        if (sum <= coupon) {//全部都是礼品券
                            cuponPrice = sum;
                            cuponPayType = true;
                            payType = 18;
                            invs = 0;
                            tvType.setText("不开发票");
                            llCompany.setVisibility(View.GONE);
                            llPersonal.setVisibility(View.GONE);
                            llAdded.setVisibility(View.GONE);
                            tvAddedTip.setVisibility(View.GONE);
                        } else {//部分礼品券
                            cuponPayType = false;
                        }
                        // Prepaid with the coupon needs sum ≤ coupon + balance, e.g. 100 ≤ 30 + 80
                        // passes and gives orderPrice 70.00.
                        if (payType == 1)//预存款支付
                        {
                            cuponPayType = false;
                            if (sum > coupon + balance) {
                                ToastUtil.showToast(getString(R.string.order_pay_not_enough));
                                return;
                            }
                            orderPrice = new BigDecimal(sum - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            orderPrice = new BigDecimal(sum - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                    } else {//没有用礼品券
                        cuponPrice = 0.00;
                    }

                    String contentCode;
                    // Other delivery sends ticketContent as the content code; self pickup always
                    // sends "1".
                    if (isSend == 1) {
                        contentCode = ticketContent + "";
                    } else {
                        contentCode = "1";
                    }

                    // Self pickup needs an address text. The area check uses the compareAddress
                    // reply when present, where a flagged item swaps the submit listener; without
                    // that reply, isShowTips on the order's goods stops submission.
                    if (isSend == 0) {//判断是否店内自提
                        if (addressData.getAddress() == null || addressData.getAddress().equals("")) {
                            ToastUtil.showToast("请选择正确的收货地址");
                            return;
                        }
                        if (cartResult != null) {
                            List<ShoppingAreaDataBean.DataBean> data = cartResult.getData();
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getIs_show() == 1) {//1表示有商品不支持该区域配送
                                    ToastUtil.showToast("有商品不支持该区域配送，请点击修改购物车后进行提交");
                                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ToastUtil.showToast("有商品不支持该区域配送，请点击修改购物车后进行提交");
                                        }
                                    });

                                }
                            }
                        } else {
                            if (isShowTips(confirmOrder)) {
                                ToastUtil.showToast("有商品不支持该配送区域,请修改后再提交");
                                return;
                            }
                        }
                    }

                    // The payable is taken from the display, e.g. "¥57.5" becomes "57.5", so any
                    // recomputation above that was not shown is not what gets sent.
                    String resultFee = tvTotalAmount.getText().toString().replace("¥", "");


                    if (selectRedPacketCount > 0) // 此时使用了红包
                    {
                        // 应付金额为0时无需再另行支付
                        if ((int)Double.parseDouble(resultFee)== 0)
                        {
                            redPayType = true;
                        } else {
                            redPayType = false;
                        }

                        // A deduction text of -¥2.5 parses to 2.5 and becomes user_point "2500.0",
                        // i.e. yuan times 1000 as a double string.
                        String deductionAmount = tvScoreDeduction.getText().toString().trim().replace("-¥", "");
                        Double scoreDeduction = Double.parseDouble(deductionAmount);

                        if (scoreDeduction != 0) {
                            is_point_open = 1; //积分抵扣开启
                            user_point = String.valueOf(scoreDeduction * 1000);
                        } else {
                            is_point_open = 0; //积分抵扣关闭
                            user_point = "";
                        }

                        // Same request as the branch without a red packet, plus redbox_id and
                        // redbox_money.
                        OkHttpUtils
                                .post()
                                .url("https://www.shop.example/index.php?controller=shopcartapp&action=goshopJs")
                                .addParams("user_id", userId)//用户ID
                                .addParams("uname", compantName)//发票抬头名称
                                .addParams("number", companyCode)//税号
                                .addParams("user_name", receiver)//收货人
                                .addParams("mobiles", phone)//收货人电话
                                .addParams("province", "")//收货人省份
                                .addParams("city", "")//收货人城市
                                .addParams("area", "")//收货人地区
                                .addParams("town", "")//收货人乡镇
                                .addParams("village", "")//收货村
                                .addParams("addr", address)//收货地址
                                .addParams("is_point_open", is_point_open + "")//是否开启积分抵扣
                                .addParams("user_point", user_point)//抵扣积分数量
                                .addParams("conten", contentCode + "")//开发票内容
                                .addParams("add_id", addedid)//增值资质ID
                                .addParams("company_name", etaddedName)//公司名称
                                .addParams("ratepayer", etaddedCode)//纳税人识别号
                                .addParams("reg_addr", etregisterAddress)//注册地
                                .addParams("reg_phone", etaddedPhone)//注册电话
                                .addParams("added_bank", etaddedBankName)//开户银行名称
                                .addParams("added_bankcode", etaddedBanAccount)//银行帐号
                                .addParams("coupon_price", cuponPrice + "")//礼品券
                                .addParams("order_price", resultFee + "")//订单金额
                                .addParams("is_coupon", isCoupon + "")//是否使用礼品券（1-使用、0-不适用）
                                .addParams("address_id", addressId)//收货地址ID
                                .addParams("payment", payType + "")//支付方式（1-预存款  18-礼品券  19-微信  20-支付宝）
                                .addParams("delivery_id", confirmOrder.getDistribution().getId())//配送ID
                                .addParams("message", message)//留言
                                .addParams("is_app", "2")
                                .addParams("invs", invs + "")//0-不开发票，1-个人，2-公司单位，3-增值发票，
                                .addParams("is_send", cartType + "")
                                .addParams("business", addedeImg1)
                                .addParams("taxpayer_cert", addedeImg2)
                                .addParams("redbox_id", redId)
                                .addParams("redbox_money", redAmount)
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast(getString(R.string.get_data_fail));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.e("支付数据1", response);
                                // The reply is parsed twice, as a success bean and as a failure
                                // bean. Code 200 marks the order submitted and opens the payment
                                // popup; 403 shows the failure message; a repeat flag of "1" opens
                                // the repeat window.
                                callBackResult = GsonUtil.parseJsonToBean(response, SubmitOrderBean.class);
                                FailureBean failureBean = GsonUtil.parseJsonToBean(response, FailureBean.class);

                                if (callBackResult != null) {
                                    if (callBackResult.getCode() == 200) {
                                        subOrderSucc = true;
                                        showPopDialog(callBackResult);
                                    } else if (failureBean != null && failureBean.getCode() == 403) {//防重复提交
                                        ToastUtil.showToast(failureBean.getMessage());
                                    } else {
                                        if (!TextUtils.isEmpty(callBackResult.getRepeat())) {
                                            if (callBackResult.getRepeat().equals("1")) {
                                                showRepeatWindow();
                                            }
                                        } else {
                                            ToastUtil.showToast(callBackResult.getMassage());
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(getString(R.string.app_request_failure));
                                }
                            }
                        });
                    }
                    // 没用使用红包
                    else {
                        // No red packet, so redPayType is cleared and the redbox fields are left
                        // out of the request.
                        redPayType = false;
                        String deductionAmount = tvScoreDeduction.getText().toString().trim().replace("-¥", "");
                        Double scoreDeduction = Double.parseDouble(deductionAmount);

                        if (scoreDeduction != 0) {
                            is_point_open = 1; //积分抵扣开启
                            user_point = String.valueOf(scoreDeduction * 1000);
                        } else {
                            is_point_open = 0; //积分抵扣关闭
                            user_point = "";
                        }


                        OkHttpUtils
                                .post()
                                .url("https://www.shop.example/index.php?controller=shopcartapp&action=goshopJs")
                                .addParams("user_id", userId)//用户ID
                                .addParams("uname", compantName)//发票抬头名称
                                .addParams("number", companyCode)//税号
                                .addParams("user_name", receiver)//收货人
                                .addParams("mobiles", phone)//收货人电话
                                .addParams("province", "")//收货人省份
                                .addParams("city", "")//收货人城市
                                .addParams("area", "")//收货人地区
                                .addParams("town", "")//收货人乡镇
                                .addParams("village", "")//收货村
                                .addParams("addr", address)//收货地址
                                .addParams("is_point_open", is_point_open + "")//是否开启积分抵扣
                                .addParams("user_point", user_point)//抵扣积分数量
                                .addParams("conten", contentCode + "")//开发票内容
                                .addParams("add_id", addedid)//增值资质ID
                                .addParams("company_name", etaddedName)//公司名称
                                .addParams("ratepayer", etaddedCode)//纳税人识别号
                                .addParams("reg_addr", etregisterAddress)//注册地
                                .addParams("reg_phone", etaddedPhone)//注册电话
                                .addParams("added_bank", etaddedBankName)//开户银行名称
                                .addParams("added_bankcode", etaddedBanAccount)//银行帐号
                                .addParams("coupon_price", cuponPrice + "")//礼品券
                                .addParams("order_price", resultFee + "")//订单金额
                                .addParams("is_coupon", isCoupon + "")//是否使用礼品券（1-使用、0-不适用）
                                .addParams("address_id", addressId)//收货地址ID
                                .addParams("payment", payType + "")//支付方式（1-预存款  18-礼品券  19-微信  20-支付宝）
                                .addParams("delivery_id", confirmOrder.getDistribution().getId())//配送ID
                                .addParams("message", message)//留言
                                .addParams("is_app", "2")
                                .addParams("invs", invs + "")//0-不开发票，1-个人，2-公司单位，3-增值发票，
                                .addParams("is_send", cartType + "")
                                .addParams("business", addedeImg1)
                                .addParams("taxpayer_cert", addedeImg2)
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast(getString(R.string.get_data_fail));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.e("支付数据2", response);
                                callBackResult = GsonUtil.parseJsonToBean(response, SubmitOrderBean.class);

                                FailureBean failureBean = GsonUtil.parseJsonToBean(response, FailureBean.class);

                                if (callBackResult != null) {
                                    if (callBackResult.getCode() == 200) {
                                        subOrderSucc = true;
                                        showPopDialog(callBackResult);
                                    } else if (failureBean != null && failureBean.getCode() == 403) {
                                        // In this branch a 403 reply opens the repeat-order window
                                        // instead of showing its message.
                                        showRepeatWindow();
                                    } else {
                                        if (!TextUtils.isEmpty(callBackResult.getRepeat())) {
                                            if (callBackResult.getRepeat().equals("1")) {
                                                showRepeatWindow();
                                            }
                                        } else {
                                            ToastUtil.showToast(callBackResult.getMassage());
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(getString(R.string.app_request_failure));
                                }
                            }
                        });
                    }
                }
            } else {
                ToastUtil.showToast("商品信息不存在");
            }
        } else {
            ToastUtil.showToast("商品信息不存在");
        }
    }

    /**
     * Offers to go to the order list when the order already exists. The flag keeps repeated taps
     * from stacking popups, and every close path resets it.
     */
    private void showRepeatWindow() {

        if (!is_tv_submit_popupwindow_show) {


            View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_repeat_order_tips_window, null);
            popupWindow = new PopupWindow(mActivity);
            popupWindow.setContentView(view);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tvsubmit = (TextView) view.findViewById(R.id.tv_submit);

            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, so the popup takes touches and key events until dismissed; the activity
            // is dimmed to 0.5 while it shows.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            BackgroudUtil.setBackground(mActivity, 0.5f);
            popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            is_tv_submit_popupwindow_show = true;
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    is_tv_submit_popupwindow_show = false;
                }
            });
            tvsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MyOrderActivity with pay=1 and finishes this screen, so back does not
                    // return to a submitted order.
                    is_tv_submit_popupwindow_show = false;
                    popupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("pay", 1);
                    UIUtil.openActivity(mActivity, MyOrderActivity.class, bundle);
                    mActivity.finish();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    is_tv_submit_popupwindow_show = false;
                    BackgroudUtil.setBackground(mActivity, 1.0f);
                }
            });
        }
    }

    //订单支付
    public void orderRechargeCouponPost(SubmitOrderBean callBackResult) {
        showProgressDialog();
        // userId is read again from preferences instead of reusing the field.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=shopcartapp&action=OrderPay")//预存款支付
                .addParams("user_id", userId)
                .addParams("order_id", callBackResult.getData().getOid() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("支付数据", response);
                        dismissProgressDialog();
                        // The reply is only parsed when one of these prepaid, coupon or red-packet
                        // conditions holds; otherwise the dialog just closes.
                        if (payType == 1 || cuponPayType || redPayType || pay_type == 1 || pay_type == 18) {
                            PaySuccessDateBean paySuccessBean = GsonUtil.parseJsonToBean(response, PaySuccessDateBean.class);
                            if (paySuccessBean != null) {
                                if (paySuccessBean.getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", paySuccessBean);
                                    bundle.putInt("isSend", isSend);
                                    UIUtil.openActivity(CartConfirmOrderActivity.this, PaySuccessActivity.class, bundle);
                                    finish();
                                } else {
                                    ToastUtil.showToast(paySuccessBean.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        }
                    }
                });
    }

    /**
     * Requests wallet payment data for the submitted order and hands it to PayUtils. The reply
     * format depends on payType: 20 parses an AliPayResult and 19 a WxInfo.
     */
    public void orderRechargeOtherPost(SubmitOrderBean callBackResult) {
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=shopcartapp&action=order_pay")//其他支付接口，支付宝，微信
                .addParams("user_id", userId)
                .addParams("order_id", callBackResult.getData().getOid() + "")
                .addParams("order_no", callBackResult.getData().getOrder_no())
                .addParams("pay_type", payType + "")//支付方式：1、预存款支付，18、礼包卡支付，19、微信支付，20：支付宝支付
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Uses the screen's payType, not the pay_type echoed by the server; codes
                        // other than 19 and 20 ignore the reply.
                        if (payType == 20) {
                            AliPayResult callback = GsonUtil.parseJsonToBean(response, AliPayResult.class);
                            if (callback != null) {
                                if (callback.getCode() == 200) {
                                    PayUtils.getInstance(CartConfirmOrderActivity.this).alipay(CartConfirmOrderActivity.this, callback.getData());
                                } else {
                                    ToastUtil.showToast(callback.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        } else if (payType == 19) {
                            WxInfo callBackResult = GsonUtil.parseJsonToBean(response, WxInfo.class);
                            if (callBackResult != null) {
                                if (callBackResult.getCode() == 200) {
                                    PayUtils.getInstance(CartConfirmOrderActivity.this).wechatPay(callBackResult);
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
     * A refresh event closes this screen; removeStickyEvent keeps a sticky copy from reaching
     * later subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshShopCartOrderEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            finish();
        }
    }

    /**
     * 判断是否有不支持的区域配送
     */
    public boolean isShowTips(GoShopCarListBean confirmOrder) {
        boolean isShowTips = false;
        if (confirmOrder != null && confirmOrder.getData() != null) {
            List<GoShopCarListBean.DataBean> data = confirmOrder.getData();

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIs_show() == 1) {//1表示有商品不支持该区域配送
                    isShowTips = true;
                }
            }
        }
        return isShowTips;
    }


    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 从服务器获取红包个数。
     */
    private void getRedPacektsNum() {
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", null);

        if (!isLogin | TextUtils.isEmpty(userId)) {
            tvRedpacketsNum.setText("0");
        } else {
            String URL = "https://www.shop.example/index.php?controller=myaccountapp&action=packetsNumber";
            OkHttpUtils
                    .post()
                    .url(URL)
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.d("服务器出错，获取数据异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            CartNumBean backResult = GsonUtil.parseJsonToBean(response, CartNumBean.class);
                            // Only a 200 reply updates the label; any other reply leaves the
                            // previous count.
                            if (backResult != null && backResult.getCode() == 200) {
                                tvRedpacketsNum.setText(backResult.getData() + "");
                            }
                        }

                    });
        }
    }

}
