/*
 * Binds the single list view of the LikeViewHolder from an inflated row and clears it again on
 * unbind.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ShoppingCartGoodSendAdapter$LikeViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartGoodSendAdapter.LikeViewHolder target;

  @UiThread
  public ShoppingCartGoodSendAdapter$LikeViewHolder_ViewBinding(ShoppingCartGoodSendAdapter.LikeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a RecyclerView, so the layout and the
    // holder field must agree.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartGoodSendAdapter.LikeViewHolder target = this.target;
    // Because target is nulled right after this check, a repeat call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
  }
}
