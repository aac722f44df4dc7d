/*
 * Binds FirstModule's annotated view fields by looking up each id in the inflated source view, and
 * clears them again on unbind. ButterKnife.bind in BaseModule reaches this class for FirstModule
 * targets.
 */
package com.dalvotec.dalvotec.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class FirstModule_ViewBinding implements Unbinder {
  private FirstModule target;

  @UiThread
  public FirstModule_ViewBinding(FirstModule target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type, so the layout must contain all seven ids.
    target.vpHeader = Utils.findRequiredViewAsType(source, R.id.vp_header, "field 'vpHeader'", ViewPager.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.presell = Utils.findRequiredViewAsType(source, R.id.presell, "field 'presell'", FrameLayout.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", FrameLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", FrameLayout.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstModule target = this.target;
    // Target is nulled first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHeader = null;
    target.llPointContainer = null;
    target.ivDot = null;
    target.presell = null;
    target.available = null;
    target.area = null;
    target.company = null;
  }
}
