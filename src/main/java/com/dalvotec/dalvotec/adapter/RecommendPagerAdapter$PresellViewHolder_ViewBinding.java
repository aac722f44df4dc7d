/*
 * Binds the eight views of the presell holder and clears them on unbind: its two tab labels, their
 * underline views, their containers, the tab row and the grid list. Each lookup is required, so a
 * missing id throws during construction.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class RecommendPagerAdapter$PresellViewHolder_ViewBinding implements Unbinder {
  private RecommendPagerAdapter.PresellViewHolder target;

  @UiThread
  public RecommendPagerAdapter$PresellViewHolder_ViewBinding(RecommendPagerAdapter.PresellViewHolder target,
      View source) {
    this.target = target;

    target.preText = Utils.findRequiredViewAsType(source, R.id.pre_text, "field 'preText'", TextView.class);
    // The underlines use findRequiredView without a type, so any View subclass is accepted for
    // pre_line and avail_line, while the other six fields are checked against their declared
    // classes.
    target.preLine = Utils.findRequiredView(source, R.id.pre_line, "field 'preLine'");
    target.preLl = Utils.findRequiredViewAsType(source, R.id.pre_ll, "field 'preLl'", LinearLayout.class);
    target.availText = Utils.findRequiredViewAsType(source, R.id.avail_text, "field 'availText'", TextView.class);
    target.availLine = Utils.findRequiredView(source, R.id.avail_line, "field 'availLine'");
    target.availLl = Utils.findRequiredViewAsType(source, R.id.avail_ll, "field 'availLl'", LinearLayout.class);
    target.llPreAvail = Utils.findRequiredViewAsType(source, R.id.ll_pre_avail, "field 'llPreAvail'", LinearLayout.class);
    target.rvPre = Utils.findRequiredViewAsType(source, R.id.rv_pre, "field 'rvPre'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPagerAdapter.PresellViewHolder target = this.target;
    // Once unbound, the binding cannot be reused, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preText = null;
    target.preLine = null;
    target.preLl = null;
    target.availText = null;
    target.availLine = null;
    target.availLl = null;
    target.llPreAvail = null;
    target.rvPre = null;
  }
}
