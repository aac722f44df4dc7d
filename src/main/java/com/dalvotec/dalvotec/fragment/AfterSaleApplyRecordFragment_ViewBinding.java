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
 * Fills the fragment's two view fields from source when constructed and empties them in unbind,
 * which may run only once per instance.
 */
public class AfterSaleApplyRecordFragment_ViewBinding implements Unbinder {
  private AfterSaleApplyRecordFragment target;

  @UiThread
  public AfterSaleApplyRecordFragment_ViewBinding(AfterSaleApplyRecordFragment target,
      View source) {
    this.target = target;

    // Fails at once if rv_apply_record is absent or not a RecyclerView, with the field name in the
    // error.
    target.rvApplyRecord = Utils.findRequiredViewAsType(source, R.id.rv_apply_record, "field 'rvApplyRecord'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleApplyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    // Dropping these references leaves the fragment with no pointer to the views once unbound.
    target.rvApplyRecord = null;
    target.refresh = null;
  }
}
