// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * Holds the back icon once bound, so unbind can detach its listener.
   */
  private View view2131755238;

  /**
   * The other two listener-bearing views are the ll_other_pay row and the tv_confirm text.
   */
  private View view2131756268;

  private View view2131755476;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Every id below is looked up under the decor view; an id missing from the current layout
    // throws IllegalStateException as soon as binding starts.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is fetched as a plain View so it can be stored in view2131755238 as well as cast
    // into target.ivBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Most of this screen is display-only: these lookups bind by type and attach nothing.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llEleCode = Utils.findRequiredViewAsType(source, R.id.ll_eleCode, "field 'llEleCode'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // viewOrder is bound as a plain View, so any widget class under that id is accepted and no
    // cast can fail.
    target.viewOrder = Utils.findRequiredView(source, R.id.view_order, "field 'viewOrder'");
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // llOrderContainer is bound like the rest; unbind only nulls this reference and does nothing
    // to any children it holds.
    target.llOrderContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_container, "field 'llOrderContainer'", LinearLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_otherPay, "field 'tvOtherPay'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDemage = Utils.findRequiredViewAsType(source, R.id.tv_demage, "field 'tvDemage'", TextView.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_returnCount, "field 'tvReturnCount'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    // A LinearLayout row, not a button, takes the click here, so taps inside it that no child
    // consumes reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_other_pay, "field 'llOtherPay' and method 'onViewClicked'");
    target.llOtherPay = Utils.castView(view, R.id.ll_other_pay, "field 'llOtherPay'", LinearLayout.class);
    view2131756268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this lookup throws, the listeners already attached to iv_back and ll_other_pay stay in
    // place, since the constructor does not undo earlier steps.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131755476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views and the back icon report to onViewClicked, which must branch on the
        // id of the view passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    // Without this check a second call would reach the holder fields below after they were nulled
    // and fail with a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields set in the constructor are nulled here, one for one with the lookups.
    target.ivBack = null;
    target.llTitle = null;
    target.llEleCode = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.viewOrder = null;
    target.tvCountNumber = null;
    target.tvCountPrice = null;
    target.tvCode = null;
    target.tvType = null;
    target.llOrderContainer = null;
    target.tvOrderMoney = null;
    target.tvCoupon = null;
    target.tvOtherPay = null;
    target.tvScore = null;
    target.tvDemage = null;
    target.tvReturnCount = null;
    target.tvCancelReason = null;
    target.llOtherPay = null;
    target.tvConfirm = null;

    // Each listener is detached before its holder is cleared, dropping the reference to the
    // activity that the listener captured.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756268.setOnClickListener(null);
    view2131756268 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
  }
}
