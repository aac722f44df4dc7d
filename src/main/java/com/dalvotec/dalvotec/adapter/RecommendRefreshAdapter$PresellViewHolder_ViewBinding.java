// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PresellViewHolder's two tabs, the list below them and a "more" link, and clears them on
 * unbind. Each tab is a text, a line and a container.
 */
public class RecommendRefreshAdapter$PresellViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it so a second call can be detected.
   */
  private RecommendRefreshAdapter.PresellViewHolder target;

  @UiThread
  public RecommendRefreshAdapter$PresellViewHolder_ViewBinding(RecommendRefreshAdapter.PresellViewHolder target,
      View source) {
    this.target = target;

    // The first tab's text, line and container; the second tab repeats this pattern.
    target.preText = Utils.findRequiredViewAsType(source, R.id.pre_text, "field 'preText'", TextView.class);
    // findRequiredView is untyped, so the line may be any View type in the layout.
    target.preLine = Utils.findRequiredView(source, R.id.pre_line, "field 'preLine'");
    target.preLl = Utils.findRequiredViewAsType(source, R.id.pre_ll, "field 'preLl'", LinearLayout.class);
    target.availText = Utils.findRequiredViewAsType(source, R.id.avail_text, "field 'availText'", TextView.class);
    target.availLine = Utils.findRequiredView(source, R.id.avail_line, "field 'availLine'");
    target.availLl = Utils.findRequiredViewAsType(source, R.id.avail_ll, "field 'availLl'", LinearLayout.class);
    // The row that holds both tabs.
    target.llPreAvail = Utils.findRequiredViewAsType(source, R.id.ll_pre_avail, "field 'llPreAvail'", LinearLayout.class);
    // The list shown below the tabs, followed by the "more" text.
    target.rvPre = Utils.findRequiredViewAsType(source, R.id.rv_pre, "field 'rvPre'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRefreshAdapter.PresellViewHolder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor; this list and the constructor must be kept in
    // step.
    target.preText = null;
    target.preLine = null;
    target.preLl = null;
    target.availText = null;
    target.availLine = null;
    target.availLl = null;
    target.llPreAvail = null;
    target.rvPre = null;
    target.tvMore = null;
  }
}
