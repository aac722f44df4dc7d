// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of a FocusActivity, a back button, a list and a refresh layout, and routes the
 * back button's click to the activity; unbind() reverses both and can run only once.
 */
public class FocusActivity_ViewBinding implements Unbinder {
  private FocusActivity target;

  /**
   * Kept back-button view so unbind() can detach its listener after the activity's field is
   * nulled.
   */
  private View view2131755238;

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusActivity_ViewBinding(final FocusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the activity's handler takes no view and serves
        // only this one button.
        target.onViewClicked();
      }
    });
    // The list and refresh views get no listener here; any list or refresh behaviour is set up by
    // the activity itself.
    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'rvFocus'", RecyclerView.class);
    // The type check is against XRefreshLayout, so the layout must use that class or a subclass
    // under this id.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusActivity target = this.target;
    // Throws on a second unbind() since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvFocus = null;
    target.refresh = null;

    // Removing the listener ends its hold on the activity through the captured target.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
