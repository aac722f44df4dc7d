// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CouponDetailActivity's back icon and its PullLoadMoreRecyclerView list. A back click calls
 * onViewClicked() with no argument, since only one view routes there.
 */
public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  private View view2131755238;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // The decor view is the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when iv_back is absent or not an ImageView; otherwise the view
    // is kept for unbind and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list gets no listener here, so unbind only has to clear its field.
    target.rvCouponDetail = Utils.findRequiredViewAsType(source, R.id.rv_coupon_detail, "field 'rvCouponDetail'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields releases the activity's hold on its views.
    target.ivBack = null;
    target.rvCouponDetail = null;

    // Removes the listener, which captures the activity, before dropping the view.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
