// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DonationActivity's back icon, WebView and ScrollView; the back icon calls the no-argument
 * onViewClicked().
 */
public class DonationActivity_ViewBinding implements Unbinder {
  private DonationActivity target;

  private View view2131755238;

  @UiThread
  public DonationActivity_ViewBinding(DonationActivity target) {
    // Searches the window's decor view, so setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationActivity_ViewBinding(final DonationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException when iv_back is absent or not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can remove the listener set just below.
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The WebView and ScrollView are only stored; no listeners are set on them.
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
    target.pwBottom = Utils.findRequiredViewAsType(source, R.id.pw_bottom, "field 'pwBottom'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the activity no longer refers to them.
    target.ivBack = null;
    target.wbDesc = null;
    target.pwBottom = null;

    // Detaches the listener that captures the activity.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
