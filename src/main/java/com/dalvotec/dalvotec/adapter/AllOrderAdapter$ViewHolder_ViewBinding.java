// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fields of AllOrderAdapter.ViewHolder to views inside one order row, and clears them
 * again in unbind.
 */
public class AllOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private AllOrderAdapter.ViewHolder target;

  /**
   * Must run on the main thread; source is the inflated row whose children are looked up.
   */
  @UiThread
  public AllOrderAdapter$ViewHolder_ViewBinding(AllOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it. It fails with an error
    // naming the quoted field if the view is absent or of another type, so every id here must
    // exist in the row layout.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancelOrder, "field 'tvCancelOrder'", TextView.class);
    target.tvCancelOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_cancelOrderPay, "field 'tvCancelOrderPay'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // The field tvRebuy is bound to the id tv_reBuy, whose case differs from the field name.
    target.tvRebuy = Utils.findRequiredViewAsType(source, R.id.tv_reBuy, "field 'tvRebuy'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvCommunite = Utils.findRequiredViewAsType(source, R.id.tv_communite, "field 'tvCommunite'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvNoEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_noEvaluate, "field 'tvNoEvaluate'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_deleteOrder, "field 'tvDeleteOrder'", TextView.class);
    // soldOut is filled from iv_sold_out, so here the field name and the id do not match.
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'soldOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    // Each of the 24 fields bound in the constructor is set back to null, so the holder keeps no
    // references to the row's views.
    target.llItem = null;
    target.tvOrderNumber = null;
    target.tvOrderType = null;
    target.ivDiscount = null;
    target.ivPrivilege = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvCountNumber = null;
    target.tvCountPrice = null;
    target.tvType = null;
    target.tvCancelOrder = null;
    target.tvCancelOrderPay = null;
    target.tvPay = null;
    target.tvEvaluate = null;
    target.tvRebuy = null;
    target.tvLook = null;
    target.tvCommunite = null;
    target.tvDelivery = null;
    target.tvNoEvaluate = null;
    target.tvReceive = null;
    target.tvDeleteOrder = null;
    target.soldOut = null;
  }
}
