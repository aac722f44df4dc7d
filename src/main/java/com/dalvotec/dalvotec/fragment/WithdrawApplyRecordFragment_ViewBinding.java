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
 * Binds the two views of WithdrawApplyRecordFragment, its refresh layout and its record list, and
 * releases them on unbind.
 */
public class WithdrawApplyRecordFragment_ViewBinding implements Unbinder {
  private WithdrawApplyRecordFragment target;

  @UiThread
  public WithdrawApplyRecordFragment_ViewBinding(WithdrawApplyRecordFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  /**
   * Sets both fields to null, which the fragment's network callbacks check before touching the
   * views. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawApplyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvRecord = null;
  }
}
