/*
 * Wires LookEvaluateActivity's annotated view fields to the views in its layout, and clears them
 * again. The constructor looks up each id under a source view and stores the result in the
 * matching field. unbind nulls every field and the stored target.
 */
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class LookEvaluateActivity_ViewBinding implements Unbinder {
  private LookEvaluateActivity target;

  @UiThread
  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or its view is not the given type. The quoted
    // field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.storeStar = Utils.findRequiredViewAsType(source, R.id.store_star, "field 'storeStar'", RatingBar.class);
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'im1'", ImageView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im2, "field 'im2'", ImageView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im3, "field 'im3'", ImageView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvEvaluateLable = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_lable, "field 'tvEvaluateLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookEvaluateActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this null check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references leaves the activity holding none of its bound views after
    // unbinding.
    target.ivBack = null;
    target.llContainer = null;
    target.ivImage = null;
    target.storeStar = null;
    target.tvEvaluateContent = null;
    target.tvReplyContent = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.tvEvaluateTime = null;
    target.tvReplyTime = null;
    target.tvReply = null;
    target.tvEvaluateLable = null;
  }
}
