// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.view.MyEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BuyCouponAdapter.CheckViewHolder's fields to views in one coupon row, and clears them in
 * unbind.
 */
public class BuyCouponAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private BuyCouponAdapter.CheckViewHolder target;

  /**
   * Runs on the main thread; source is the row view searched for each id.
   */
  @UiThread
  public BuyCouponAdapter$CheckViewHolder_ViewBinding(BuyCouponAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row or
    // the view has another type. The layout must therefore contain all twenty ids with the
    // expected view classes.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rlReceiveMessage = Utils.findRequiredViewAsType(source, R.id.rl_receive_message, "field 'rlReceiveMessage'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPsd = Utils.findRequiredViewAsType(source, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // etPhone requires a MyEditText in the layout, not just any EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivPreSell = Utils.findRequiredViewAsType(source, R.id.iv_preSell, "field 'ivPreSell'", ImageView.class);
    // The field tvcopy is spelled in lower case and bound to tv_copy.
    target.tvcopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvcopy'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // cbCheck requires a CheckBox with the id cb_check.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // tvWechatSend comes from tv_weChat_send, and tvPhoneSend below comes from tv_phone_send.
    target.tvWechatSend = Utils.findRequiredViewAsType(source, R.id.tv_weChat_send, "field 'tvWechatSend'", TextView.class);
    target.tvPhoneSend = Utils.findRequiredViewAsType(source, R.id.tv_phone_send, "field 'tvPhoneSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCouponAdapter.CheckViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty bound fields are nulled, so the holder no longer references the row's views.
    target.ivIcon = null;
    target.rlReceiveMessage = null;
    target.ivType = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvPsd = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvApply = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSend = null;
    target.ivPreSell = null;
    target.tvcopy = null;
    target.ivSelect = null;
    target.llPhone = null;
    target.cbCheck = null;
    target.tvWechatSend = null;
    target.tvPhoneSend = null;
  }
}
