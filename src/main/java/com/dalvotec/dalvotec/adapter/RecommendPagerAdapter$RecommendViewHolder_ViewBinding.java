/*
 * Binds the hot-recommend holder's clickable image from a root view by id and clears it on unbind.
 * Construction fails if iv_recommend is absent or not an ImageView, and unbinding twice throws
 * because the stored target is already null.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class RecommendPagerAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  private RecommendPagerAdapter.RecommendViewHolder target;

  @UiThread
  public RecommendPagerAdapter$RecommendViewHolder_ViewBinding(RecommendPagerAdapter.RecommendViewHolder target,
      View source) {
    this.target = target;

    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPagerAdapter.RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecommend = null;
  }
}
