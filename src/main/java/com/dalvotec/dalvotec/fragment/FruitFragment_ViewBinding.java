/*
 * Fills FruitFragment's six view fields from the inflated layout by resource id and clears them
 * again on unbind. ButterKnife.bind uses this class for FruitFragment, and the cleared refresh
 * field is what the fragment's callbacks test to detect a destroyed view.
 */
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;

public class FruitFragment_ViewBinding implements Unbinder {
  private FruitFragment target;

  @UiThread
  public FruitFragment_ViewBinding(FruitFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id in source, of the given type; the quoted field name
    // is used in the error when it is missing.
    target.rlVp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    target.rvFruit = Utils.findRequiredViewAsType(source, R.id.rv_fruit, "field 'rvFruit'", RecyclerView.class);
    target.vpFruit = Utils.findRequiredViewAsType(source, R.id.vp_fruit, "field 'vpFruit'", ViewPager.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FruitFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, so any repeat call fails at the check above.
    this.target = null;

    target.rlVp = null;
    target.rvFruit = null;
    target.vpFruit = null;
    target.llPointContainer = null;
    target.ivDot = null;
    target.refresh = null;
  }
}
