// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SwapActivity's top bar, web view and back button. Clicks on iv_back go to the activity's
 * click(View) method.
 */
public class SwapActivity_ViewBinding implements Unbinder {
  private SwapActivity target;

  /**
   * Keeps iv_back so unbind can detach its listener.
   */
  private View view2131755238;

  @UiThread
  public SwapActivity_ViewBinding(SwapActivity target) {
    // The decor view contains the layout ids only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwapActivity_ViewBinding(final SwapActivity target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The field wbDesc is filled from the id wv_show, so the layout must use that id and the view
    // must be a WebView.
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wv_show, "field 'wbDesc'", WebView.class);
    // The description names click as the bound method; a missing iv_back throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapActivity target = this.target;
    // Throws on a second call, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.wbDesc = null;
    target.ivBack = null;

    // Removing the listener releases the anonymous listener that holds the activity.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
