/*
 * Binds the fourteen view fields of AssembleViewHolder from an inflated item view, and clears them
 * again in unbind. The constructor looks up each id in source through ButterKnife's
 * findRequiredViewAsType, which throws with the given field description if a view is missing or
 * has the wrong type. unbind nulls every field and may run only once per binding.
 */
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

public class AssembleGoodsAdapter$AssembleViewHolder_ViewBinding implements Unbinder {
  private AssembleGoodsAdapter.AssembleViewHolder target;

  @UiThread
  public AssembleGoodsAdapter$AssembleViewHolder_ViewBinding(
      AssembleGoodsAdapter.AssembleViewHolder target, View source) {
    this.target = target;

    target.ivAssemble = Utils.findRequiredViewAsType(source, R.id.iv_assemble, "field 'ivAssemble'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivHeadIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon1, "field 'ivHeadIcon1'", ImageView.class);
    target.ivHeadIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon2, "field 'ivHeadIcon2'", ImageView.class);
    target.ivHeadIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon3, "field 'ivHeadIcon3'", ImageView.class);
    target.ivHeadIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon4, "field 'ivHeadIcon4'", ImageView.class);
    target.ivHeadIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon5, "field 'ivHeadIcon5'", ImageView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // The field llAssemble is filled from the id rl_top_assemble and must be a LinearLayout in the
    // layout.
    target.llAssemble = Utils.findRequiredViewAsType(source, R.id.rl_top_assemble, "field 'llAssemble'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleGoodsAdapter.AssembleViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.ivAssemble = null;
    target.tvRecommend = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPrePrice = null;
    target.tvNumber = null;
    target.ivHeadIcon1 = null;
    target.ivHeadIcon2 = null;
    target.ivHeadIcon3 = null;
    target.ivHeadIcon4 = null;
    target.ivHeadIcon5 = null;
    target.linearLayout3 = null;
    target.tvOpen = null;
    target.llAssemble = null;
  }
}
