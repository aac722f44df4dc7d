/*
 * Binds the guess-you-like row holder's inner RecyclerView by id, and sets it back to null on
 * unbind. A second unbind throws because target is already null.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ShoppingCartGoodSelfAdapter$LikeViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartGoodSelfAdapter.LikeViewHolder target;

  @UiThread
  public ShoppingCartGoodSelfAdapter$LikeViewHolder_ViewBinding(
      ShoppingCartGoodSelfAdapter.LikeViewHolder target, View source) {
    this.target = target;

    // Same id as the other cart rows, looked up only inside this row's own view.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartGoodSelfAdapter.LikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
  }
}
