// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AssembleGoPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind nulls it first so that a repeated unbind call is caught.
   */
  private AssembleGoPayActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can remove that
   * listener after the target's own fields are already null.
   */
  private View view2131755238;

  private View view2131756165;

  private View view2131756157;

  private View view2131756158;

  private View view2131756159;

  private View view2131756197;

  @UiThread
  public AssembleGoPayActivity_ViewBinding(AssembleGoPayActivity target) {
    // Delegates with the activity's decor view as the search root, which only finds the ids once
    // the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssembleGoPayActivity_ViewBinding(final AssembleGoPayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same reference can be cast into the target
    // field and also kept in a field here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread after the previous one; the flag is shared by all such listeners, so a quick tap on a
    // second view right after the first is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the activity must tell the views apart
        // by the View it is passed, p0.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type with no listener; a wrong class under the id fails here
    // with IllegalStateException rather than later with a ClassCastException.
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view2131756165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.tvAssembleCount = Utils.findRequiredViewAsType(source, R.id.tv_assemble_count, "field 'tvAssembleCount'", TextView.class);
    // A CheckBox flips its checked state before its click listener runs, so onViewClicked already
    // sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131756157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Last lookup and listener; if any earlier required view is missing, the constructor throws
    // before reaching this point.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    view2131756197 = view;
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
    AssembleGoPayActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds any of its bound views after
    // unbind.
    target.ivBack = null;
    target.payPrice = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvModify = null;
    target.ivGoods = null;
    target.tvGoodName = null;
    target.tvPrice = null;
    target.tvPrePrice = null;
    target.tvAssembleCount = null;
    target.cbBalance = null;
    target.cbBank = null;
    target.cbAlipay = null;
    target.tvGoPay = null;

    // Removing each listener drops the listener's captured reference to the activity, and the
    // holding field is cleared right after.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756165.setOnClickListener(null);
    view2131756165 = null;
    view2131756157.setOnClickListener(null);
    view2131756157 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756197.setOnClickListener(null);
    view2131756197 = null;
  }
}
