/*
 * Assigns the views of PresellFinesGoodsActivity to its nine @BindView fields and clears them
 * again. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor looks up each id under source and stores it after a type check. unbind
 * sets the same fields and the stored target to null, so it can succeed only once.
 */
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;

public class PresellFinesGoodsActivity_ViewBinding implements Unbinder {
  private PresellFinesGoodsActivity target;

  @UiThread
  public PresellFinesGoodsActivity_ViewBinding(PresellFinesGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresellFinesGoodsActivity_ViewBinding(PresellFinesGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted field name appears in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.vpFruit = Utils.findRequiredViewAsType(source, R.id.vp_fruit, "field 'vpFruit'", ViewPager.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.ivAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_advertisement, "field 'ivAdvertisement'", ImageView.class);
    target.rvFruit = Utils.findRequiredViewAsType(source, R.id.rv_fruit, "field 'rvFruit'", RecyclerView.class);
    target.ivGuess = Utils.findRequiredViewAsType(source, R.id.iv_guess, "field 'ivGuess'", ImageView.class);
    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rv_guess, "field 'rvGuess'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresellFinesGoodsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.vpFruit = null;
    target.llPointContainer = null;
    target.ivDot = null;
    target.ivAdvertisement = null;
    target.rvFruit = null;
    target.ivGuess = null;
    target.rvGuess = null;
    target.refresh = null;
  }
}
