// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the container and refresh layout of RecommendFragmentModuleFather and releases them on
 * unbind.
 */
public class RecommendFragmentModuleFather_ViewBinding implements Unbinder {
  private RecommendFragmentModuleFather target;

  @UiThread
  public RecommendFragmentModuleFather_ViewBinding(RecommendFragmentModuleFather target,
      View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  /**
   * Sets both fields to null. The instance can be unbound only once; a second call fails on the
   * cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendFragmentModuleFather target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.refresh = null;
  }
}
