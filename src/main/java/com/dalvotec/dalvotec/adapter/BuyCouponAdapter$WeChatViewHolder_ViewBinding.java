// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BuyCouponAdapter.WeChatViewHolder's fifteen fields to views in a coupon row, and releases
 * them in unbind.
 */
public class BuyCouponAdapter$WeChatViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null after unbind marks the binding as cleared.
   */
  private BuyCouponAdapter.WeChatViewHolder target;

  /**
   * Runs on the main thread, with source as the inflated row.
   */
  @UiThread
  public BuyCouponAdapter$WeChatViewHolder_ViewBinding(BuyCouponAdapter.WeChatViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPsd = Utils.findRequiredViewAsType(source, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivPreSell = Utils.findRequiredViewAsType(source, R.id.iv_preSell, "field 'ivPreSell'", ImageView.class);
    // Here the field is tvCopy with a capital C, bound to the same tv_copy id the check and send
    // holders use.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The avatar view and the nickname view below are bound only in this holder, not in the check
    // or send holders.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // tvDeliverCode is filled from tv_deliverCode.
    target.tvDeliverCode = Utils.findRequiredViewAsType(source, R.id.tv_deliverCode, "field 'tvDeliverCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvPriceName from tv_priceName completes the fifteen bindings.
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_priceName, "field 'tvPriceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCouponAdapter.WeChatViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled, so the holder drops its references to the row's views.
    target.ivIcon = null;
    target.ivType = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvPsd = null;
    target.tvName = null;
    target.tvSend = null;
    target.ivPreSell = null;
    target.tvCopy = null;
    target.ivUserIcon = null;
    target.tvNickName = null;
    target.tvDeliverCode = null;
    target.tvPrice = null;
    target.tvPriceName = null;
  }
}
