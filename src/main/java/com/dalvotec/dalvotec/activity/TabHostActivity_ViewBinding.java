// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TabHostActivity's title, tab strip and pager, and connects a click on iv_back to
 * onViewClicked(), which takes no arguments.
 */
public class TabHostActivity_ViewBinding implements Unbinder {
  private TabHostActivity target;

  /**
   * Holds iv_back only so its listener can be removed in unbind.
   */
  private View view2131755238;

  @UiThread
  public TabHostActivity_ViewBinding(TabHostActivity target) {
    // The decor view contains these ids only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabHostActivity_ViewBinding(final TabHostActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // iv_back has no field in the activity, so it is found only to attach the click listener and
    // is never assigned to the target.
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
    TabHostActivity target = this.target;
    // Throws on a repeated call because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabs = null;
    target.vp = null;

    // iv_back is not among the nulled fields, so detaching its listener here is all unbind does
    // for it.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
