/*
 * Looks up the header holder's seven views in a root view and assigns them to its fields: the
 * banner pager, four tiles, the dot container and the moving dot. Unbind reverses this. Each
 * lookup is required, so the layout must hold every id with a view of the declared type, or
 * construction fails before the later fields are set.
 */
package com.dalvotec.dalvotec.adapter;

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

public class RecommendPagerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private RecommendPagerAdapter.HeaderViewHolder target;

  @UiThread
  public RecommendPagerAdapter$HeaderViewHolder_ViewBinding(RecommendPagerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.vpHeader = Utils.findRequiredViewAsType(source, R.id.vp_header, "field 'vpHeader'", ViewPager.class);
    target.presell = Utils.findRequiredViewAsType(source, R.id.presell, "field 'presell'", FrameLayout.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", FrameLayout.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", FrameLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", FrameLayout.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPagerAdapter.HeaderViewHolder target = this.target;
    // A binding is single use: once unbound, this throws instead of touching the target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHeader = null;
    target.presell = null;
    target.available = null;
    target.company = null;
    target.area = null;
    target.llPointContainer = null;
    target.ivDot = null;
  }
}
