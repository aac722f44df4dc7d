/*
 * Binds the fm_container view of an ApplayRefundActivity and clears it again; the one-argument
 * constructor searches the activity's window decor view.
 */
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ApplayRefundActivity_ViewBinding implements Unbinder {
  private ApplayRefundActivity target;

  @UiThread
  public ApplayRefundActivity_ViewBinding(ApplayRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplayRefundActivity_ViewBinding(ApplayRefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks fm_container or if that view is not a
    // FrameLayout.
    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplayRefundActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmContainer = null;
  }
}
