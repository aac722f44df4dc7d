/*
 * Binds NutritionFragment's six view fields to views found by id in an inflated layout, and clears
 * them again on unbind.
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

public class NutritionFragment_ViewBinding implements Unbinder {
  private NutritionFragment target;

  @UiThread
  public NutritionFragment_ViewBinding(NutritionFragment target, View source) {
    this.target = target;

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
    NutritionFragment target = this.target;
    // A second unbind fails fast; target is cleared before the fields so this binding can't act on
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields let the fragment's asynchronous callbacks detect a destroyed view through
    // refresh == null.
    target.rlVp = null;
    target.rvFruit = null;
    target.vpFruit = null;
    target.llPointContainer = null;
    target.ivDot = null;
    target.refresh = null;
  }
}
