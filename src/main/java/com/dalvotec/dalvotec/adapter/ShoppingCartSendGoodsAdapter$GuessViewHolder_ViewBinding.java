/*
 * Generated ButterKnife binding that fills each view field of a GuessViewHolder from its item
 * layout, and later clears those fields. The constructor looks up each field's view by id under
 * the source view. unbind nulls the same fields and works only once per binding.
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

public class ShoppingCartSendGoodsAdapter$GuessViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private ShoppingCartSendGoodsAdapter.GuessViewHolder target;

  @UiThread
  public ShoppingCartSendGoodsAdapter$GuessViewHolder_ViewBinding(
      ShoppingCartSendGoodsAdapter.GuessViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails as soon as an id is missing from the inflated layout or the
    // found view is not of the given class. The quoted string names the field in that error
    // message.
    target.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'recyclerView'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivPic'", ImageView.class);
    target.cbGoods = Utils.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodPrice, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderType'", TextView.class);
    // The lookup goes by the id, not the field name: ll_cancel is stored into llGoods.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llGoods'", LinearLayout.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'rlOperate'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    // tvDiscount is bound as an ImageView, which matches its declared type in the holder.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", ImageView.class);
    target.tvDiscountHad = Utils.findRequiredViewAsType(source, R.id.tv_discount_had, "field 'tvDiscountHad'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartSendGoodsAdapter.GuessViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means this holder no longer keeps the row's views reachable
    // through its fields.
    target.cbCompany = null;
    target.recyclerView = null;
    target.ivPic = null;
    target.cbGoods = null;
    target.tvMinus = null;
    target.tvCount = null;
    target.tvPlus = null;
    target.tvGoodPrice = null;
    target.tvGoodName = null;
    target.tvOrderType = null;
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
