/*
 * Assigns ThirdModule's vpPager and rvScroll from the inflated source view, failing with the field
 * name if an id is missing or has another type. unbind nulls both fields, and a second unbind
 * throws because target is cleared first.
 */
package com.dalvotec.dalvotec.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ThirdModule_ViewBinding implements Unbinder {
  private ThirdModule target;

  @UiThread
  public ThirdModule_ViewBinding(ThirdModule target, View source) {
    this.target = target;

    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.rvScroll = Utils.findRequiredViewAsType(source, R.id.rv_scroll, "field 'rvScroll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdModule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
    target.rvScroll = null;
  }
}
