// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class YNQCouponActivity_ViewBinding implements Unbinder {
  private YNQCouponActivity target;

  /**
   * Keeps the back arrow so that unbind can remove its listener.
   */
  private View view2131755238;

  @UiThread
  public YNQCouponActivity_ViewBinding(YNQCouponActivity target) {
    // Rooted at the window's decor view, so it is valid only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YNQCouponActivity_ViewBinding(final YNQCouponActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow fills ivBack and also gets a listener that calls the no-argument
    // onViewClicked, so the activity's handler receives no view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    // rvCoupon must be a PullLoadMoreRecyclerView in the layout; any other class makes castView
    // throw IllegalStateException naming rvCoupon.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YNQCouponActivity target = this.target;
    // A repeated unbind throws; otherwise the three fields are nulled and the back arrow's
    // listener is removed, so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChange = null;
    target.rvCoupon = null;

    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
