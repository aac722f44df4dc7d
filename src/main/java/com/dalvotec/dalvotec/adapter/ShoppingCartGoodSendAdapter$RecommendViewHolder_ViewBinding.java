/*
 * Resolves the recommend holder's list and its enclosing linear layout from an inflated row, then
 * clears both on unbind. The target reference doubles as the flag that the binding is still live.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ShoppingCartGoodSendAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartGoodSendAdapter.RecommendViewHolder target;

  @UiThread
  public ShoppingCartGoodSendAdapter$RecommendViewHolder_ViewBinding(ShoppingCartGoodSendAdapter.RecommendViewHolder target,
      View source) {
    this.target = target;

    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommend'", RecyclerView.class);
    // Fails at bind time if the row has no view with this id or that view is not a LinearLayout.
    target.llRecomm = Utils.findRequiredViewAsType(source, R.id.ll_recomment, "field 'llRecomm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartGoodSendAdapter.RecommendViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.llRecomm = null;
  }
}
