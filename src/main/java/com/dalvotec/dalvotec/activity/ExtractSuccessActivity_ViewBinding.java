// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six text views of an ExtractSuccessActivity and routes clicks on the complete, detail and
 * home views to onViewClicked(View); unbind() reverses this and succeeds only on its first call.
 */
public class ExtractSuccessActivity_ViewBinding implements Unbinder {
  private ExtractSuccessActivity target;

  /**
   * Kept clickable views, one per listener, used only by unbind() to remove those listeners.
   */
  private View view2131756360;

  private View view2131756342;

  private View view2131756193;

  @UiThread
  public ExtractSuccessActivity_ViewBinding(ExtractSuccessActivity target) {
    // Searches from the window's decor view, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractSuccessActivity_ViewBinding(final ExtractSuccessActivity target, View source) {
    this.target = target;

    View view;
    // These three views are bound for display only; a missing id or wrong type throws an
    // IllegalStateException quoting the field description.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Clickable views are looked up untyped, cast into the activity field, kept, then given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131756360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler with the clicked view, so the activity must
        // branch on which view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131756342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131756193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractSuccessActivity target = this.target;
    // Throws on a repeated unbind() because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvComplete = null;
    target.tvDetail = null;
    target.tvHome = null;

    // Each kept view loses its listener before being nulled, which breaks the path from view to
    // listener to activity.
    view2131756360.setOnClickListener(null);
    view2131756360 = null;
    view2131756342.setOnClickListener(null);
    view2131756342 = null;
    view2131756193.setOnClickListener(null);
    view2131756193 = null;
  }
}
