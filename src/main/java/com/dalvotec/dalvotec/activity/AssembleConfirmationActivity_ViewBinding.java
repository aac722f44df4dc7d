// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the widgets of the group-buy order confirmation screen under a root view, stores them in
 * AssembleConfirmationActivity's fields, and routes clicks on six of them (back, the self-pickup
 * row, three payment checkboxes and submit) to one onViewClicked(View) handler. The six clickable
 * views are also kept in this binding so unbind can detach their listeners after nulling the
 * activity's fields. All binding happens in the constructor, and unbind may run only once.
 */
public class AssembleConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private AssembleConfirmationActivity target;

  /**
   * Back-button view held only for listener removal in unbind; the five View fields after it serve
   * the same purpose for the other clickable widgets.
   */
  private View view2131755238;

  private View view2131756178;

  private View view2131756158;

  private View view2131756159;

  private View view2131756157;

  private View view2131756128;

  @UiThread
  public AssembleConfirmationActivity_ViewBinding(AssembleConfirmationActivity target) {
    // Searches the activity's whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssembleConfirmationActivity_ViewBinding(final AssembleConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A LinearLayout row is made clickable here, not just a button; the handler receives the row
    // itself as its argument.
    view = Utils.findRequiredView(source, R.id.ll_self, "field 'llSelf' and method 'onViewClicked'");
    target.llSelf = Utils.castView(view, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    view2131756178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // Each payment checkbox toggles before its listener runs, so onViewClicked sees the new
    // checked state; the three share one handler, and nothing in this binding makes them mutually
    // exclusive.
    view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'onViewClicked'");
    target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    view2131756158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view2131756159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131756157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // Submit uses the same debounced listener, so a quick double tap on it produces one handler
    // call.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up and cast; they get no listener and are not kept
    // anywhere but the activity field.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvAssemblePrice = Utils.findRequiredViewAsType(source, R.id.tv_assemble_price, "field 'tvAssemblePrice'", TextView.class);
    target.llEleCode = Utils.findRequiredViewAsType(source, R.id.ll_eleCode, "field 'llEleCode'", LinearLayout.class);
  }

  /**
   * Nulls target first, then all nineteen activity fields, then detaches and drops the six
   * listeners; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssembleConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llSelf = null;
    target.ivPic = null;
    target.tvGoodName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.etMessage = null;
    target.cbBank = null;
    target.cbAlipay = null;
    target.cbBalance = null;
    target.tvTotalAmount = null;
    target.tvSubmit = null;
    target.llParent = null;
    target.tvGoodPrice = null;
    target.tvAssemblePrice = null;
    target.llEleCode = null;

    // Detaching drops the anonymous listeners, which hold the activity captured in the
    // constructor.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756178.setOnClickListener(null);
    view2131756178 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756157.setOnClickListener(null);
    view2131756157 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
  }
}
