// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the PresellCouponChangeActivity layout: eleven widgets stored in fields, plus the back and
 * submit buttons routed to the activity's onViewClicked.
 */
public class PresellCouponChangeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared on unbind, and a second unbind is rejected because of that.
   */
  private PresellCouponChangeActivity target;

  /**
   * These two fields keep the click sources, iv_back and tv_submit, so unbind can remove their
   * listeners.
   */
  private View view2131755238;

  private View view2131756128;

  /**
   * Binds against the decor view, so it needs the content view to be set already.
   */
  @UiThread
  public PresellCouponChangeActivity_ViewBinding(PresellCouponChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent or the widget
   * type differs. The layout must keep all twelve ids with these types.
   */
  @UiThread
  public PresellCouponChangeActivity_ViewBinding(final PresellCouponChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_back is found once, then both cast for ivBack and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Repeat taps are ignored until the main thread has handled the first, so back runs once per
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single step, with no listener attached.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_penalty, "field 'tvPenalty'", TextView.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // etChangeReason is cast to EditText, so the activity can read the text typed into it.
    target.etChangeReason = Utils.findRequiredViewAsType(source, R.id.et_change_reason, "field 'etChangeReason'", EditText.class);
    // tv_submit is both the tvSubmit field and a click source. A fast double tap reaches
    // onViewClicked only once, because of the debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice, since the first call clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PresellCouponChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve fields, so activity code that runs after unbind and touches them throws
    // NullPointerException.
    target.ivBack = null;
    target.ivPic = null;
    target.tvCode = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvCouponType = null;
    target.tvPenalty = null;
    target.tvReturnCount = null;
    target.tvType = null;
    target.etChangeReason = null;
    target.tvSubmit = null;

    // Listeners capture target, so they are detached here to keep views from holding the activity
    // after unbind.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
  }
}
