/*
 * Binds the seven view fields of a cart row holder to children of an inflated row, looking each
 * one up by resource id, and clears them again when unbound. The constructor fills every field at
 * once, and unbind nulls them. Unbind can run only once for each binding object.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class ShoppingCartSendItemAdapter$GuessViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartSendItemAdapter.GuessViewHolder target;

  @UiThread
  public ShoppingCartSendItemAdapter$GuessViewHolder_ViewBinding(
      ShoppingCartSendItemAdapter.GuessViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no child has this id or if the child is not the requested
    // class. The quoted field name is there to identify the field in that failure message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivPic'", ImageView.class);
    target.cbGoods = Utils.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodPrice, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartSendItemAdapter.GuessViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance reference is dropped before the fields are cleared, so this binding no longer
    // holds the holder.
    this.target = null;

    target.ivPic = null;
    target.cbGoods = null;
    target.tvMinus = null;
    target.tvCount = null;
    target.tvPlus = null;
    target.tvGoodPrice = null;
    target.tvGoodName = null;
  }
}
