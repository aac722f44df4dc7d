/*
 * Binds GoodsDescFragment's WebView and ScrollView fields by resource id when constructed, and
 * nulls them on unbind, which can run only once per instance.
 */
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class GoodsDescFragment_ViewBinding implements Unbinder {
  private GoodsDescFragment target;

  @UiThread
  public GoodsDescFragment_ViewBinding(GoodsDescFragment target, View source) {
    this.target = target;

    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
    target.pwBottom = Utils.findRequiredViewAsType(source, R.id.pw_bottom, "field 'pwBottom'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDescFragment target = this.target;
    // This check is what makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbDesc = null;
    target.pwBottom = null;
  }
}
