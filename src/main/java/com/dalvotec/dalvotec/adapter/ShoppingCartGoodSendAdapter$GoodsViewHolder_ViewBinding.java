/*
 * Looks up the goods holder's list and empty-state views in an inflated row and assigns them to
 * the holder. Unbind later clears the holder reference and both fields so the views can be
 * released.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.base_adapter.EmptyRecyclerView;

public class ShoppingCartGoodSendAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartGoodSendAdapter.GoodsViewHolder target;

  @UiThread
  public ShoppingCartGoodSendAdapter$GoodsViewHolder_ViewBinding(ShoppingCartGoodSendAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Requires the view to exist and be an EmptyRecyclerView; a missing id or a view of another
    // type throws at bind time.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommend'", EmptyRecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartGoodSendAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.empty = null;
  }
}
