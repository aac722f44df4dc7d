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
 * Binds only the refresh layout and the coupon RecyclerView into ReceiveCouponFragment, and
 * releases both on unbind.
 */
public class ReceiveCouponFragment_ViewBinding implements Unbinder {
  private ReceiveCouponFragment target;

  @UiThread
  public ReceiveCouponFragment_ViewBinding(ReceiveCouponFragment target, View source) {
    this.target = target;

    // Both IDs must exist under source; a missing one, or a view of another class, throws
    // IllegalStateException with the quoted field name.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    target.rvReceive = Utils.findRequiredViewAsType(source, R.id.rv_receive, "field 'rvReceive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again throws rather than repeating the resets.
    this.target = null;

    target.refresh = null;
    target.rvReceive = null;
  }
}
