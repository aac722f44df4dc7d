/*
 * Runs the checkout screen for a single product. It loads an order preview from the buy_now
 * endpoint and shows the goods, address, coupon, points and red-packet figures. The user picks
 * delivery mode, invoice header and payment method, and the code checks the invoice fields for
 * that header before posting the order. The amount due is kept as text in tvTotalAmount. The
 * coupon switch, the points row and the red-packet result handler rebuild that text from total,
 * coupon, payScore and redAmount, and the submit path parses it back. loadOrderData must succeed
 * before a submit can pass, because the submit path needs confirmOrder. After the server accepts
 * an order, the pay button in the summary popup calls orderRechargePost, which chooses balance,
 * Alipay or WeChat handling.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallbackImge;
import com.dalvotec.dalvotec.bean.CartNumBean;
import com.dalvotec.dalvotec.bean.ConfirmOrder;
import com.dalvotec.dalvotec.bean.ConfirmOrderBean;
import com.dalvotec.dalvotec.bean.DispatchAreaBean;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;
import com.dalvotec.dalvotec.bean.MyAddConfirmOrder;
import com.dalvotec.dalvotec.bean.MyAddressList;
import com.dalvotec.dalvotec.bean.MyConfirmOrder;
import com.dalvotec.dalvotec.bean.PaySuccessDateBean;
import com.dalvotec.dalvotec.bean.SubmitOrderBean;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.bean.alipay.AliPayResult;
import com.dalvotec.dalvotec.event.RefreshOrderPayEvent;
import com.dalvotec.dalvotec.global.MyApplication;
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
import com.dalvotec.dalvotec.util.Util;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_privilege)
    ImageView ivPrivilege;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_discount)
    ImageView tvDiscount;
    @BindView(R.id.tv_discount_had)
    TextView tvDiscountHad;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.cb_self)
    CheckBox cbSelf;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rb_cg)
    RadioButton cbCg;
    @BindView(R.id.rb_wx)
    RadioButton cbWx;
    @BindView(R.id.rb_ali)
    RadioButton cbAli;
    @BindView(R.id.rg_payType)
    RadioGroup rgPayType;
    @BindView(R.id.cb_any)
    CheckBox cbAny;
    @BindView(R.id.cb_weekend)
    CheckBox cbWeekend;
    @BindView(R.id.cb_workday)
    CheckBox cbWorkday;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_invoiceName)
    TextView tvInvoiceName;
    @BindView(R.id.tv_invoiceName0)
    TextView tvInvoiceName0;
    @BindView(R.id.tv_workday)
    TextView tvWorkday;
    @BindView(R.id.tv_weekend)
    TextView tvWeekend;
    @BindView(R.id.tv_any)
    TextView tvAny;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_buyType)
    LinearLayout llBuyType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;
    @BindView(R.id.et_company_receiver)
    EditText etCompanyReceiver;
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
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.iv_toogle)
    ImageView ivToogle;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_redpackets_num)
    TextView tvRedpacketsNum;
    @BindView(R.id.tv_red_pack)
    TextView tvRedPack;
    @BindView(R.id.order_user_red)
    LinearLayout orderUserRed;
    @BindView(R.id.ll_added)
    LinearLayout llAdded;
    @BindView(R.id.tv_ynw)
    TextView tvYnw;
    @BindView(R.id.tv_added_content)
    TextView tvAddedContent;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.et_added_name)
    EditText etAddedName;
    @BindView(R.id.et_added_code)
    EditText etAddedCode;
    @BindView(R.id.et_invoice_register_address)
    EditText etInvoiceRegisterAddress;
    @BindView(R.id.et_added_phone)
    EditText etAddedPhone;
    @BindView(R.id.et_added_bank_name)
    EditText etAddedBankName;
    @BindView(R.id.et_added_ban_account)
    EditText etAddedBanAccount;
    @BindView(R.id.et_addreceiver_name)
    EditText etAddreceiverName;
    @BindView(R.id.et_addreceiver_phone)
    EditText etAddreceiverPhone;
    @BindView(R.id.et_addreceiver_address)
    EditText etAddreceiverAddress;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.tv_score_deduction)
    TextView tvScoreDeduction;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_self_tip)
    TextView tvSelfTip;
    @BindView(R.id.tv_added_tip)
    TextView tvAddedTip;
    @BindView(R.id.tv_company_content)
    TextView tvCompanyContent;
    @BindView(R.id.iv_send_right)
    ImageView ivSendRight;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Filled by getRedPacektsNum from the "isLogin" preference, and used only there to decide
     * whether the red-packet count is fetched.
     */
    private boolean isLogin;
    /**
     * Static handle to the live screen, set in onCreate. onDestroy clears it only while it still
     * points at this object, so a newer instance is not wiped by an older one being destroyed.
     */
    public static ConfirmOrderActivity instance = null;
    /**
     * Quantity from the "number" extra, defaulting to 1, sent as num to buy_now both on first load
     * and on the address check.
     */
    private int number;
    /**
     * True when the "flag" extra is set. It makes both the preview request and the submit request
     * send timeSlot as active_id and "time" as promo. Otherwise both are sent empty.
     */
    private boolean isFlashSale;
    private String timeSlot;
    private String flashTimeSlot;
    private String flashFlag;
    private String goodId;
    private String goodType;
    private String userId;
    private GoodsDetailInfo goodsInfo;
    private String user_point;
    /**
     * Raw parse of the buy_now reply. Once its code is 200 it is enriched with the typed invoice
     * objects and copied into confirmOrder, which the rest of the screen reads.
     */
    private ConfirmOrder orderData;
    private ConfirmOrderBean orderBean;
    private ConfirmOrder confirmOrder;
    /**
     * Result of the address check in compareAddress. When present, its is_exist value replaces the
     * one from the first preview in the deliverability check at submit time.
     */
    private DispatchAreaBean dispatchAreaBean;

    /**
     * The order matters: showSelectType stores the picked index straight into invs, so 0 is no
     * invoice, 1 personal, 2 company, and index 3 is treated as the added-value qualification
     * header.
     */
    private ArrayList<String> invoiceTypeList = new ArrayList<String>();// 发票方式list
    /**
     * Indexes 0 to 2 map to payType 1, 20 and 19 in showSelectPay, so the order must match that
     * switch.
     */
    private ArrayList<String> paylist = new ArrayList<String>();// 支付方式list
    /**
     * Content choices for the invoice-content picker, refilled from selfInvoice or otherInvoice
     * each time the delivery mode changes.
     */
    private ArrayList<String> invoiceList = new ArrayList<String>();// 发票内容list
    private ArrayList<String> selfInvoice = new ArrayList<String>();
    private ArrayList<String> otherInvoice = new ArrayList<String>();
    /**
     * SELF and OTHER are what chooseDiffMethod passes to checkInputData. PERSON and COMPANY are
     * compared with typeContent to pick which content label is read for delivered orders.
     */
    private int PERSON = 1, COMPANY = 2, SELF = 3, OTHER = 4;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String message;
    private String companyName;
    private String companyPhone;
    private String companyAddress;
    /**
     * Set after the server accepts an order. From then on the submit button opens the repeat-order
     * window instead of posting again.
     */
    private boolean subOrderSucc = false;
    private String companyContent;
    private String companyReceiver;
    /**
     * Set by showInvoiceSelect: the picked index plus one when "any time" delivery is checked, and
     * 1 otherwise.
     */
    private int invoice_content = 1;
    private int is_exist;
    private String delivery;//配送时间
    private String type;
    private String companyCode;
    private String bankName;
    /**
     * ticketContent is the picked content index plus 2, set only for delivered orders.
     * loadSubmitData turns it into the content code for isSend 1.
     */
    private int typeContent, ticketContent;
    /**
     * Label of the header last picked in showSelectType. Sections 4 and 5 of updateCallbackDate
     * test this field rather than the watched text.
     */
    private String invoice;
    private String finalContent;
    private PopupWindow popWindow;
    private PopupWindow popupWindow;
    private OptionsPickerView option;
    private int isSend = 0;//0自提，1外送
    /**
     * Sent as invs with every submit. It is forced back to 0 whenever a coupon covers the whole
     * price or the qualification form is hidden.
     */
    private int invs = 0;//发票抬头类型

    private int isCoupon = 0;//是否使用优惠券：0--不使用，1--使用
    private double coupon;
    /**
     * Tracks the coupon switch (isToogle) for the payment checks in loadSubmitData and for the
     * invoice-header guard on ll_type.
     */
    private boolean isCouponPay = false;
    /**
     * Payment code sent as payment and pay_type: 1 balance, 19 WeChat, 20 Alipay, 18 full coupon.
     * It starts at 20 until the radio group or loadSubmitData changes it.
     */
    private int payType = 20;
    private int is_point_open;
    /**
     * Set when the coupon covers the whole sum. orderRechargePost then takes the direct-success
     * path, like the balance path.
     */
    private boolean cuponPayType = false;
    /**
     * True when a red packet is applied and the amount due parsed from the label is exactly 0,
     * which also routes payment to the direct-success path.
     */
    private boolean redPayType = false;
    /**
     * Both are recomputed on each submit. orderPrice starts from the goods sum and cuponPrice is
     * zeroed when the coupon switch is off. The order_price sent to the server is read from the
     * total label, not from orderPrice.
     */
    private Double orderPrice = 0.0;//订单价格
    private Double cuponPrice = 0.0;//优惠券价格
    private String addressId = "";
    /**
     * Starts as an empty, non-null bean. Its address stays null until setOrderData copies the
     * default address or the address picker returns one. loadSubmitData refuses pickup orders
     * while that address is null.
     */
    private MyAddressList.DataBean addressData = new MyAddressList.DataBean();
    private String pro_id;

    /**
     * 上传凭证图片
     */
    private int imageSlot = 0;
    private Bitmap picture;
    /**
     * Compressed proof bitmaps keyed proposal_1 and proposal_2. Selecting the same slot twice
     * replaces the entry, so the map holds at most these two keys.
     */
    private Map<String, Bitmap> files = new HashMap<>();
    private String path = "/sdcard/myPicture/";
    private String etaddedBanAccount = "";
    private String etaddedBankName = "";
    private String etaddedPhone = "";
    private String etregisterAddress = "";
    private String etaddedCode = "";
    private String etaddedName = "";
    /**
     * Server paths of the two proof images. They come from the previous qualification record or
     * from the upload reply, and are sent as business and taxpayer_cert.
     */
    private String addedeImg1 = "";
    private String addedeImg2 = "";
    /**
     * Id of the user's saved qualification record, taken from the preview reply and sent as
     * add_id. It stays empty when there is none.
     */
    private String addedid = "";
    /**
     * Request code for the red-packet picker. It is compared with requestCode in onActivityResult.
     */
    private int RED_Packet_REQUEST = 888;
    /**
     * True while the points deduction is applied from the ll_score row. The coupon switch and the
     * red-packet handler subtract payScore only when it is set.
     */
    private boolean isClick = false;
    /**
     * State of the coupon switch, flipped at the end of each iv_toogle click. It is true while the
     * coupon is applied.
     */
    private boolean isToogle = false;
    private String etAdreName;
    private String etAdrePhone;
    private String etAdreAddress;
    private double total;//订单金额（使用优惠券前）
    private double amount;//订单金额（使用优惠券后）
    /**
     * Example: 12500 points become 12500 / 1000 = 12.5, rounded half-up to two places as 12.5
     * yuan.
     */
    private double payScore;//积分可抵扣的金额
    private String reviewedStatus;//增值资质审核状态
    private double resultFee;//最终金额
    /**
     * Incremented each time a red packet comes back. It is used only as a "greater than zero" test
     * to decide whether redAmount is part of the price and which submit request is used.
     */
    int selectRedPacketCount = 0;
    private String redAmount;//红包金额
    private String redId;//红包id
    private double fee;//使用红包后的金额
    private double newFee;
    private String beforeFee;
    /**
     * Guards showRepeatWindow and showInvoiceWindow so that a second popup is not stacked on a
     * visible one.
     */
    public boolean is_tv_submit_popupwindow_show = false;
    private CallbackImge callbackImge;
    private Double totalMoney;
    private double goodsSum;
    private MyConfirmOrder myconfirmOrder;
    private int pay_type;
    private TextView tvNumber;
    private TextView tvAmount;
    private TextView tvTime;
    private TextView tvBalance;
    private TextView tvDeliver;
    private TextView tvPay;
    private ImageView ivClose;
    private SubmitOrderBean callBackResult;
    /**
     * Last amount due the coupon switch computed, starting from the goods sum. The ll_type and
     * ll_score handlers compare it with 0 to detect a coupon that covers everything.
     */
    private Double payMoney;
    private double discountedSum;
    private MyAddConfirmOrder myAdconfirmOrder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_oreder);
        // Views must be bound before anything below touches them, including the checkbox and the
        // text watcher.
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        // The "which" preference chooses the starting delivery mode. "present" opens the delivery
        // layout with isSend 1, and any other value opens pickup with isSend 0.
        String which = SharePrefsHelper.getString("which", null);
        // Registers for RefreshOrderPayEvent so a payment flow elsewhere can close this screen.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        cbSelf.setChecked(true);
        instance = this;

        // Labels are added in index order because invs is the picker index.
        invoiceTypeList.add("不开发票");
        invoiceTypeList.add("个人");
        invoiceTypeList.add("企业");

        paylist.add("预存款支付");
        paylist.add("支付宝");
        paylist.add("微信");

        invoiceList.addAll(selfInvoice);

        // Mirrors the cb_other and cb_self click handlers so the first screen matches the stored
        // mode. When the header list is rebuilt, the header resets to "no invoice" and all invoice
        // forms are hidden.
        if (which.equals("present")) {
            llSelf.setVisibility(View.GONE);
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
        } else {
            isSend = 0;
            invoiceList.clear();
            invoiceList.addAll(selfInvoice);
            if (invoiceTypeList.size() != 4) {
                invoiceTypeList.clear();
                invoiceTypeList.add("不开发票");
                invoiceTypeList.add("个人");
                invoiceTypeList.add("企业");
                tvType.setText(invoiceTypeList.get(0));
                invs = 0;
                llAdded.setVisibility(View.GONE);
                llPersonal.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
            }
        }

        // Intent extras describe what is being bought. good_id and good_type are both needed
        // before the preview request can run.
        number = getIntent().getIntExtra("number", 1);
        type = getIntent().getStringExtra("type");
        timeSlot = getIntent().getStringExtra("time_slot");
        isFlashSale = getIntent().getBooleanExtra("flag", false);
        goodId = getIntent().getStringExtra("good_id");
        goodType = getIntent().getStringExtra("good_type");
        pro_id = getIntent().getStringExtra("pro_id");
        // Keeps pro_id non-null so that both buy_now and submitOrder send an empty string rather
        // than nothing.
        if (pro_id == null) {
            pro_id = "";
        }

        goodsInfo = (GoodsDetailInfo) getIntent().getSerializableExtra("goodsInfo");
        userId = SharePrefsHelper.getString("UserId", "");
        // Without both extras no preview is fetched. confirmOrder then stays null, and every
        // submit attempt stops with the goods-missing toast.
        if (goodId != null && goodType != null) {
            loadOrderData(goodType, goodId);
        }
        // Every change of the header label reruns updateCallbackDate. The last Editable is kept in
        // a field so the address-picker result can rerun the same refresh later.
        tvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ConfirmOrderActivity.this.editable = editable;
                updateCallbackDate(ConfirmOrderActivity.this.editable);
            }
        });

        // Maps each radio button to its payment code and label. The label text is compared again
        // in checkInputData, so labels and codes must stay in step.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkRadioId) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_cg:
                        tvPayWay.setText("预存款支付");
                        payType = 1;
                        break;
                    case R.id.rb_wx:
                        tvPayWay.setText("微信");
                        payType = 19;
                        break;
                    case R.id.rb_ali:
                        tvPayWay.setText("支付宝");
                        payType = 20;
                        break;
                    default:
                        break;
                }
            }
        });

        /**
         * 获取用户红包个数
         */
        getRedPacektsNum();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the pay list only if the reference was lost. A non-null list is left untouched,
        // so entries are not duplicated on each resume.
        if (paylist == null) {
            paylist = new ArrayList<>();
            if (paylist.size() == 0) {
                paylist.add("预存款支付");
                paylist.add("支付宝");
                paylist.add("微信");
            }
        }
    }

    private Editable editable;

    /**
     * Rebuilds the invoice area from the current header. The personal and company cases test the
     * watched text; the added-value and no-invoice cases test the invoice field. Forms are
     * prefilled from addressData first, then from the preview's default address, then from invoice
     * data the user saved on an earlier order.
     */
    public void updateCallbackDate(Editable editable) {
        //1.非外送时的默认情况
        if (isSend != 1) {
            tvInvoiceName0.setText("发票内容:");
            tvInvoiceName.setText("发票内容:");
            tvContent.setText("商品明细");
            tvCompanyContent.setText("商品明细");
        }

        //2.发票为个人的情况
        if (TextUtils.equals(editable, "个人")) {
            llCompany.setVisibility(View.GONE);
            llAdded.setVisibility(View.GONE);
            llPersonal.setVisibility(View.VISIBLE);
            tvAddedTip.setVisibility(View.GONE);
            //收货地址数据回显
            if (addressData != null) {
                etReceiverName.setText(addressData.getUsername());
                etReceiverPhone.setText(addressData.getMobile());
                if (addressData.getDetailed() != null) {
                    etReceiverAddress.setText(addressData.getDetailed() + addressData.getAddress());
                } else {
                    etReceiverAddress.setText(addressData.getAddress());
                }

            } else if (confirmOrder != null && confirmOrder.getAddress() != null) {
                ConfirmOrder.AddressBean addressBean = GsonUtil.parseJsonToBean(confirmOrder.getAddress().toString(), ConfirmOrder.AddressBean.class);
                if (addressBean != null) {
                    etReceiverName.setText(addressBean.getAccept_name());
                    etReceiverAddress.setText(addressBean.getAddress());
                    etReceiverPhone.setText(addressBean.getMobile());
                }
            }
        }


        //3.发票为企业的情况
        if (TextUtils.equals(editable, "企业")) {
            llCompany.setVisibility(View.VISIBLE);
            llPersonal.setVisibility(View.GONE);
            llAdded.setVisibility(View.GONE);
            tvAddedTip.setVisibility(View.GONE);
            //收货地址数据回显
            if (addressData != null) {
                etCompanyReceiver.setText(addressData.getUsername());
                etCompanyPhone.setText(addressData.getMobile());
                if (addressData.getDetailed() != null && addressData.getDetailed() != "") {
                    etCompanyAddress.setText(addressData.getDetailed() + addressData.getAddress());
                } else {
                    etCompanyAddress.setText(addressData.getAddress());
                }
            } else if (confirmOrder != null && confirmOrder.getAddress() != null) {
                ConfirmOrder.AddressBean addressBean = GsonUtil.parseJsonToBean(confirmOrder.getAddress().toString(), ConfirmOrder.AddressBean.class);
                if (addressBean != null) {
                    etCompanyReceiver.setText(addressBean.getAccept_name());
                    etCompanyPhone.setText(addressBean.getMobile());
                    etCompanyAddress.setText(addressBean.getAddress());
                }
            }
            /**
             * 如果是用户下过的订单,企业内容数据回显
             */
            if (myconfirmOrder != null && myconfirmOrder.getInvoice() != null) {
                MyConfirmOrder.Invoice invoiceBean = myconfirmOrder.getInvoice();
                if (invoiceBean != null) {
                    etCompanyName.setText(invoiceBean.getCorporate_name());
                    etCompanyCode.setText(invoiceBean.getTax_number());
                }
            }
        }

        //4.发票为增值资质的情况
        if (TextUtils.equals(invoice, "增值资质")) {
            tvAddedContent.setText("");
            llCompany.setVisibility(View.GONE);
            llPersonal.setVisibility(View.GONE);
            llAdded.setVisibility(View.GONE);

            if (isSend == 0) {
                String reviewedStatus = null;
                if (confirmOrder != null) {
                    if (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() != null) {
                        reviewedStatus = myAdconfirmOrder.getAdded_invoice().getReviewed_status();
                    }
                    //审核状态为4时资质信息不可编辑
                    if (!TextUtils.isEmpty(reviewedStatus) && reviewedStatus.equals("4")) {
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
                        // Any other status re-enables every field. The chained requestFocus calls
                        // leave focus on the bank account field, the last one in the chain.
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

                    // The form is shown when the record is locked or no record exists. If a record
                    // exists but is not locked, the form is hidden, the tip is shown and invs
                    // falls back to 0.
                    if ((!TextUtils.isEmpty(reviewedStatus) && reviewedStatus.equals("4")) || myAdconfirmOrder == null || (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() == null)) {
                        llAdded.setVisibility(View.VISIBLE);
                        tvAddedTip.setVisibility(View.GONE);
                        if (addressData != null) {
                            etAddreceiverPhone.setText(addressData.getMobile());
                            etAddreceiverName.setText(addressData.getUsername());
                            etAddreceiverAddress.setText(addressData.getAddress());
                        } else if (confirmOrder.getAddress() != null) {
                            ConfirmOrder.AddressBean addressBean = GsonUtil.parseJsonToBean(confirmOrder.getAddress().toString(), ConfirmOrder.AddressBean.class);
                            if (addressBean != null) {
                                etAddreceiverPhone.setText(addressBean.getMobile());
                                etAddreceiverName.setText(addressBean.getAccept_name());
                                etAddreceiverAddress.setText(addressBean.getAddress());
                            }
                        }

                        /**
                         * 如果是用户下过的订单,增值资质数据回显
                         */
                        if (confirmOrder.getAdded_invoice() != null && !TextUtils.isEmpty(confirmOrder.getAdded_invoice().toString())) {
                            MyAddConfirmOrder.AddedInvoice invoiceBean = null;
                            if (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() != null) {
                                invoiceBean = myAdconfirmOrder.getAdded_invoice();
                            }
                            if (invoiceBean != null) {
                                etAddedName.setText(invoiceBean.getUnit_name());
                                etAddedCode.setText(invoiceBean.getTaxpayer());
                                etInvoiceRegisterAddress.setText(invoiceBean.getRegist_address());
                                if (invoiceBean.getTelephone()!=null) {
                                    etAddedPhone.setText(invoiceBean.getTelephone());
                                }
                                if (invoiceBean.getOpen_bank()!=null){
                                    etAddedBankName.setText(invoiceBean.getOpen_bank());
                                }
                                if (invoiceBean.getBank_account()!=null){
                                    etAddedBanAccount.setText(invoiceBean.getBank_account());
                                }
                                if (invoiceBean.getBusiness() != null) {
                                    addedeImg1 = invoiceBean.getBusiness();
                                    // Relative image paths from the server are prefixed with the
                                    // shop's base address before Glide loads them.
                                    GlideUitl.loadImg(mActivity, "https://www.shop.example/" + invoiceBean.getBusiness(), ivAdd1);
                                }

                                if (invoiceBean.getTaxpayer_cert() != null) {
                                    GlideUitl.loadImg(mActivity, "https://www.shop.example/" + invoiceBean.getTaxpayer_cert(), ivAdd2);
                                    addedeImg2 = invoiceBean.getTaxpayer_cert();
                                }
                            }
                        } else {
                            tvAddedTip.setVisibility(View.GONE);
                            llAdded.setVisibility(View.VISIBLE);
                        }

                    } else {
                        tvAddedTip.setVisibility(View.VISIBLE);
                        llAdded.setVisibility(View.GONE);
                        invs = 0;
                    }
                }
            } else {//外送时清空增值资质输入
                etAddedPhone.setText("");
                etAddedName.setText("");
                etAddedCode.setText("");
                etInvoiceRegisterAddress.setText("");
                etAddedBankName.setText("");
                etAddedBanAccount.setText("");
            }
        }

        //5.不开发票
        if (TextUtils.equals(invoice, "不开发票")) {
            llAdded.setVisibility(View.GONE);
            tvContent.setText("");
            tvCompanyContent.setText("");
            tvAddedContent.setText("");
            llPersonal.setVisibility(View.GONE);
            llCompany.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the order preview for one product and quantity. A code-200 reply is passed to
     * setOrderData; any other code shows the server message.
     */
    private void loadOrderData(String type, String id) {
        // Flash sales send the time slot as active_id and "time" as promo. If timeSlot is null,
        // flashTimeSlot keeps its earlier value.
        if (isFlashSale) {
            if (timeSlot != null) {
                flashTimeSlot = timeSlot;
            }
            flashFlag = "time";
        } else {
            flashTimeSlot = "";
            flashFlag = "";
        }
        // The progress dialog is dismissed in both onError and onResponse, so it cannot stay on
        // screen after either outcome.
        showProgressDialog();
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=buy_now")
                .addParams("user_id", userId)
                .addParams("id", id)
                .addParams("type", type)
                .addParams("num", number + "")
                .addParams("active_id", flashTimeSlot)
                .addParams("promo", flashFlag)
                .addParams("pro_id", pro_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.e("请求订单信息", s);
                dismissProgressDialog();
                // The same JSON is parsed into two bean types. ConfirmOrder drives the screen and
                // ConfirmOrderBean is passed along with it.
                orderData = GsonUtil.parseJsonToBean(s, ConfirmOrder.class);
                orderBean = GsonUtil.parseJsonToBean(s, ConfirmOrderBean.class);
                if (orderData != null) {
                    if (orderData.getCode() == 200) {
                        // The generic invoice object is replaced by a typed MyConfirmOrder.Invoice
                        // parsed from the same reply. updateCallbackDate reads the company fields
                        // from that typed object.
                        if (orderData.getInvoice() != null && !TextUtils.isEmpty(orderData.getInvoice().toString())) {
                            myconfirmOrder = GsonUtil.parseJsonToBean(s, MyConfirmOrder.class);
                            if (myconfirmOrder != null && myconfirmOrder.getInvoice() != null) {
                                orderData.setInvoice(myconfirmOrder.getInvoice());
                            }
                        }
                        // The same applies to the added-value record. Its id is kept in addedid so
                        // the submit refers to the existing record.
                        if (orderData.getAdded_invoice() != null && !TextUtils.isEmpty(orderData.getAdded_invoice().toString())) {
                            myAdconfirmOrder = GsonUtil.parseJsonToBean(s, MyAddConfirmOrder.class);
                            if (myAdconfirmOrder != null && myAdconfirmOrder.getAdded_invoice() != null) {
                                orderData.setAdded_invoice(myAdconfirmOrder.getAdded_invoice());
                                if (myAdconfirmOrder.getAdded_invoice().getId() != null) {
                                    addedid = myAdconfirmOrder.getAdded_invoice().getId();
                                }
                            }
                        }
                        // confirmOrder is assigned only on success, so a failed reload keeps the
                        // last good preview.
                        confirmOrder = orderData;
                        setOrderData(confirmOrder, orderBean);
                    } else {
                        LogUtil.e("增值状态", orderData.getMassage());
                        ToastUtil.showToast(orderData.getMassage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }


    /**
     * Copies the preview into the views and seeds the price state: payMoney and total start at the
     * goods sum, payScore at the points value, and amount at the sum minus the coupon.
     */
    private void setOrderData(ConfirmOrder orderData, ConfirmOrderBean orderBean) {
        if (orderData != null) {
            Glide.with(MyApplication.context).load("https://www.shop.example/" + orderData.getGoodsData().getImg()).into(ivPic);
            tvSellerName.setText(orderData.getGoodsData().getTrue_name());
            tvDesc.setText(orderData.getGoodsData().getName());
            tvPrice.setText(orderData.getGoodsData().getSell_price());
            tvCount.setText("x" + orderData.getGoodsData().getCount());
            tvTotalAmount.setText("¥" + orderData.getGoodsData().getSum());
            payMoney = orderData.getGoodsData().getSum();
            //积分换的为元
            double score = Double.parseDouble(orderData.getPoint()) / 1000;
            payScore = new BigDecimal(score).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Activity, buy-two and activity-goods flags arrive as numeric strings. A value of 1
            // reveals the matching badge, and the badges are otherwise left as the layout sets
            // them.
            if (orderData.getGoodsData().getIs_activity() != null && Integer.parseInt(orderData.getGoodsData().getIs_activity()) == 1) {
                tvDiscount.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(orderData.getGoodsData().getBuy_two()) && Integer.parseInt(orderData.getGoodsData().getBuy_two()) == 1) {
                //买二赠一
                ivPrivilege.setVisibility(View.VISIBLE);
            }
            if (orderData.getGoodsData().getIs_activity_goods() != null && Integer.parseInt(orderData.getGoodsData().getIs_activity_goods()) == 1) {
                //活动标识
                tvDiscountHad.setVisibility(View.VISIBLE);
            }
            tvTotalScore.setText("积分:  共" + (orderData.getPoint()) + "积分 (1000积分抵1元)");

            //所有商品总价
            double totaled = Util.multiply(Double.valueOf(orderData.getGoodsData().getSell_price()), Double.valueOf(orderData.getGoodsData().getCount()));
            tvGoodPrice.setText("¥" + totaled);

            tvCouponCount.setText("礼包券金额是 : " + (orderData.getCoupon()) + "元");
            //取默认地址
            if (orderData.getAddress() != null) {
                ConfirmOrder.AddressBean addressBean = GsonUtil.parseJsonToBean(orderData.getAddress().toString(), ConfirmOrder.AddressBean.class);
                if (addressBean != null) {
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
            // coupon stays 0 when the preview has no coupon text, so the subtractions below still
            // work.
            coupon = 0.0;
            if (!TextUtils.isEmpty(orderData.getCoupon())) {
                coupon = Double.parseDouble(orderData.getCoupon());
            }
            total = orderData.getGoodsData().getSum();
            // Example: sum 100 and coupon 30 give amount 70.0. This value is only a starting
            // point; the coupon switch recomputes it.
            amount = new BigDecimal(orderData.getGoodsData().getSum() - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        }
    }


    @OnClick({R.id.iv_back, R.id.ll_self, R.id.cb_self, R.id.cb_other, R.id.cb_any, R.id.cb_workday, R.id.cb_weekend, R.id.ll_type, R.id.tv_submit,
            R.id.ll_added, R.id.iv_add1, R.id.iv_add2, R.id.iv_toogle, R.id.order_user_red, R.id.ll_score})
    public void onViewClicked(View view) {
        // Dispatches every bound click. Several cases change shared price or invoice state that
        // later cases and the submit path read.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add1:
                imageSlot = 1;

                addPicture();

                break;
            case R.id.iv_add2:
                imageSlot = 2;
                addPicture();
                break;
            // A second press after a successful order goes to the repeat-order window instead of
            // posting again.
            case R.id.tv_submit:
                if (!subOrderSucc) {
                    chooseDiffMethod();
                } else {
                    showRepeatWindow();
                }
                break;
            case R.id.ll_self:
                // Opens the address list in select mode. The result returns as request 100 and
                // triggers compareAddress and an invoice-form refresh.
                Intent intent = new Intent(this, ReveiveAddressActivity.class);
                intent.putExtra("select", 1);
                startActivityForResult(intent, 100);
                break;
            // Switches to pickup. The content list is refilled from selfInvoice, the header list
            // is rebuilt when it is not four entries long, and both content labels reset to goods
            // detail.
            case R.id.cb_self:
                cbSelf.setChecked(true);
                cbOther.setChecked(false);
                llOther.setVisibility(View.GONE);
                llSelf.setVisibility(View.VISIBLE);
                isSend = 0;
                invoiceList.clear();
                invoiceList.addAll(selfInvoice);
                if (invoiceTypeList.size() != 4) {
                    invoiceTypeList.clear();
                    invoiceTypeList.add("不开发票");
                    invoiceTypeList.add("个人");
                    invoiceTypeList.add("企业");
                    tvType.setText(invoiceTypeList.get(0));
                    invs = 0;
                    llAdded.setVisibility(View.GONE);
                    llPersonal.setVisibility(View.GONE);
                    llCompany.setVisibility(View.GONE);
                }
                tvSelfTip.setVisibility(View.VISIBLE);
                //发票内容默认商品明细
                tvInvoiceName.setText("发票内容:");
                tvInvoiceName0.setText("发票内容:");
                tvContent.setText("商品明细");
                tvCompanyContent.setText("商品明细");

                break;
            // Switches to delivery. A fourth header entry, if present, is removed, and the content
            // is moved into the name labels while the content fields are cleared.
            case R.id.cb_other:
                cbOther.setChecked(true);
                cbSelf.setChecked(false);
                llOther.setVisibility(View.VISIBLE);
                llSelf.setVisibility(View.GONE);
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
                tvInvoiceName.setText("发票内容: 商品明细");
                tvInvoiceName0.setText("发票内容: 商品明细");
                tvContent.setText("");
                tvCompanyContent.setText("");
                break;
            // The three delivery-time boxes act as a radio group. Each click checks one, unchecks
            // the others and stores its label in delivery, which is sent as accept_time.
            case R.id.cb_any:
                cbAny.setChecked(true);
                cbWeekend.setChecked(false);
                cbWorkday.setChecked(false);
                delivery = "任意";
                break;
            case R.id.cb_workday:
                cbWorkday.setChecked(true);
                cbAny.setChecked(false);
                cbWeekend.setChecked(false);
                delivery = "周一到周五";
                break;
            case R.id.cb_weekend:
                cbWeekend.setChecked(true);
                cbWorkday.setChecked(false);
                cbAny.setChecked(false);
                delivery = "周末";
                break;
            // While the coupon is applied and payMoney is 0, choosing an invoice header is
            // refused, because an order paid fully by coupon gets no invoice.
            case R.id.ll_type:
                //礼包券全额付款时不能选择发票抬头
                if (isCouponPay) {
                    if (payMoney == 0) {
                        ToastUtil.showToast("礼包券全额付款无法开具发票!");
                        return;
                    }
                }

                showSelectType();
                break;
            // The coupon switch. Turning it on subtracts the coupon from total, along with any red
            // packet and, when isClick is set, the points value. Example: total 100, coupon 30,
            // red packet 10, points 12.5 give amount 47.5, shown and stored in payMoney.
            case R.id.iv_toogle:
                if (isClick) {//积分换金不为0
                    if (!isToogle) {
                        //积分换金点击不为0，优惠券点击也不为0
                        if (selectRedPacketCount > 0) {
                            amount = new BigDecimal(total - coupon - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            amount = new BigDecimal(total - coupon - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        // A negative result means the coupon and other discounts exceed the price.
                        // If an invoice header is already chosen the switch refuses to turn on;
                        // otherwise the total shows 0 and payMoney becomes 0.
                        if (amount < 0) {
                            if (invs != 0) {
                                ToastUtil.showToast("礼包券全额付款无法开具发票");
                                return;
                            }
                            tvTotalAmount.setText("¥" + 0);
                            payMoney = 0.0;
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
                        if (selectRedPacketCount > 0) {
                            resultFee = new BigDecimal(total - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            resultFee = new BigDecimal(total - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        if (resultFee > 0) {
                            tvTotalAmount.setText("¥" + resultFee);
                            payMoney = new BigDecimal(resultFee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            tvTotalAmount.setText("¥" + 0);
                        }

                        isCoupon = 0;
                        tvCouponCount.setTextColor(getResources().getColor(R.color.udesk_color_line2));
                        isCouponPay = false;
                    }

                    // isToogle flips only after a change is applied. The early return above leaves
                    // the switch off and isToogle false.
                    isToogle = !isToogle;
                } else {//积分换金为0
                    if (!isToogle) {
                        //积分换金点击为0，优惠券点击也不为0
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
                            tvTotalAmount.setText("¥" + 0.0);
                            payMoney = 0.0;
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
                        if (selectRedPacketCount > 0) {
                            resultFee = new BigDecimal(total - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            resultFee = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        if (resultFee > 0) {
                            tvTotalAmount.setText("¥" + resultFee);
                            payMoney = new BigDecimal(resultFee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            tvTotalAmount.setText("¥" + 0);
                        }


                        isCoupon = 0;
                        tvCouponCount.setTextColor(getResources().getColor(R.color.udesk_color_line2));
                        isCouponPay = false;
                    }

                    isToogle = !isToogle;
                }
                break;
            // Opens the red-packet picker. The chosen amount and id come back through
            // onActivityResult under RED_Packet_REQUEST.
            case R.id.order_user_red:
                //跳转用户红包页面
                Intent IntentOrderToRed = new Intent(this, PayRedEnvelopesActivity.class);
                startActivityForResult(IntentOrderToRed, RED_Packet_REQUEST);
                break;
            case R.id.ll_score:

                // goodsSum is refreshed from the preview on each click. The branches without
                // coupon or red packet compare against it directly.
                if (confirmOrder != null) {
                    goodsSum = confirmOrder.getGoodsData().getSum();//所有商品总价
                }

                // Applying points caps the deduction at what is left after the coupon and red
                // packet, floored at 0. Example: total 100, coupon 30, red packet 10, points 12.5
                // give 60 before points and 47.5 after.
                if (!isClick) {//积分换金点击，为0
                    isClick = true;
                    tvTotalScore.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // With the coupon on and payMoney already 0, isClick is turned back off, so
                    // there is nothing left to deduct points from.
                    if (isToogle) {
                        //优惠券，积分全用
                        if (payMoney == 0) {
                            isClick = false;
                            tvTotalScore.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            isClick = true;
                        }
                        //扣除获得红包金额
                        if (selectRedPacketCount > 0) {
                            double amountBeforeScore = new BigDecimal(total - coupon - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (amountBeforeScore < 0) {
                                amountBeforeScore = 0.0;
                            }
                            // When points exceed the remaining price, the deduction label shows
                            // the remaining price, with a space after ¥, and the total becomes 0.
                            // The submit path strips "-¥" and parses this label.
                            if (payScore > amountBeforeScore) {//可用积分大于商品总价（优惠券+红包后）
                                tvScoreDeduction.setText("-¥ " + amountBeforeScore);
                                totalMoney = 0.0;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(amountBeforeScore - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            tvTotalAmount.setText("¥" + totalMoney);
                        } else {
                            double amountBeforeScore = new BigDecimal(total - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (amountBeforeScore < 0) {
                                amountBeforeScore = 0.0;
                            }
                            if (payScore > amountBeforeScore) {//可用积分大于商品总价（优惠券）
                                tvScoreDeduction.setText("-¥ " + amountBeforeScore);
                                totalMoney = 0.0;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(amountBeforeScore - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            tvTotalAmount.setText("¥" + totalMoney);
                        }

                    } else {
                        if (selectRedPacketCount > 0) {
                            //不用优惠券
                            Double amountBeforeScore = new BigDecimal(total - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (amountBeforeScore < 0) {
                                amountBeforeScore = 0.0;
                            }
                            if (payScore > amountBeforeScore) {//可用积分大于商品总价（红包后）
                                tvScoreDeduction.setText("-¥ " + amountBeforeScore);
                                totalMoney = 0.0;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(amountBeforeScore - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            tvTotalAmount.setText("¥" + totalMoney);
                        } else {
                            // Without coupon or red packet the cap is goodsSum. Example: goodsSum
                            // 8 and payScore 12.5 show "-¥8.0" and a total of 0.0.
                            if (payScore > goodsSum) {//可用积分大于商品总价
                                tvScoreDeduction.setText("-¥" + goodsSum);
                                totalMoney = 0.0;
                            } else {
                                tvScoreDeduction.setText("-¥" + payScore);
                                totalMoney = new BigDecimal(goodsSum - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            tvTotalAmount.setText("¥" + totalMoney);
                        }
                    }

                } else {
                    isClick = false;
                    tvTotalScore.setTextColor(getResources().getColor(R.color.gray));
                    tvScoreDeduction.setText("-¥0.00");
                    //恢复原价格
                    if (isToogle) {
                        if (selectRedPacketCount > 0) {
                            discountedSum = new BigDecimal(goodsSum - coupon - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            discountedSum = new BigDecimal(goodsSum - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }

                        if (discountedSum > 0) {
                            tvTotalAmount.setText("¥" + discountedSum);
                        } else {
                            tvTotalAmount.setText("¥" + "0.0");
                        }
                    } else {
                        if (selectRedPacketCount > 0) {
                            double amountAfterRedPacket = goodsSum - Double.parseDouble(redAmount);
                            if (amountAfterRedPacket > 0) {
                                tvTotalAmount.setText("¥" + amountAfterRedPacket);
                            } else {
                                tvTotalAmount.setText("¥" + "0.0");
                            }
                        } else {
                            tvTotalAmount.setText("¥" + goodsSum);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Content picker. For pickup only the personal content label changes; for delivery both labels
     * change and ticketContent records the index plus 2, so option 0 becomes code 2.
     */
    private void showInvoiceSelect(final int flag) {
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, int option2, int option3, View v) {
                String content = invoiceList.get(options1);
                if (isSend == 0) {
                    tvContent.setText(content);
                } else {
                    tvCompanyContent.setText(content);
                    tvContent.setText(content);
                    ticketContent = (options1 + 2);
                }

                // invoice_content follows the picked index only when "any time" delivery is
                // checked, and is 1 otherwise.
                if (cbAny.isChecked()) {
                    invoice_content = (options1 + 1);
                } else {
                    invoice_content = 1;
                }

            }
        }).setTitleText("开具内容").setTitleSize(16).setDividerColor(getResources().getColor(R.color.bg_color)).setContentTextSize(16).setSubmitColor(getResources().getColor(R.color.bg_color)).setSubCalSize(16)
                .setCancelColor(getResources().getColor(R.color.bg_color)).build();
        optionsPickerView.setPicker(invoiceList);
        optionsPickerView.show();
    }


    /**
     * Entry point of submit. The checkbox chooses the SELF or OTHER code, and checkInputData does
     * the validation and the posting.
     */
    private void chooseDiffMethod() {
        if (cbSelf.isChecked()) {
            //1.自取
            checkInputData(SELF);
        } else {
            //2.外送
            checkInputData(OTHER);
        }
    }

    /**
     * 按发票类型检查收票及收货信息后提交订单
     */
    private void checkInputData(int choose) {
        // Header and payment method are read back from their labels, so the label strings decide
        // the branch taken below.
        String type = tvType.getText().toString().trim();
        String payWay = tvPayWay.getText().toString().trim();
        message = etMessage.getText().toString().trim();
        String content;
        // Pickup orders always use goods detail as content. Delivered orders read whichever
        // content label matches typeContent.
        if (isSend == 0) {
            content = "商品明细";
        } else {
            if (typeContent == (PERSON)) {
                content = tvContent.getText().toString().trim();
            } else if (typeContent == COMPANY) {
                content = tvCompanyContent.getText().toString().trim();
            } else {
                content = tvAddedContent.getText().toString().trim();
            }
        }

        // Every form field is snapshotted into fields first. The submit requests read the company
        // and qualification values from those fields, not from the arguments.
        receiverName = etReceiverName.getText().toString().trim();
        receiverPhone = etReceiverPhone.getText().toString().trim();
        receiverAddress = etReceiverAddress.getText().toString().trim();

        companyContent = tvCompanyContent.getText().toString().trim();
        companyReceiver = etCompanyReceiver.getText().toString().trim();
        companyName = etCompanyName.getText().toString().trim();
        companyCode = etCompanyCode.getText().toString().trim();
        bankName = etBankName.getText().toString().trim();
        companyPhone = etCompanyPhone.getText().toString().trim();
        companyAddress = etCompanyAddress.getText().toString().trim();

        etaddedName = etAddedName.getText().toString().trim();
        etaddedCode = etAddedCode.getText().toString().trim();
        etregisterAddress = etInvoiceRegisterAddress.getText().toString().trim();
        etaddedPhone = etAddedPhone.getText().toString().trim();
        etaddedBankName = etAddedBankName.getText().toString().trim();
        etaddedBanAccount = etAddedBanAccount.getText().toString().trim();
        etAdreName = etAddreceiverName.getText().toString().trim();
        etAdrePhone = etAddreceiverPhone.getText().toString().trim();
        etAdreAddress = etAddreceiverAddress.getText().toString().trim();

        // With no invoice, each of the three payment labels leads to the same call with empty
        // invoice data. Any other payment label posts nothing.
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
            if (!TextUtils.isEmpty(receiverName)) {
                if (!RegexUtil.checkChineseName(receiverName) && !RegexUtil.checkEnglishName(receiverName)) {
                    ToastUtil.showToast(getString(R.string.input_company_receiver));
                } else if (!TextUtils.isEmpty(receiverPhone) && RegexUtil.checkMobile(receiverPhone)) {
                    if (!TextUtils.isEmpty(receiverAddress)) {
                        // Both branches post the same values; the coupon choice reaches the server
                        // through isCoupon and cuponPrice instead.
                        if (!isToogle) {//未选择优惠券
                            loadSubmitData(message, content, receiverName, receiverPhone, receiverAddress, "", "", "");
                        } else {//选择优惠券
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
        } else if (TextUtils.equals(type, "企业")) {
            if (!TextUtils.isEmpty(companyReceiver)) {
                if (!RegexUtil.checkChineseName(companyReceiver) && !RegexUtil.checkEnglishName(companyReceiver)) {
                    ToastUtil.showToast(getString(R.string.input_company_receiver));
                } else if (!TextUtils.isEmpty(companyName) && RegexUtil.checkChinese(companyName)) {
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
        } else if (TextUtils.equals(type, "增值资质")) {
            if (TextUtils.isEmpty(etaddedName)) {
                ToastUtil.showToast("请输入公司名称");
            } else if (TextUtils.isEmpty(etaddedCode)) {
                ToastUtil.showToast("请输入纳税人识别码");
            } else if (etaddedCode.length()<1 || etaddedCode.length()>18) {
                ToastUtil.showToast("纳税人识别号格式输入不正确");
            } else if (TextUtils.isEmpty(etregisterAddress)) {
                ToastUtil.showToast("请输入注册地址");
            } else if (TextUtils.isEmpty(etaddedPhone)) {
                ToastUtil.showToast("请输入注册电话");
            }else if (TextUtils.isEmpty(etaddedBankName)) {
                ToastUtil.showToast("请输入开户名称");
            }else if (TextUtils.isEmpty(etaddedBanAccount)) {
                ToastUtil.showToast("请输入银行账户");
            } else if (TextUtils.isEmpty(etAdreName)) {
                ToastUtil.showToast("请输入收票人姓名");
            } else if (TextUtils.isEmpty(etAdrePhone)) {
                ToastUtil.showToast("请输入收票人电话");
            } else if (TextUtils.isEmpty(etAdreAddress)) {
                ToastUtil.showToast("请输入收票人地址");
            } else {
                //审核状态不为4时需上传营业执照与资质证明两张图片
                if (TextUtils.isEmpty(reviewedStatus) || !reviewedStatus.equals("4")) {
                    if (!TextUtils.isEmpty(reviewedStatus) && !reviewedStatus.equals("1")
                            && !reviewedStatus.equals("2") && !reviewedStatus.equals("3")) {
                        if (files.size() < 2) {
                            ToastUtil.showToast("请正确上传营业执照与资质证明");
                            return;
                        }
                    } else if (files.size() < 2) {
                        ToastUtil.showToast("请正确上传营业执照与资质证明");
                        return;
                    }
                }

                // With new images, the upload runs on a worker thread because updateImg blocks on
                // the network. Upload errors are reported back on the UI thread. Without new
                // images the order is posted directly.
                if (files.size() > 0) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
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

                } else {
                    loadSubmitData(message, "", etAdreName, etAdrePhone, etAdreAddress, etaddedCode, etaddedName, etaddedCode);
                }
            }
        }

    }

    /**
     * Runs the payment checks on the preview sums, then posts through the red-packet request or
     * the plain request. Most of the parameters are named arguments, but the company and
     * qualification values come from the fields checkInputData filled.
     */
    private void loadSubmitData(String message, String content, String receiver, String phone, String address, String companyCode, String compantName, String ratepayer) {

        if (confirmOrder != null && confirmOrder.getGoodsData() != null) {
            orderPrice = Double.parseDouble(confirmOrder.getGoodsData().getSum() + "");
            if (!TextUtils.isEmpty(confirmOrder.getCoupon())) {
                cuponPrice = Double.parseDouble(confirmOrder.getCoupon());
            }
            if (confirmOrder != null && confirmOrder.getGoodsData() != null) {
                Double sum = Double.parseDouble("" + confirmOrder.getGoodsData().getSum());
                // The user's balance comes from the preview as a string and is compared with the
                // goods sum for balance payment.
                Double balance = Double.parseDouble(confirmOrder.getBalance());
                Double coupon = TextUtils.isEmpty(confirmOrder.getCoupon()) ? 0.0 : Double.parseDouble(confirmOrder.getCoupon());

                cuponPayType = false;

                // Balance payment without the coupon needs balance at least equal to the sum.
                // Example: sum 100 and balance 80 stop with the insufficient-balance toast.
                if (payType == 1 && !isCouponPay) {// 预存款支付
                    if (sum > balance) {
                        ToastUtil.showToast(getString(R.string.order_pay_not_enough));
                        return;
                    }
                }

                if (isCouponPay) { //选择礼包券
                    // If the coupon covers the sum, payment switches to code 18 and cuponPrice is
                    // capped at the sum. The invoice is forced to none because such orders cannot
                    // carry one. Example: sum 25 and coupon 30 send coupon_price 25.0.
                    if (sum <= coupon) {//商品价格小于等于 优惠券
                        cuponPrice = sum;
                        cuponPayType = true;
                        payType = 18;
                        invs = 0;
                        tvType.setText("不开发票");
                        llCompany.setVisibility(View.GONE);
                        llPersonal.setVisibility(View.GONE);
                        llAdded.setVisibility(View.GONE);
                        tvAddedTip.setVisibility(View.GONE);
                    } else {
                        cuponPayType = false;
                    }
                    // Balance plus coupon must cover the sum. Example: sum 100, coupon 30, balance
                    // 80 gives orderPrice 70.0, while balance 60 is refused. The check resets
                    // cuponPayType, so balance payment never takes the full-coupon flag.
                    if (payType == 1) {
                        cuponPayType = false;
                        if (sum > (coupon + balance)) { //预存款不足
                            ToastUtil.showToast(getString(R.string.order_pay_not_enough));
                            return;
                        } else { //预存款加礼包劵 足支付
                            orderPrice = new BigDecimal(sum - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                    } else {
                        orderPrice = new BigDecimal(sum - coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } else {
                    cuponPrice = 0.0;
                }


                // The content code defaults to "1". For delivery it becomes ticketContent, which
                // is 0 until the content picker has been used.
                String contentCode = "1";

                if (isSend == 1) { //外送
                    contentCode = ticketContent + "";
                }
                // Pickup orders need an address and a deliverable product. An is_exist of 1 from
                // the newest address check, or from the first preview, blocks the submit.
                if (isSend == 0) {//自提
                    if (addressData.getAddress() == null) {
                        ToastUtil.showToast("请选择正确的收货地址");
                        return;
                    }
                    if (dispatchAreaBean != null) {
                        if (isShowTips(dispatchAreaBean.getGoodsData().getIs_exist())) {
                            ToastUtil.showToast("该商品不支持该配送区域,请修改后再提交");
                            return;
                        }
                    } else {
                        if (isShowTips(confirmOrder.getGoodsData().getIs_exist())) {
                            ToastUtil.showToast("该商品不支持该配送区域,请修改后再提交");
                            return;
                        }
                    }
                }


                finalContent = contentCode;
                // The amount due is taken from the label, so it always matches what the user saw.
                // Example: "¥47.5" becomes "47.5".
                String resultFee = tvTotalAmount.getText().toString().replace("¥", "");
                // A red packet that brings the total to exactly 0 marks the order as fully paid by
                // red packet, which orderRechargePost treats like balance payment.
                if (selectRedPacketCount > 0) {
                    if (Double.parseDouble(resultFee) == 0.0) {
                        redPayType = true;
                    } else {
                        redPayType = false;
                    }
                    submitOrderUseRedPacket(resultFee, redId, redAmount, receiver, phone, address);
                } else {
                    redPayType = false;
                    submitOrder(resultFee, receiver, phone, address);
                }

            } else {
                ToastUtil.showToast("商品信息不存在");
            }
        } else {
            ToastUtil.showToast("商品信息不存在");
        }
    }

    /**
     * Returns true only for an is_exist value of 1, the value that marks an area the product
     * cannot be delivered to.
     */
    public boolean isShowTips(int isExist) {
        boolean isShowTips = false;
        if (isExist == 1) {
            isShowTips = true;
        }
        return isShowTips;
    }

    /**
     * Posts the order with the red-packet id and amount. It shares its parameter set and reply
     * handling with submitOrder.
     */
    private void submitOrderUseRedPacket(final String resultFee, String redId, String redAmount, String receiver, String phone, String address) {
        //积分开关0-关1-开
        String deductionText = tvScoreDeduction.getText().toString().trim();
        String deductionAmount = deductionText.replace("-¥", "");

        // Points sent are the yuan deduction times 1000. Example: a label of "-¥12.5" sends
        // is_point_open 1 and user_point "12500.0". A zero deduction sends 0 and an empty value.
        Double scoreDeduction = Double.parseDouble(deductionAmount);
        if (scoreDeduction != 0) {
            is_point_open = 1;
            user_point = String.valueOf(scoreDeduction * 1000);
        } else {
            is_point_open = 0;
            user_point = "";
        }
        // Flash-sale parameters are recomputed here from timeSlot, matching the rule used for the
        // preview.
        if (isFlashSale) {
            flashTimeSlot = timeSlot;
            flashFlag = "time";
        } else {
            flashTimeSlot = "";
            flashFlag = "";
        }
        // The delivery id and count are read from confirmOrder, which loadSubmitData has already
        // confirmed carries goods data.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myorderapp&action=submitOrder")
                .addParams("user_id", userId)
                .addParams("address_id", addressId)
                .addParams("delivery_id", confirmOrder.getDistribution().getId())  //配送ID
                .addParams("accept_time", delivery == null ? "" : delivery)
                .addParams("payment", payType+"") //支付方式: 预存款支付1,支付宝20，微信19
                .addParams("message", message)
                .addParams("taxes", "")
                .addParams("active_id", flashTimeSlot)
                .addParams("promo", flashFlag)
                .addParams("is_point_open", is_point_open + "")
                .addParams("user_point", user_point)
                .addParams("direct_gid", goodId)
                .addParams("direct_num", confirmOrder.getGoodsData().getCount() + "")
                .addParams("direct_type", goodType)
                .addParams("is_send", isSend + "") // 是否外送，0自取，1外送
                .addParams("coupon_price", cuponPrice + "")
                .addParams("order_price", resultFee)
                .addParams("is_coupon", isCoupon + "") // 是否使用礼包券，0不使用，1使用
                .addParams("is_inv", "") // 是否开发票
                .addParams("invs", invs + "")
                .addParams("uname", companyName) //公司名称
                .addParams("number", companyCode) //公司税号
                .addParams("user_name", receiver) //收货人
                .addParams("mobiles", phone) //电话
                .addParams("addr", address) //收货人地址
                .addParams("conten", 1 + "") //开具内容
                .addParams("add_id", addedid)
                .addParams("company_name", etaddedName)
                .addParams("ratepayer", etaddedCode)
                .addParams("reg_addr", etregisterAddress)
                .addParams("reg_phone", etaddedPhone)
                .addParams("added_bank", etaddedBankName)
                .addParams("added_bankcode", etaddedBanAccount)
                .addParams("business", addedeImg1)
                .addParams("taxpayer_cert", addedeImg2)
                .addParams("redbox_id", redId)
                .addParams("redbox_money", redAmount)
                .addParams("pro_id",pro_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            // On code 200 the order is marked submitted and the payment popup opens. An
            // is_activity of 1 stores "0" under is_AndroidUser.
            @Override
            public void onResponse(String s, int i) {
                dismissProgressDialog();
                callBackResult = GsonUtil.parseJsonToBean(s, SubmitOrderBean.class);
                if (callBackResult != null) {
                    if (callBackResult.getCode() == 200) {
                        subOrderSucc = true;
                        showPopDialog(callBackResult);
                        if (callBackResult.getData().getIs_activity() == 1) {
                            SharePrefsHelper.putString("is_AndroidUser", "0");
                        }
                    } else {
                        // A repeat value of "1" opens the order-list prompt. With any non-empty
                        // repeat value no toast is shown, and only an empty repeat shows the
                        // server message.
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

    /**
     * Same request as submitOrderUseRedPacket without the redbox_id and redbox_money parameters,
     * used when no red packet has been picked.
     */
    private void submitOrder(final String resultFee, String receiver, String phone, String address) {
        //积分开关0-关1-开
        String deductionText = tvScoreDeduction.getText().toString().trim();
        String deductionAmount = deductionText.replace("-¥", "");

        Double scoreDeduction = Double.parseDouble(deductionAmount);
        if (scoreDeduction != 0) {
            is_point_open = 1;
            user_point = String.valueOf(scoreDeduction * 1000);
        } else {
            is_point_open = 0;
            user_point = "";
        }
        if (isFlashSale) {
            flashTimeSlot = timeSlot;
            flashFlag = "time";
        } else {
            flashTimeSlot = "";
            flashFlag = "";
        }
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myorderapp&action=submitOrder")
                .addParams("user_id", userId)
                .addParams("address_id", addressId)
                .addParams("delivery_id", confirmOrder.getDistribution().getId()) //配送ID
                .addParams("accept_time", delivery == null ? "" : delivery)
                .addParams("payment", payType+"") //支付方式: 预存款支付1,支付宝20，微信19
                .addParams("message", message)
                .addParams("taxes", "")
                .addParams("active_id", flashTimeSlot)
                .addParams("promo", flashFlag)
                .addParams("is_point_open", is_point_open + "")
                .addParams("user_point", user_point)
                .addParams("direct_gid", goodId)
                .addParams("direct_num", confirmOrder.getGoodsData().getCount() + "")
                .addParams("direct_type", goodType)
                .addParams("is_send", isSend + "") // 是否外送，0自取，1外送
                .addParams("coupon_price", cuponPrice + "")
                .addParams("order_price", resultFee+"")
                .addParams("is_coupon", isCoupon + "") // 是否使用礼包券，0不使用，1使用
                .addParams("is_inv", "") // 是否开发票
                .addParams("invs", invs + "")
                .addParams("uname", companyName) //公司名称
                .addParams("number", companyCode) //公司税号
                .addParams("user_name", receiver) //收货人
                .addParams("mobiles", phone) //电话
                .addParams("addr", address) //收货人地址
                .addParams("conten", 1 + "") //开具内容
                .addParams("add_id", addedid)
                .addParams("company_name", etaddedName)
                .addParams("ratepayer", etaddedCode)
                .addParams("reg_addr", etregisterAddress)
                .addParams("reg_phone", etaddedPhone)
                .addParams("added_bank", etaddedBankName)
                .addParams("added_bankcode", etaddedBanAccount)
                .addParams("business", addedeImg1)
                .addParams("taxpayer_cert", addedeImg2)
                .addParams("pro_id",pro_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String s, int i) {
                dismissProgressDialog();
                callBackResult = GsonUtil.parseJsonToBean(s, SubmitOrderBean.class);
                if (callBackResult != null) {
                    if (callBackResult.getCode() == 200) {
                        subOrderSucc = true;
                        showPopDialog(callBackResult);
                        if (callBackResult.getData().getIs_activity() == 1) {
                            SharePrefsHelper.putString("is_AndroidUser", "0");
                        }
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

    /**
     * Payment-type picker over paylist. Index 0 is balance (1), 1 is Alipay (20) and 2 is WeChat
     * (19). The choice is written to both the label and payType.
     */
    private void showSelectPay() {
        OptionsPickerView option = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pay = paylist.get(options1);
                tvPayWay.setText(pay);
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
                }
            }
        }).setTitleText("支付类型").setDividerColor(Color.BLACK).setContentTextSize(20).build();
        if (paylist == null) {
            paylist = new ArrayList<>();
            if (paylist.size() == 0) {
                paylist.add("预存款支付");
                paylist.add("支付宝");
                paylist.add("微信");
            }
        }
        option.setPicker(paylist);
        option.show();
    }

    /**
     * Header picker. The picked label goes into invoice and tvType, and its index into invs. The
     * tvType change then triggers updateCallbackDate.
     */
    private void showSelectType() {
        option = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                invoice = invoiceTypeList.get(options1);
                // For the qualification header, review statuses "1", "2" and "3" put the header
                // back to no invoice and return; any other status, or none, accepts it.
                if (options1 == 3) {//增值资质抬头
                    if (!TextUtils.isEmpty(reviewedStatus)) {
                        switch (reviewedStatus) {
                            case "1":
                                tvType.setText(invoiceTypeList.get(0));
                                invs = 0;
                                return;
                            case "2":
                                tvType.setText(invoiceTypeList.get(0));
                                invs = 0;
                                return;
                            case "3":
                                tvType.setText(invoiceTypeList.get(0));
                                invs = 0;
                                return;
                            default:
                                tvType.setText(invoice);
                                invs = (options1);
                                break;
                        }
                    } else {
                        tvType.setText(invoice);
                        invs = (options1);
                    }

                } else {
                    tvType.setText(invoice);
                    invs = (options1);
                }
            }
        }).setTitleText("发票抬头类型").setDividerColor(Color.BLACK).setContentTextSize(20).build();
        option.setPicker(invoiceTypeList);
        option.show();
    }


    /**
     * Builds the order summary popup from the submit reply. It closes any repeat-order popup
     * first, then shows this one full-width at the bottom over a dimmed window.
     */
    private void showPopDialog(final SubmitOrderBean callBackResult) {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.layout_confirm_order_pop, null);
        tvNumber = (TextView) view.findViewById(R.id.tv_number);
        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        tvDeliver = (TextView) view.findViewById(R.id.tv_deliver);
        tvPay = (TextView) view.findViewById(R.id.tv_pay);
        tvNumber.setText(callBackResult.getData().getOrder_no());
        // The amount is first set from total and then overwritten with the label text, so the
        // popup shows the discounted amount due.
        tvAmount.setText("" + new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        tvTime.setText(callBackResult.getData().getStockup_time() + "天");
        //1--预存款，18--礼包，19--微信支付，20--支付宝
        pay_type = callBackResult.getData().getPay_type();
        LogUtil.e("支付类型", pay_type + "");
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
            default:
                break;
        }
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        popWindow.setContentView(view);

        tvAmount.setText((tvTotalAmount.getText().toString()));
        int width = getResources().getDisplayMetrics().widthPixels;
        // The bottom offset adds the navigation-bar height so the popup sits above it.
        int bottomhight = WindowHeightUtils.getBottomStatusHeight(this);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(width);// 窗口的宽度

        ColorDrawable cd = new ColorDrawable(0xfff2f2f2);

        popWindow.setBackgroundDrawable(cd);

        popWindow.setOutsideTouchable(true);

        //在窗口显示的时候设置背景透明度
        BackgroudUtil.setBackground(ConfirmOrderActivity.this, 0.5f);

        popWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomhight);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        // Pay starts payment for the submitted order, stores "2" as CURRENT_RECHARGE_TYPE and
        // closes the popup.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderRechargePost(callBackResult);
                SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE", "2");
                popWindow.dismiss();
            }
        });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(ConfirmOrderActivity.this, 1.0f);
            }
        });

    }


    /**
     * 红包、收货地址、相册或者照片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the red-packet pick (888), address pick (100), album (1), camera (2) and crop
        // (3) results.
        super.onActivityResult(requestCode, resultCode, data);
        // A camera launched with EXTRA_OUTPUT may return no Intent, so request 2 is let through
        // even when data is null. Other requests with null data are ignored.
        if (data != null || requestCode == 2) {

            if (requestCode == RED_Packet_REQUEST) {
                redAmount = data.getStringExtra("amount");
                redId = data.getStringExtra("redId");
                // The new amount due subtracts the red packet plus whichever of coupon and points
                // are active, floored at 0. Example: total 100, red packet 10, coupon 30 on,
                // points off gives 60.0.
                if (!TextUtils.isEmpty(redAmount)) {
                    if (isClick) {//积分换金不为0
                        if (isToogle) {
                            fee = new BigDecimal(total - coupon - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            fee = new BigDecimal(total - Double.parseDouble(redAmount) - payScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }

                    } else {//积分换金为0
                        if (isToogle) {
                            fee = new BigDecimal(total - coupon - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            fee = new BigDecimal(total - Double.parseDouble(redAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                    }
                    if (fee < 0) {
                        fee = 0.0;
                    }

                    // Counts every returned red packet. Only whether the count is above zero
                    // matters elsewhere, so a later pick replaces redAmount rather than adding to
                    // it.
                    selectRedPacketCount++;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTotalAmount.setText("¥" + fee);
                            tvRedPack.setText("-¥" + redAmount);
                        }
                    });
                }
            }
            // A newly picked address replaces addressData, then buy_now is called again to check
            // delivery to it, and the invoice forms are refilled with the new receiver.
            if (requestCode == 100) {
                addressData = (MyAddressList.DataBean) data.getSerializableExtra("address");

                tvName.setText(addressData.getUsername());
                tvPhone.setText(addressData.getMobile());

                addressId = addressData.getId();
                tvAddress.setText("收货地址:" + (addressData.getDetailed() != null ? addressData.getDetailed() : "") + addressData.getAddress());
                compareAddress();
                updateCallbackDate(editable);
            }

            // Album and camera results both go to the crop screen. The camera image is read back
            // from the picture.jpg file addPicture told the camera to write.
            switch (requestCode) {
                //相册
                case 1:
                    if (resultCode == RESULT_OK) {
                        cropPhoto(data.getData());
                    }
                    break;
                //相机
                case 2:
                    if (resultCode == RESULT_OK) {
                        File temp = new File(Environment.getExternalStorageDirectory() + "/" + "picture.jpg");
                        cropPhoto(Uri.fromFile(temp));
                    }
                    break;
                case 3:
                    // The crop returns a bitmap in its extras. It is saved to disk, shown in the
                    // slot imageSlot names, and stored compressed in files under that slot's key.
                    if (data != null) {
                        picture = data.getExtras().getParcelable("data");
                        if (picture != null) {
                            BackgroudUtil.setPictureToView(picture, path);//保存在SD卡中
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
            }
        }
    }

    /**
     * Checks deliverability for the chosen address. An is_exist of 1 shows the tip and disables
     * submit, any other value re-enables it, and failed replies leave the button as it was.
     */
    private void compareAddress() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=buy_now")
                .addParams("user_id", userId)
                .addParams("id", goodId)
                .addParams("type", goodType)
                .addParams("num", number + "")
                .addParams("adderss_id", addressId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String s, int i) {
                dispatchAreaBean = GsonUtil.parseJsonToBean(s, DispatchAreaBean.class);
                if (dispatchAreaBean!=null&&dispatchAreaBean.getCode()==200){
                    is_exist = dispatchAreaBean.getGoodsData().getIs_exist();
                    if (is_exist == 1) {
                        tvTip.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("该商品不支持该区域配送，请点击修改购物车后进行提交");
                        tvSubmit.setEnabled(false);
                    } else {
                        tvSubmit.setEnabled(true);
                        tvTip.setVisibility(View.GONE);
                    }
                }

                // Runs for every reply, successful or not.
                tvSubmit.setFocusable(false);
            }
        });

    }

    /**
     * Asks the server to pay the submitted order with the current payType. Balance, full-coupon
     * and full-red-packet orders go straight to the success screen, while pay_type 20 and 19 hand
     * the reply to the Alipay or WeChat client.
     */
    public void orderRechargePost(SubmitOrderBean callBackResult) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");

        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=paymentapp&action=OrderPay")
                .addParams("user_id", userId)
                .addParams("oid", callBackResult.getData().getOid() + "")
                .addParams("order_no", callBackResult.getData().getOrder_no())
                .addParams("pay_type", payType + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
                dismissProgressDialog();
            }

            @Override
            public void onResponse(final String s, int i) {
                dismissProgressDialog();
                // The delivery mode is saved before branching so the payment-result screens can
                // read it.
                SharePrefsHelper.putString("ConfirmOrderType", "" + isSend);
                // This test comes first, so a direct-success order never reaches the Alipay or
                // WeChat branches even if pay_type names one of them.
                if (payType == 1 || cuponPayType || redPayType || pay_type == 18) { //预存款、礼包券或红包全额支付
                    PaySuccessDateBean paySuccessBean = GsonUtil.parseJsonToBean(s, PaySuccessDateBean.class);
                    if (paySuccessBean != null) {
                        if (paySuccessBean.getCode() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", paySuccessBean);
                            bundle.putInt("isSend",isSend);
                            UIUtil.openActivity(ConfirmOrderActivity.this, PaySuccessActivity.class, bundle);
                            finish();
                        } else {
                            ToastUtil.showToast(paySuccessBean.getMassage());
                        }

                    } else {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }
                } else if (pay_type == 20) {
                    AliPayResult callback = GsonUtil.parseJsonToBean(s, AliPayResult.class);
                    if (callback != null) {
                        if (callback.getCode() == 200) {
                            PayUtils.getInstance(ConfirmOrderActivity.this).alipay(ConfirmOrderActivity.this, callback.getData());
                        } else {
                            ToastUtil.showToast(callback.getMassage());
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }
                } else if (pay_type == 19) {
                    WxInfo callBackResult = GsonUtil.parseJsonToBean(s, WxInfo.class);
                    if (callBackResult != null) {
                        if (callBackResult.getCode() == 200) {
                            PayUtils.getInstance(ConfirmOrderActivity.this).wechatPay(callBackResult);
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
     * Sticky events are removed once received so they are not delivered again. isFresh closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshOrderPayEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isFresh) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }

    }

    /**
     * Required override of the base activity; this screen loads its data from onCreate instead.
     */
    @Override
    public void loadData() {

    }


    /**
     * 选择图片来源：相册或拍照
     */

    private void addPicture() {
        // Lets the user choose album (request 1) or camera (request 2). Both flows end in
        // cropPhoto and then request 3.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = builder.create();
        View view = View.inflate(this, R.layout.change_icon_dialog, null);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openAlbumIntent = new Intent(
                        Intent.ACTION_PICK);
                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                startActivityForResult(openAlbumIntent, 1);
                alertDialog.dismiss();
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera writes its full image to picture.jpg in external storage, which is
                // the same path onActivityResult case 2 reads.
                Intent openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                startActivityForResult(openCameraIntent, 2);
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();

    }


    /**
     * Uses the system crop action for a 150 by 150 image returned inline as data, which
     * onActivityResult reads under request 3.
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
     * Blocking upload, run on the worker thread from checkInputData. On code 200 with data, the
     * returned image paths replace addedeImg1 and addedeImg2 and the order is submitted. Other
     * replies show a message and stop.
     */
    private void updateImg(final String message, String content, final String receiver, final String phone, final String address, final String companyCode, final String compantName, final String ratepayer) throws Exception {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // Sends user_id plus the proof bitmaps in files as JPEG parts and returns the raw reply
        // text.
        String result = FileUploadUtil.uploadImageJpg("https://www.shop.example/index.php?controller=myaccountapp&action=getUpload", map, files);
        LogUtil.d(result);
        callbackImge = GsonUtil.parseJsonToBean(result, CallbackImge.class);
        if (callbackImge != null) {
            if (callbackImge.getCode() == 200) {
                if (callbackImge.getData() != null) {
                    addedeImg1 = callbackImge.getData().getProposal_1();
                    // The second path is replaced only when present, so a saved certificate path
                    // stays if the reply has none.
                    if (callbackImge.getData().getProposal_2() != null) {
                        addedeImg2 = callbackImge.getData().getProposal_2();
                    }

                    loadSubmitData(message, content, receiver, phone, address, companyCode, compantName, ratepayer);
                }
            } else {
                ToastUtil.showToast(callbackImge.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }


    /**
     * Tells the user the order was already placed. Confirming opens the order list with pay set to
     * 1 and closes this screen, while cancel only dismisses.
     */
    private void showRepeatWindow() {

        // The shared flag stops a second copy from stacking. Cancel, confirm and the dismiss
        // listener all clear it again.
        if (!is_tv_submit_popupwindow_show) {
            View view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.layout_repeat_order_tips_window, null);
            popupWindow = new PopupWindow(mActivity);
            popupWindow.setContentView(view);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tvsubmit = (TextView) view.findViewById(R.id.tv_submit);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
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
                    BackgroudUtil.setBackground(mActivity, 1f);
                }
            });
        }
    }


    /**
     * Fills the red-packet count label. Logged-out users or a missing id get "0" with no request;
     * a failed or non-200 reply leaves the label unchanged.
     */
    private void getRedPacektsNum() {
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", null);
        // The non-short-circuit "|" evaluates both tests, and either one being true is enough to
        // skip the request.
        if (!isLogin | TextUtils.isEmpty(userId)) {
            tvRedpacketsNum.setText("0");
        } else {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=packetsNumber")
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
                            if (backResult != null) {
                                if (backResult.getCode() == 200) {
                                    tvRedpacketsNum.setText("" + backResult.getData());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Shows an invoice notice popup, reusing popupWindow and the show flag. Confirm dismisses it
     * and the dismiss listener restores window brightness.
     */
    private void showInvoiceWindow() {

        if (!is_tv_submit_popupwindow_show) {
            View view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.layout_invoice_window, null);
            popupWindow = new PopupWindow(mActivity);
            popupWindow.setContentView(view);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            BackgroudUtil.setBackground(mActivity, 0.5f);
            popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            is_tv_submit_popupwindow_show = true;
            tvConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    BackgroudUtil.setBackground(mActivity, 1f);
                }
            });
        }
    }


}
