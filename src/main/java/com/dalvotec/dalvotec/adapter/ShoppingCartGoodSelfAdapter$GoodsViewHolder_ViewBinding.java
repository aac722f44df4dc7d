/*
 * Binds the goods row holder of the cart adapter to its inner list and empty-state view. It clears
 * both fields on unbind, which may run only once.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.base_adapter.EmptyRecyclerView;

public class ShoppingCartGoodSelfAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartGoodSelfAdapter.GoodsViewHolder target;

  @UiThread
  public ShoppingCartGoodSelfAdapter$GoodsViewHolder_ViewBinding(
      ShoppingCartGoodSelfAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // The list must be an EmptyRecyclerView, because the holder later hands it the empty view.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommend'", EmptyRecyclerView.class);
    // Bound as a plain View, so no type check is made on it.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartGoodSelfAdapter.GoodsViewHolder target = this.target;
    // A repeated unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.empty = null;
  }
}
