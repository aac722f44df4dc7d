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
 * Assigns the fragment's rvSaveSubject and refresh fields by id lookup in source. With no click
 * bindings, this object keeps only the target reference, which unbind clears before nulling both
 * fields.
 */
public class SaveSubjectFragment_ViewBinding implements Unbinder {
  private SaveSubjectFragment target;

  @UiThread
  public SaveSubjectFragment_ViewBinding(SaveSubjectFragment target, View source) {
    this.target = target;

    // Both ids must be present in source, and the refresh view must be an XRefreshLayout.
    // Otherwise this throws IllegalStateException and the binding object is never created.
    target.rvSaveSubject = Utils.findRequiredViewAsType(source, R.id.rv_save_subject, "field 'rvSaveSubject'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveSubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSaveSubject = null;
    target.refresh = null;
  }
}
