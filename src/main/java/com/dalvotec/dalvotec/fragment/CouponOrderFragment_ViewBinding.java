// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores CouponOrderFragment's RecyclerView and XRefreshLayout in its fields; both must be in
 * source with the expected classes.
 */
public class CouponOrderFragment_ViewBinding implements Unbinder {
  private CouponOrderFragment target;

  @UiThread
  public CouponOrderFragment_ViewBinding(CouponOrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the quoted text naming the
    // field.
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the guard and the clearing use it after this.target is
    // nulled.
    CouponOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycler = null;
    target.refresh = null;
  }
}
