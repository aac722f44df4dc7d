// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the order-confirmation layout to the activity: it fills a large set of view fields and
 * sends clicks from fifteen views to one onViewClicked method. unbind() later clears all of it.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses it to detect a repeated
   * call.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of these view fields holds one view that has a click listener. They are kept apart from
   * the activity fields so that unbind() can reach the views to remove their listeners. The
   * constructor always assigns them, because findRequiredView never returns null, so unbind()
   * dereferences them without checks.
   */
  private View view2131755238;

  private View view2131756178;

  private View view2131756274;

  private View view2131756275;

  private View view2131756278;

  private View view2131756282;

  private View view2131756280;

  private View view2131756128;

  private View view2131756284;

  private View view2131756312;

  private View view2131756316;

  private View view2131756299;

  private View view2131756121;

  private View view2131756122;

  private View view2131756313;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Defaults the search root to the window's decor view, which requires setContentView to have
    // already inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails fast. A missing id, or a view whose class does not match, throws
   * IllegalStateException with the quoted field description, and binding stops at that point.
   * Fields assigned earlier stay set.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, the raw view is looked up once and then cast for the field. The same
    // instance is stored for listener removal and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Every listener in this class forwards the clicked view to the same onViewClicked(View), so
    // the handler can tell its fifteen sources apart only through that argument, typically by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step, and no listener is attached, so
    // unbind() only has to null their fields.
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    // Bound as an ImageView despite the tv prefix, so the activity field must accept an ImageView;
    // the cast check throws if the layout supplies another class.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", ImageView.class);
    target.tvDiscountHad = Utils.findRequiredViewAsType(source, R.id.tv_discount_had, "field 'tvDiscountHad'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The row and the checkboxes below all feed the same handler, so a tap on the row and a tap on
    // its checkbox both reach onViewClicked with different views.
    view = Utils.findRequiredView(source, R.id.ll_self, "field 'llSelf' and method 'onViewClicked'");
    target.llSelf = Utils.castView(view, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    view2131756178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CompoundButton toggles its checked state before it calls the click listener, so
    // onViewClicked already sees the new checked value of this checkbox.
    view = Utils.findRequiredView(source, R.id.cb_self, "field 'cbSelf' and method 'onViewClicked'");
    target.cbSelf = Utils.castView(view, R.id.cb_self, "field 'cbSelf'", CheckBox.class);
    view2131756274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicking this checkbox also toggles it first. Any mutual exclusion with cbSelf must be
    // enforced in onViewClicked, because nothing here links the two.
    view = Utils.findRequiredView(source, R.id.cb_other, "field 'cbOther' and method 'onViewClicked'");
    target.cbOther = Utils.castView(view, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    view2131756275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // These three fields take RadioButtons from rb_ ids despite their cb names. They and their
    // group get no listener here, so selection changes are not routed through onViewClicked.
    target.cbCg = Utils.findRequiredViewAsType(source, R.id.rb_cg, "field 'cbCg'", RadioButton.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'cbWx'", RadioButton.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'cbAli'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_payType, "field 'rgPayType'", RadioGroup.class);
    // The cbAny, cbWeekend and cbWorkday checkboxes are handled like the checkboxes above: each
    // toggles and then reports to onViewClicked, and no grouping between them is set up in this
    // class.
    view = Utils.findRequiredView(source, R.id.cb_any, "field 'cbAny' and method 'onViewClicked'");
    target.cbAny = Utils.castView(view, R.id.cb_any, "field 'cbAny'", CheckBox.class);
    view2131756278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weekend, "field 'cbWeekend' and method 'onViewClicked'");
    target.cbWeekend = Utils.castView(view, R.id.cb_weekend, "field 'cbWeekend'", CheckBox.class);
    view2131756282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_workday, "field 'cbWorkday' and method 'onViewClicked'");
    target.cbWorkday = Utils.castView(view, R.id.cb_workday, "field 'cbWorkday'", CheckBox.class);
    view2131756280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and image fields from here to the submit view are plain lookups; their order only
    // affects which failure is reported first when several ids are missing.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoiceName, "field 'tvInvoiceName'", TextView.class);
    target.tvInvoiceName0 = Utils.findRequiredViewAsType(source, R.id.tv_invoiceName0, "field 'tvInvoiceName0'", TextView.class);
    target.tvWorkday = Utils.findRequiredViewAsType(source, R.id.tv_workday, "field 'tvWorkday'", TextView.class);
    target.tvWeekend = Utils.findRequiredViewAsType(source, R.id.tv_weekend, "field 'tvWeekend'", TextView.class);
    target.tvAny = Utils.findRequiredViewAsType(source, R.id.tv_any, "field 'tvAny'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // The submit view shares the debounced listener type. A rapid second tap inside the debounce
    // window is ignored and does not trigger a second onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    // This container row is clickable as a whole, while its sibling containers llPay and llBuyType
    // below receive no listener.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131756284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llBuyType = Utils.findRequiredViewAsType(source, R.id.ll_buyType, "field 'llBuyType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The editable fields below are bound only for reading and writing text; text-change callbacks
    // are not set up in this class.
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.etReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'etReceiverAddress'", EditText.class);
    target.etCompanyReceiver = Utils.findRequiredViewAsType(source, R.id.et_company_receiver, "field 'etCompanyReceiver'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    // The image views for toggling, adding and the score row, and the red-packet row, follow the
    // same pattern as the clickable views above: cast, store, and listen.
    view = Utils.findRequiredView(source, R.id.iv_toogle, "field 'ivToogle' and method 'onViewClicked'");
    target.ivToogle = Utils.castView(view, R.id.iv_toogle, "field 'ivToogle'", ImageView.class);
    view2131756312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvRedpacketsNum = Utils.findRequiredViewAsType(source, R.id.tv_redpackets_num, "field 'tvRedpacketsNum'", TextView.class);
    target.tvRedPack = Utils.findRequiredViewAsType(source, R.id.tv_red_pack, "field 'tvRedPack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_user_red, "field 'orderUserRed' and method 'onViewClicked'");
    target.orderUserRed = Utils.castView(view, R.id.order_user_red, "field 'orderUserRed'", LinearLayout.class);
    view2131756316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_added, "field 'llAdded' and method 'onViewClicked'");
    target.llAdded = Utils.castView(view, R.id.ll_added, "field 'llAdded'", LinearLayout.class);
    view2131756299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYnw = Utils.findRequiredViewAsType(source, R.id.tv_ynw, "field 'tvYnw'", TextView.class);
    target.tvAddedContent = Utils.findRequiredViewAsType(source, R.id.tv_added_content, "field 'tvAddedContent'", TextView.class);
    // The ivAdd1 and ivAdd2 image views each get their own stored reference and listener, although
    // both call the same handler method.
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view2131756121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block binds the added-invoice and added-receiver edit fields. A typo in a layout id
    // here surfaces as an IllegalStateException during construction, not as a null later on.
    target.etAddedName = Utils.findRequiredViewAsType(source, R.id.et_added_name, "field 'etAddedName'", EditText.class);
    target.etAddedCode = Utils.findRequiredViewAsType(source, R.id.et_added_code, "field 'etAddedCode'", EditText.class);
    target.etInvoiceRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_register_address, "field 'etInvoiceRegisterAddress'", EditText.class);
    target.etAddedPhone = Utils.findRequiredViewAsType(source, R.id.et_added_phone, "field 'etAddedPhone'", EditText.class);
    target.etAddedBankName = Utils.findRequiredViewAsType(source, R.id.et_added_bank_name, "field 'etAddedBankName'", EditText.class);
    target.etAddedBanAccount = Utils.findRequiredViewAsType(source, R.id.et_added_ban_account, "field 'etAddedBanAccount'", EditText.class);
    target.etAddreceiverName = Utils.findRequiredViewAsType(source, R.id.et_addreceiver_name, "field 'etAddreceiverName'", EditText.class);
    target.etAddreceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_addreceiver_phone, "field 'etAddreceiverPhone'", EditText.class);
    target.etAddreceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_addreceiver_address, "field 'etAddreceiverAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view2131756122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreDeduction = Utils.findRequiredViewAsType(source, R.id.tv_score_deduction, "field 'tvScoreDeduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    view2131756313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind tips, totals and the parent container; llParent is the last field
    // assigned, so it is set only if every earlier lookup succeeded.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSelfTip = Utils.findRequiredViewAsType(source, R.id.tv_self_tip, "field 'tvSelfTip'", TextView.class);
    target.tvAddedTip = Utils.findRequiredViewAsType(source, R.id.tv_added_tip, "field 'tvAddedTip'", TextView.class);
    target.tvCompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tvCompanyContent'", TextView.class);
    target.ivSendRight = Utils.findRequiredViewAsType(source, R.id.iv_send_right, "field 'ivSendRight'", ImageView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local variable so the field can be cleared immediately. The activity's
    // fields are then reset through the copy.
    ConfirmOrderActivity target = this.target;
    // Guards against a second call. It also means unbind() must not run before the constructor has
    // finished, since target is set first thing there.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null releases the activity's references to the layout's views.
    // Any use of these fields after unbind() will hit a NullPointerException.
    target.ivBack = null;
    target.ivPrivilege = null;
    target.tvSellerName = null;
    target.tvDiscount = null;
    target.tvDiscountHad = null;
    target.ivPic = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.llSelf = null;
    target.cbSelf = null;
    target.cbOther = null;
    target.llOther = null;
    target.cbCg = null;
    target.cbWx = null;
    target.cbAli = null;
    target.rgPayType = null;
    target.cbAny = null;
    target.cbWeekend = null;
    target.cbWorkday = null;
    target.tvContent = null;
    target.tvInvoiceName = null;
    target.tvInvoiceName0 = null;
    target.tvWorkday = null;
    target.tvWeekend = null;
    target.tvAny = null;
    target.ivRight = null;
    target.etMessage = null;
    target.tvPayWay = null;
    target.tvTotalAmount = null;
    target.tvSubmit = null;
    target.tvCouponCount = null;
    target.llDiscount = null;
    target.llDelivery = null;
    target.llType = null;
    target.llPay = null;
    target.llBuyType = null;
    target.tvType = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.etReceiverAddress = null;
    target.etCompanyReceiver = null;
    target.etCompanyName = null;
    target.etCompanyCode = null;
    target.etBankName = null;
    target.etCompanyPhone = null;
    target.etCompanyAddress = null;
    target.llCompany = null;
    target.llPersonal = null;
    target.ivToogle = null;
    target.tvGoodPrice = null;
    target.tvRedpacketsNum = null;
    target.tvRedPack = null;
    target.orderUserRed = null;
    target.llAdded = null;
    target.tvYnw = null;
    target.tvAddedContent = null;
    target.ivAdd1 = null;
    target.etAddedName = null;
    target.etAddedCode = null;
    target.etInvoiceRegisterAddress = null;
    target.etAddedPhone = null;
    target.etAddedBankName = null;
    target.etAddedBanAccount = null;
    target.etAddreceiverName = null;
    target.etAddreceiverPhone = null;
    target.etAddreceiverAddress = null;
    target.ivAdd2 = null;
    target.tvScoreDeduction = null;
    target.llScore = null;
    target.tvTip = null;
    target.tvSelfTip = null;
    target.tvAddedTip = null;
    target.tvCompanyContent = null;
    target.ivSendRight = null;
    target.tvTotalScore = null;
    target.textView = null;
    target.llParent = null;

    // Listeners are removed only from the fifteen stored views, which are exactly the ones the
    // constructor gave listeners. Each reference is then dropped, so this binding holds no views
    // afterwards.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756178.setOnClickListener(null);
    view2131756178 = null;
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
    view2131756275.setOnClickListener(null);
    view2131756275 = null;
    view2131756278.setOnClickListener(null);
    view2131756278 = null;
    view2131756282.setOnClickListener(null);
    view2131756282 = null;
    view2131756280.setOnClickListener(null);
    view2131756280 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756284.setOnClickListener(null);
    view2131756284 = null;
    view2131756312.setOnClickListener(null);
    view2131756312 = null;
    view2131756316.setOnClickListener(null);
    view2131756316 = null;
    view2131756299.setOnClickListener(null);
    view2131756299 = null;
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131756122.setOnClickListener(null);
    view2131756122 = null;
    view2131756313.setOnClickListener(null);
    view2131756313 = null;
  }
}
