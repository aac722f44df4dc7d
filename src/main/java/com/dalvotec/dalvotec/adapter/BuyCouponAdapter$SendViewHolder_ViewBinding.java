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
 * Binds BuyCouponAdapter.SendViewHolder's twelve fields to a coupon row's views, and releases them
 * in unbind.
 */
public class BuyCouponAdapter$SendViewHolder_ViewBinding implements Unbinder {
  private BuyCouponAdapter.SendViewHolder target;

  /**
   * Main-thread only; source is the inflated row.
   */
  @UiThread
  public BuyCouponAdapter$SendViewHolder_ViewBinding(BuyCouponAdapter.SendViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails with an error naming the quoted field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPsd = Utils.findRequiredViewAsType(source, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_phone is bound as a plain TextView, not as an editable field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivPreSell = Utils.findRequiredViewAsType(source, R.id.iv_preSell, "field 'ivPreSell'", ImageView.class);
    // The field tvcopy, spelled in lower case, is bound to tv_copy.
    target.tvcopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvcopy'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCouponAdapter.SendViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same twelve fields are nulled, dropping the holder's references to the row's views.
    target.ivIcon = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvPsd = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPhone = null;
    target.tvSend = null;
    target.ivPreSell = null;
    target.tvcopy = null;
    target.ivType = null;
  }
}
