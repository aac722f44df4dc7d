// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a HelpExplainActivity to ivBack, tabs, vp and llContainer, attaching a click listener
 * only to ivBack; that listener calls the no-argument onViewClicked().
 */
public class HelpExplainActivity_ViewBinding implements Unbinder {
  private HelpExplainActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131755238;

  @UiThread
  public HelpExplainActivity_ViewBinding(HelpExplainActivity target) {
    // Requires setContentView beforehand, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpExplainActivity_ViewBinding(final HelpExplainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tabs and vp are only looked up; nothing here links the TabLayout to the ViewPager.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpExplainActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabs = null;
    target.vp = null;
    target.llContainer = null;

    // Detaching the listener drops its captured activity reference.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
