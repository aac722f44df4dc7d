// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.weight.GifView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a GuideActivity to six views; ivCome is the only one with a click listener, and that
 * listener calls the no-argument onViewClicked().
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Holds ivCome's view so unbind can detach its listener after the activity field is cleared.
   */
  private View view2131756404;

  /**
   * Searches the decor view, so the content view must already be set.
   */
  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or mismatched class in any required lookup throws IllegalStateException naming
    // the field and stops the binding there.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivDotGreen = Utils.findRequiredViewAsType(source, R.id.iv_dot_green, "field 'ivDotGreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_come, "field 'ivCome' and method 'onViewClicked'");
    target.ivCome = Utils.castView(view, R.id.iv_come, "field 'ivCome'", ImageView.class);
    view2131756404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener discards the tapped view, since the activity method takes no arguments.
        target.onViewClicked();
      }
    });
    // ivProgress is cast to GifView, so the layout must declare that class at iv_progress.
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", GifView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.llContainer = null;
    target.ivDotGreen = null;
    target.ivCome = null;
    target.ivProgress = null;
    target.bar = null;

    // Removing the listener ends the view's hold on the captured activity.
    view2131756404.setOnClickListener(null);
    view2131756404 = null;
  }
}
