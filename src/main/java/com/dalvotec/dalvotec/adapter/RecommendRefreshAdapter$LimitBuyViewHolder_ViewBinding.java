// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LimitBuyViewHolder's single RecyclerView field and clears it on unbind.
 */
public class RecommendRefreshAdapter$LimitBuyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private RecommendRefreshAdapter.LimitBuyViewHolder target;

  @UiThread
  public RecommendRefreshAdapter$LimitBuyViewHolder_ViewBinding(RecommendRefreshAdapter.LimitBuyViewHolder target,
      View source) {
    this.target = target;

    // Throws if rv_limit is missing or is not a RecyclerView.
    target.rvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rvLimit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRefreshAdapter.LimitBuyViewHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the list view.
    target.rvLimit = null;
  }
}
