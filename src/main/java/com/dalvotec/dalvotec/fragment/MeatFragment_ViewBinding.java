/*
 * Binds MeatFragment's six view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in source through findRequiredViewAsType, which fails when a
 * required view is absent or of another type. unbind nulls every bound field so that later code
 * can test for null, as the fragment's callbacks do with refresh.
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

public class MeatFragment_ViewBinding implements Unbinder {
  private MeatFragment target;

  @UiThread
  public MeatFragment_ViewBinding(MeatFragment target, View source) {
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
    MeatFragment target = this.target;
    // The target is read and then nulled before the fields are cleared, so a second unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVp = null;
    target.rvFruit = null;
    target.vpFruit = null;
    target.llPointContainer = null;
    target.ivDot = null;
    target.refresh = null;
  }
}
