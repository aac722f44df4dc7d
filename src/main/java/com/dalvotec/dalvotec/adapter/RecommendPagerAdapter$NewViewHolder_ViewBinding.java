/*
 * Assigns the new-goods holder's single ImageView from a root view by id and nulls it on unbind.
 * The lookup is required and typed, so a missing id or a view that is not an ImageView fails at
 * construction, and a second unbind throws.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class RecommendPagerAdapter$NewViewHolder_ViewBinding implements Unbinder {
  private RecommendPagerAdapter.NewViewHolder target;

  @UiThread
  public RecommendPagerAdapter$NewViewHolder_ViewBinding(RecommendPagerAdapter.NewViewHolder target, View source) {
    this.target = target;

    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPagerAdapter.NewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNew = null;
  }
}
