// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CouponActivity's container, tab strip, view pager, back icon and more icon. Clicks on the
 * two icons go to onViewClicked(View) with the clicked view, so the activity can tell them apart.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Back icon, kept so unbind can detach its listener; view2131755277 holds the more icon for the
   * same reason.
   */
  private View view2131755238;

  private View view2131755277;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if ll_container is missing or is not a LinearLayout.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabs and vp are only stored here; no listener is attached to either.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Guards against a second unbind, after which the view fields below are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivBack = null;
    target.tabs = null;
    target.ivMore = null;
    target.vp = null;

    // The listeners hold the activity, so they are removed before the references are cleared.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
  }
}
