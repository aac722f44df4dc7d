// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.weight.MoneyEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recharge form's invoice, payment and amount views into RechargeOnlineFragment and
 * sends clicks from ten of them to one onViewClicked method; unbind clears the 27 fields and
 * detaches those ten listeners.
 */
public class RechargeOnlineFragment_ViewBinding implements Unbinder {
  private RechargeOnlineFragment target;

  /**
   * The ten view fields pair one to one with the clickable views bound in the constructor, and
   * unbind calls each one; a constructor that throws leaves no binding object to unbind.
   */
  private View view2131756020;

  private View view2131756021;

  private View view2131756022;

  private View view2131756023;

  private View view2131756026;

  private View view2131756027;

  private View view2131755476;

  private View view2131755497;

  private View view2131755688;

  private View view2131755689;

  @UiThread
  public RechargeOnlineFragment_ViewBinding(final RechargeOnlineFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped first so the same View can be cast into the field and
    // kept in a view field for unbind; the message names the field and the method for the error
    // thrown if the ID is missing.
    view = Utils.findRequiredView(source, R.id.cb_person, "field 'cbPerson' and method 'onViewClicked'");
    target.cbPerson = Utils.castView(view, R.id.cb_person, "field 'cbPerson'", CheckBox.class);
    view2131756020 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, and that gate is shared by every debounced listener, so
    // tapping cb_yes and tv_confirm at the same instant runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which checks the class in the same call and
    // throws IllegalStateException on a missing ID or wrong type.
    target.etPersonUsername = Utils.findRequiredViewAsType(source, R.id.et_person_username, "field 'etPersonUsername'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onViewClicked'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    view2131756021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.llInvoiceBank = Utils.findRequiredViewAsType(source, R.id.ll_invoice_bank, "field 'llInvoiceBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_ali_pay, "field 'cbAliPay' and method 'onViewClicked'");
    target.cbAliPay = Utils.castView(view, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    view2131756022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'cbWxPay' and method 'onViewClicked'");
    target.cbWxPay = Utils.castView(view, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    view2131756023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_coupon, "field 'cbCoupon' and method 'onViewClicked'");
    target.cbCoupon = Utils.castView(view, R.id.cb_coupon, "field 'cbCoupon'", CheckBox.class);
    view2131756026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_charge, "field 'cbCharge' and method 'onViewClicked'");
    target.cbCharge = Utils.castView(view, R.id.cb_charge, "field 'cbCharge'", CheckBox.class);
    view2131756027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131755476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMount must be a MoneyEditText from the weight package; a plain EditText under et_mount
    // fails the cast.
    target.etMount = Utils.findRequiredViewAsType(source, R.id.et_mount, "field 'etMount'", MoneyEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_content is a TextView that also takes clicks, unlike the other text fields bound here.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenInvoice = Utils.findRequiredViewAsType(source, R.id.ll_open_invoice, "field 'llOpenInvoice'", LinearLayout.class);
    // Any mutual exclusion between cbYes and cbNo, as with the other checkbox pairs, has to come
    // from onViewClicked; this binding only forwards the click.
    view = Utils.findRequiredView(source, R.id.cb_yes, "field 'cbYes' and method 'onViewClicked'");
    target.cbYes = Utils.castView(view, R.id.cb_yes, "field 'cbYes'", CheckBox.class);
    view2131755688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_no, "field 'cbNo' and method 'onViewClicked'");
    target.cbNo = Utils.castView(view, R.id.cb_no, "field 'cbNo'", CheckBox.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInvoiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_invoice_container, "field 'llInvoiceContainer'", LinearLayout.class);
    // llLine uses findRequiredView with no cast, so any view class under ll_line is accepted and
    // only a missing ID throws.
    target.llLine = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the resets, so a second unbind throws at the check instead of
    // calling setOnClickListener on view fields that are already null.
    this.target = null;

    target.cbPerson = null;
    target.etPersonUsername = null;
    target.etAddress = null;
    target.etPersonPhone = null;
    target.llPerson = null;
    target.cbCompany = null;
    target.etReceiver = null;
    target.etCompanyAddress = null;
    target.etPhone = null;
    target.llCompany = null;
    target.etBank = null;
    target.llInvoiceBank = null;
    target.cbAliPay = null;
    target.cbWxPay = null;
    target.cbCoupon = null;
    target.tvCouponTips = null;
    target.cbCharge = null;
    target.tvConfirm = null;
    target.etMount = null;
    target.etName = null;
    target.etCode = null;
    target.tvContent = null;
    target.llOpenInvoice = null;
    target.cbYes = null;
    target.cbNo = null;
    target.llInvoiceContainer = null;
    target.llLine = null;

    // Listener removal has to stay: each listener holds target, so a view that outlives the unbind
    // would otherwise keep the fragment reachable.
    view2131756020.setOnClickListener(null);
    view2131756020 = null;
    view2131756021.setOnClickListener(null);
    view2131756021 = null;
    view2131756022.setOnClickListener(null);
    view2131756022 = null;
    view2131756023.setOnClickListener(null);
    view2131756023 = null;
    view2131756026.setOnClickListener(null);
    view2131756026 = null;
    view2131756027.setOnClickListener(null);
    view2131756027 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755688.setOnClickListener(null);
    view2131755688 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
  }
}
