/*
 * Connects ExtractGoodsDescFragment's wbDesc field to the required WebView with id wb_desc in the
 * source view, and unbind clears that field and drops the target. Calling unbind a second time
 * throws IllegalStateException because the target is already null.
 */
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ExtractGoodsDescFragment_ViewBinding implements Unbinder {
  private ExtractGoodsDescFragment target;

  @UiThread
  public ExtractGoodsDescFragment_ViewBinding(ExtractGoodsDescFragment target, View source) {
    this.target = target;

    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractGoodsDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbDesc = null;
  }
}
