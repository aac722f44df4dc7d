/*
 * Binds a GuessViewHolder's fields to the views inside one inflated item view, and releases them
 * again. The constructor looks up each view under source by resource id and stores it in the
 * matching package-private field of the holder. unbind clears the stored target first and then
 * nulls every field, so the holder no longer references the views. A second unbind finds no target
 * and throws, so the pair must run as one bind followed by at most one unbind.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ShoppingCartSelfGoodsAdapter$GuessViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private ShoppingCartSelfGoodsAdapter.GuessViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent under source or the view is not of the given
   * class, and the quoted field name goes into that message. Field and id do not always match:
   * llGoods comes from ll_cancel, and tvDiscount, an ImageView, comes from tv_discount.
   */
  @UiThread
  public ShoppingCartSelfGoodsAdapter$GuessViewHolder_ViewBinding(
      ShoppingCartSelfGoodsAdapter.GuessViewHolder target, View source) {
    this.target = target;

    target.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'recyclerView'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivPic'", ImageView.class);
    target.cbGoods = Utils.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodPrice, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvOrderTypee = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderTypee'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llGoods'", LinearLayout.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'rlOperate'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", ImageView.class);
    target.tvDiscountHad = Utils.findRequiredViewAsType(source, R.id.tv_discount_had, "field 'tvDiscountHad'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartSelfGoodsAdapter.GuessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCompany = null;
    target.recyclerView = null;
    target.ivPic = null;
    target.cbGoods = null;
    target.tvMinus = null;
    target.tvCount = null;
    target.tvPlus = null;
    target.tvGoodPrice = null;
    target.tvGoodName = null;
    target.tvOrderTypee = null;
    target.llGoods = null;
    target.rlCompany = null;
    target.rlOperate = null;
    target.rlDelete = null;
    target.tvDiscount = null;
    target.tvDiscountHad = null;
    target.llDiscount = null;
    target.ivPrivilege = null;
  }
}
