/*
 * Attaches the eight view fields of the cart-confirm item holder to views in an inflated row, and
 * detaches them again. The constructor looks up each view by id in the row and casts it to the
 * field's type. unbind clears those same fields and drops the holder reference, so each binding
 * can be released only once.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class CartConfirmOrderAdapter$GuessViewHolder_ViewBinding implements Unbinder {
  private CartConfirmOrderAdapter.GuessViewHolder target;

  @UiThread
  public CartConfirmOrderAdapter$GuessViewHolder_ViewBinding(CartConfirmOrderAdapter.GuessViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, and the
    // message names the field. A layout edit that drops or retypes one of these views therefore
    // fails here, when the row is first bound.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodType, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_GoodNum, "field 'tvGoodsNum'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The class passed in must match the field's declared type in the holder, and tvDiscount is
    // declared as an ImageView there.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", ImageView.class);
    target.tvDiscountHad = Utils.findRequiredViewAsType(source, R.id.tv_discount_had, "field 'tvDiscountHad'", TextView.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartConfirmOrderAdapter.GuessViewHolder target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsType = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.tvTips = null;
    target.tvDiscount = null;
    target.tvDiscountHad = null;
    target.ivPrivilege = null;
  }
}
