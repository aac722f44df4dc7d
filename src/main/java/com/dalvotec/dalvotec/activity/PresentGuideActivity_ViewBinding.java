// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four fields of PresentGuideActivity, two of them click sources that both call
 * onViewClicked(View); unbind clears the fields and listeners once.
 */
public class PresentGuideActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here makes a repeated unbind throw.
   */
  private PresentGuideActivity target;

  private View view2131755238;

  private View view2131756508;

  /**
   * Uses the decor view as the root, so the activity's layout must be set before binding.
   */
  @UiThread
  public PresentGuideActivity_ViewBinding(PresentGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentGuideActivity_ViewBinding(final PresentGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast target is ScrollView, so the element with this id must be a ScrollView or a
    // subclass, or binding throws.
    target.pwBottom = Utils.findRequiredViewAsType(source, R.id.pw_bottom, "field 'pwBottom'", ScrollView.class);
    // The type checked is TextView, so a Button in the layout also passes, because Button extends
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onViewClicked'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", TextView.class);
    view2131756508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is only referenced here; unbind drops the reference and does nothing else to the
    // WebView.
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentGuideActivity target = this.target;
    // Guards against a second unbind, whose listener view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.pwBottom = null;
    target.btnClick = null;
    target.wbDesc = null;

    // Listeners are removed in the order they were set, and each view reference is cleared after
    // its listener.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756508.setOnClickListener(null);
    view2131756508 = null;
  }
}
