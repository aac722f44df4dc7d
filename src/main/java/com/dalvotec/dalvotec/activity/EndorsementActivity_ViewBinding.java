// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds EndorsementActivity's title text and WebView and wires the back icon to the no-argument
 * onViewClicked().
 */
public class EndorsementActivity_ViewBinding implements Unbinder {
  private EndorsementActivity target;

  /**
   * Back icon, kept only so unbind can clear its listener; the activity has no field for it.
   */
  private View view2131755238;

  @UiThread
  public EndorsementActivity_ViewBinding(EndorsementActivity target) {
    // The decor view is searched, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndorsementActivity_ViewBinding(final EndorsementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
    // Only existence is checked, with no cast, since the view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndorsementActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared so the activity no longer refers to its views.
    target.tvTitle = null;
    target.wbDesc = null;

    // Removing the listener drops its reference to the activity.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
