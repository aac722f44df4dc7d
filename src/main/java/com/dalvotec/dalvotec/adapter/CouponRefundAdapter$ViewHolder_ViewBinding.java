/*
 * Binds the row views of a CouponRefundAdapter.ViewHolder to its fields by resource id and
 * releases them again. The constructor looks up each view under source and stores it in the
 * holder's field. unbind detaches the holder first and then nulls every field the constructor set.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class CouponRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponRefundAdapter.ViewHolder target;

  @UiThread
  public CouponRefundAdapter$ViewHolder_ViewBinding(CouponRefundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name goes into that error message.
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_penalty, "field 'tvPenalty'", TextView.class);
    target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tvReceiveType'", TextView.class);
    target.tvDisposeType = Utils.findRequiredViewAsType(source, R.id.tv_dispose_type, "field 'tvDisposeType'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    // The divider is bound as a plain View, so no type check is made on it.
    target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRefundAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponNumber = null;
    target.tvCouponCount = null;
    target.tvApplyTime = null;
    target.tvPenalty = null;
    target.tvReceiveType = null;
    target.tvDisposeType = null;
    target.tvCancle = null;
    target.tvLook = null;
    target.tvUpload = null;
    target.viewLine = null;
  }
}
