// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the refresh layout and recycler view of AssembleActivity and sends back-button clicks to
 * its no-argument onViewClicked. The back-button view is kept here so unbind can later detach that
 * listener; unbind works once and throws if called again.
 */
public class AssembleActivity_ViewBinding implements Unbinder {
  private AssembleActivity target;

  private View view2131755238;

  @UiThread
  public AssembleActivity_ViewBinding(AssembleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssembleActivity_ViewBinding(final AssembleActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    target.rvAssemble = Utils.findRequiredViewAsType(source, R.id.rv_assemble, "field 'rvAssemble'", RecyclerView.class);
    // The back button has no field in the activity, so it is found only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because only one widget is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvAssemble = null;

    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
