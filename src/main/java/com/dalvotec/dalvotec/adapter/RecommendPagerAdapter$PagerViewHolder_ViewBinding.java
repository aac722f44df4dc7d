/*
 * Binds the banner holder's ViewPager field from a root view by id and clears it on unbind. The
 * stored target doubles as the bound flag: unbind nulls it first, so any later unbind call throws
 * instead of repeating.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class RecommendPagerAdapter$PagerViewHolder_ViewBinding implements Unbinder {
  private RecommendPagerAdapter.PagerViewHolder target;

  @UiThread
  public RecommendPagerAdapter$PagerViewHolder_ViewBinding(RecommendPagerAdapter.PagerViewHolder target,
      View source) {
    this.target = target;

    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPagerAdapter.PagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
  }
}
