/*
 * Fills SecondModule's annotated view fields from the inflated source view when ButterKnife.bind
 * runs in BaseModule, and sets them back to null on unbind.
 */
package com.dalvotec.dalvotec.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class SecondModule_ViewBinding implements Unbinder {
  private SecondModule target;

  @UiThread
  public SecondModule_ViewBinding(SecondModule target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when its id is absent from the inflated
    // layout.
    target.preText = Utils.findRequiredViewAsType(source, R.id.pre_text, "field 'preText'", TextView.class);
    // preLine and availLine use the untyped lookup because their fields are plain View. The other
    // fields are cast to their declared type, and the lookup fails if the view has another class.
    target.preLine = Utils.findRequiredView(source, R.id.pre_line, "field 'preLine'");
    target.preLl = Utils.findRequiredViewAsType(source, R.id.pre_ll, "field 'preLl'", LinearLayout.class);
    target.availText = Utils.findRequiredViewAsType(source, R.id.avail_text, "field 'availText'", TextView.class);
    target.availLine = Utils.findRequiredView(source, R.id.avail_line, "field 'availLine'");
    target.availLl = Utils.findRequiredViewAsType(source, R.id.avail_ll, "field 'availLl'", LinearLayout.class);
    target.llPreAvail = Utils.findRequiredViewAsType(source, R.id.ll_pre_avail, "field 'llPreAvail'", LinearLayout.class);
    target.rvPre = Utils.findRequiredViewAsType(source, R.id.rv_pre, "field 'rvPre'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondModule target = this.target;
    // Target is cleared before the fields, so a second unbind throws rather than repeating.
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
    target.tvMore = null;
  }
}
