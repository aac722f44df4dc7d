/*
 * Assigns four FrameLayout tile fields of a RecommendRefreshAdapter from a root view by id, using
 * the same ids as the header holder's tiles, and clears them on unbind. Every lookup is required
 * and type-checked, so the given view must contain all four ids. The target reference serves as
 * the bound flag, so a second unbind throws.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class RecommendRefreshAdapter_ViewBinding implements Unbinder {
  private RecommendRefreshAdapter target;

  @UiThread
  public RecommendRefreshAdapter_ViewBinding(RecommendRefreshAdapter target, View source) {
    this.target = target;

    target.presell = Utils.findRequiredViewAsType(source, R.id.presell, "field 'presell'", FrameLayout.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", FrameLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", FrameLayout.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRefreshAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.presell = null;
    target.available = null;
    target.area = null;
    target.company = null;
  }
}
