// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class CartConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving all bindings; unbind reads it into a local, nulls this field and then
   * works on the local, so a repeated call fails fast.
   */
  private CartConfirmOrderActivity target;

  /**
   * Fourteen fields follow, one per view that gets a click listener, kept so unbind can detach
   * each listener after the target's own fields are nulled.
   */
  private View view2131755238;

  private View view2131756128;

  private View view2131756312;

  private View view2131756274;

  private View view2131756275;

  private View view2131756278;

  private View view2131756280;

  private View view2131756282;

  private View view2131756284;

  private View view2131756269;

  private View view2131756313;

  private View view2131756121;

  private View view2131756122;

  private View view2131756316;

  @UiThread
  public CartConfirmOrderActivity_ViewBinding(CartConfirmOrderActivity target) {
    // Binds against the window's decor view, so it must run after the content layout is set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartConfirmOrderActivity_ViewBinding(final CartConfirmOrderActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: fetched untyped, cast into the target field,
    // then copied into its holder field.
    View view;
    // Lookups run in the order written; the first missing or mistyped id aborts the constructor
    // with IllegalStateException, and fields and listeners set before it stay set.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Every listener here forwards to the same onViewClicked, which has to switch on p0's id to
    // act per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRight gets no listener from this class, unlike ivBack just above, so taps on it reach no
    // handler bound here.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // The receiver name, phone and address inputs are bound as EditText; this class never reads
    // their text.
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.etReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'etReceiverAddress'", EditText.class);
    // tv_submit is a TextView used as a click target; a rapid second tap on it, or on any other
    // debounced view, is dropped until the main thread has re-enabled clicks.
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
    // iv_toogle must be an ImageView in the layout, or castView throws with 'ivToogle' in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_toogle, "field 'ivToogle' and method 'onViewClicked'");
    target.ivToogle = Utils.castView(view, R.id.iv_toogle, "field 'ivToogle'", ImageView.class);
    view2131756312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvInvoiceName here and tvInvoiceName0 further down are separate views bound to different
    // ids.
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoiceName, "field 'tvInvoiceName'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // tvWorkday and tvWeekend are plain labels, distinct from the cbWorkday and cbWeekend check
    // boxes that get listeners below.
    target.tvWorkday = Utils.findRequiredViewAsType(source, R.id.tv_workday, "field 'tvWorkday'", TextView.class);
    target.tvWeekend = Utils.findRequiredViewAsType(source, R.id.tv_weekend, "field 'tvWeekend'", TextView.class);
    target.ivSendRight = Utils.findRequiredViewAsType(source, R.id.iv_send_right, "field 'ivSendRight'", ImageView.class);
    target.tvSendTips = Utils.findRequiredViewAsType(source, R.id.tv_sendTips, "field 'tvSendTips'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // cbSelf, cbOther, cbAny, cbWorkday and cbWeekend each get their own listener; a CheckBox
    // toggles itself before click listeners run, so onViewClicked sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.cb_self, "field 'cbSelf' and method 'onViewClicked'");
    target.cbSelf = Utils.castView(view, R.id.cb_self, "field 'cbSelf'", CheckBox.class);
    view2131756274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_other, "field 'cbOther' and method 'onViewClicked'");
    target.cbOther = Utils.castView(view, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    view2131756275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_any, "field 'cbAny' and method 'onViewClicked'");
    target.cbAny = Utils.castView(view, R.id.cb_any, "field 'cbAny'", CheckBox.class);
    view2131756278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nothing in this class makes these check boxes mutually exclusive; each one toggles
    // independently of the others.
    view = Utils.findRequiredView(source, R.id.cb_workday, "field 'cbWorkday' and method 'onViewClicked'");
    target.cbWorkday = Utils.castView(view, R.id.cb_workday, "field 'cbWorkday'", CheckBox.class);
    view2131756280 = view;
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
    // tvAny and the ll_delivery, ll_other and ll_parent containers are bound with no listener, so
    // only their references are kept.
    target.tvAny = Utils.findRequiredViewAsType(source, R.id.tv_any, "field 'tvAny'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // ll_type is a whole row wired for clicks, so taps inside it that no child consumes reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131756284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuyType = Utils.findRequiredViewAsType(source, R.id.ll_buyType, "field 'llBuyType'", LinearLayout.class);
    // The field named textView is bound to the id textView and takes no listener.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The et_company_* inputs are plain EditText bindings; this class neither fills nor reads
    // them.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInvoiceName0 = Utils.findRequiredViewAsType(source, R.id.tv_invoiceName0, "field 'tvInvoiceName0'", TextView.class);
    target.tvCompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tvCompanyContent'", TextView.class);
    // ll_address is another clickable row; its listener is the tenth registered and, like the
    // rest, is removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131756269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgPayType and its radio buttons rbCg, rbAli and rbWx get no listeners from this class, so a
    // change of checked button is not reported through onViewClicked.
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_payType, "field 'rgPayType'", RadioGroup.class);
    target.rbCg = Utils.findRequiredViewAsType(source, R.id.rb_cg, "field 'rbCg'", RadioButton.class);
    // rvGoods is bound as a RecyclerView only; no adapter or layout manager is set here.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.etCompanyReceiver = Utils.findRequiredViewAsType(source, R.id.et_company_receiver, "field 'etCompanyReceiver'", EditText.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvScoreDeduction = Utils.findRequiredViewAsType(source, R.id.tv_score_deduction, "field 'tvScoreDeduction'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    // ll_score is clickable, while the score labels tvScoreDeduction and tvTotalScore above it are
    // not.
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    view2131756313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    // iv_add1 and iv_add2 are two separate click targets sharing one handler, told apart only by
    // id.
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view2131756121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view2131756122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_added section and its et_added_* and et_addreceiver_* inputs are bound the same way
    // as the company inputs, none with a listener.
    target.llAdded = Utils.findRequiredViewAsType(source, R.id.ll_added, "field 'llAdded'", LinearLayout.class);
    target.etAddedName = Utils.findRequiredViewAsType(source, R.id.et_added_name, "field 'etAddedName'", EditText.class);
    target.etAddedBanAccount = Utils.findRequiredViewAsType(source, R.id.et_added_ban_account, "field 'etAddedBanAccount'", EditText.class);
    target.etAddedBankName = Utils.findRequiredViewAsType(source, R.id.et_added_bank_name, "field 'etAddedBankName'", EditText.class);
    target.etAddedPhone = Utils.findRequiredViewAsType(source, R.id.et_added_phone, "field 'etAddedPhone'", EditText.class);
    target.etAddedCode = Utils.findRequiredViewAsType(source, R.id.et_added_code, "field 'etAddedCode'", EditText.class);
    target.etInvoiceRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_register_address, "field 'etInvoiceRegisterAddress'", EditText.class);
    target.etAddreceiverName = Utils.findRequiredViewAsType(source, R.id.et_addreceiver_name, "field 'etAddreceiverName'", EditText.class);
    target.etAddreceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_addreceiver_phone, "field 'etAddreceiverPhone'", EditText.class);
    target.etAddreceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_addreceiver_address, "field 'etAddreceiverAddress'", EditText.class);
    target.tvAddedContent = Utils.findRequiredViewAsType(source, R.id.tv_added_content, "field 'tvAddedContent'", TextView.class);
    target.tvAddedTip = Utils.findRequiredViewAsType(source, R.id.tv_added_tip, "field 'tvAddedTip'", TextView.class);
    // tvRedpacketsNum and tvRedPack are display-only; of this group only the order_user_red row
    // below reacts to clicks.
    target.tvRedpacketsNum = Utils.findRequiredViewAsType(source, R.id.tv_redpackets_num, "field 'tvRedpacketsNum'", TextView.class);
    target.tvRedPack = Utils.findRequiredViewAsType(source, R.id.tv_red_pack, "field 'tvRedPack'", TextView.class);
    target.tvSelfTip = Utils.findRequiredViewAsType(source, R.id.tv_self_tip, "field 'tvSelfTip'", TextView.class);
    // order_user_red is cast to LinearLayout; if the layout gives that id another class, castView
    // throws with 'orderUserRed' in the message.
    view = Utils.findRequiredView(source, R.id.order_user_red, "field 'orderUserRed' and method 'onViewClicked'");
    target.orderUserRed = Utils.castView(view, R.id.order_user_red, "field 'orderUserRed'", LinearLayout.class);
    view2131756316 = view;
    // Last of the fourteen listeners; a failed lookup anywhere above leaves this one unregistered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartConfirmOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the holder fields that the
    // first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 72 target fields are cleared, in the order the constructor set them, so the activity keeps
    // no view references after unbind.
    target.tvTotalAmount = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvPayWay = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.etReceiverAddress = null;
    target.tvSubmit = null;
    target.tvCouponCount = null;
    target.ivToogle = null;
    target.tvInvoiceName = null;
    target.etMessage = null;
    target.tvWorkday = null;
    target.tvWeekend = null;
    target.ivSendRight = null;
    target.tvSendTips = null;
    target.tvAddress = null;
    target.cbSelf = null;
    target.cbOther = null;
    target.cbAny = null;
    target.cbWorkday = null;
    target.cbWeekend = null;
    target.tvAny = null;
    target.llDelivery = null;
    target.llOther = null;
    target.llParent = null;
    target.llType = null;
    target.llBuyType = null;
    target.textView = null;
    target.etCompanyName = null;
    target.etCompanyCode = null;
    target.etBankName = null;
    target.etCompanyPhone = null;
    target.etCompanyAddress = null;
    target.llPay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvInvoiceName0 = null;
    target.tvCompanyContent = null;
    target.llAddress = null;
    target.rgPayType = null;
    target.rbCg = null;
    target.rvGoods = null;
    target.etCompanyReceiver = null;
    target.llPersonal = null;
    target.tvGoodPrice = null;
    target.tvScoreDeduction = null;
    target.tvTotalScore = null;
    target.llScore = null;
    target.llCompany = null;
    target.rbAli = null;
    target.rbWx = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.llAdded = null;
    target.etAddedName = null;
    target.etAddedBanAccount = null;
    target.etAddedBankName = null;
    target.etAddedPhone = null;
    target.etAddedCode = null;
    target.etInvoiceRegisterAddress = null;
    target.etAddreceiverName = null;
    target.etAddreceiverPhone = null;
    target.etAddreceiverAddress = null;
    target.tvAddedContent = null;
    target.tvAddedTip = null;
    target.tvRedpacketsNum = null;
    target.tvRedPack = null;
    target.tvSelfTip = null;
    target.orderUserRed = null;

    // Listeners come off in registration order; each holder is nulled right after, so this object
    // keeps no view once unbind returns.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756312.setOnClickListener(null);
    view2131756312 = null;
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
    view2131756275.setOnClickListener(null);
    view2131756275 = null;
    view2131756278.setOnClickListener(null);
    view2131756278 = null;
    view2131756280.setOnClickListener(null);
    view2131756280 = null;
    view2131756282.setOnClickListener(null);
    view2131756282 = null;
    view2131756284.setOnClickListener(null);
    view2131756284 = null;
    view2131756269.setOnClickListener(null);
    view2131756269 = null;
    view2131756313.setOnClickListener(null);
    view2131756313 = null;
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131756122.setOnClickListener(null);
    view2131756122 = null;
    view2131756316.setOnClickListener(null);
    view2131756316 = null;
  }
}
