// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RecommendViewHolder's goods list and image, and clears them on unbind.
 */
public class RecommendRefreshAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards.
   */
  private RecommendRefreshAdapter.RecommendViewHolder target;

  @UiThread
  public RecommendRefreshAdapter$RecommendViewHolder_ViewBinding(RecommendRefreshAdapter.RecommendViewHolder target,
      View source) {
    this.target = target;

    // Looks up the id rv_newgoods, the same id NewViewHolder uses, so each row layout needs its
    // own rv_newgoods.
    target.rvNewgoods = Utils.findRequiredViewAsType(source, R.id.rv_newgoods, "field 'rvNewgoods'", RecyclerView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRefreshAdapter.RecommendViewHolder target = this.target;
    // Throws when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases both views the holder referenced.
    target.rvNewgoods = null;
    target.ivRecommend = null;
  }
}
