/*
 * Butter Knife binding for LimitBuyAdapter.HomeNewViewHolder. The constructor looks up each view
 * by id inside the row view and assigns it to the matching holder field, using
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type. unbind
 * clears the stored target and then nulls every bound field. It may run once per binding.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class LimitBuyAdapter$HomeNewViewHolder_ViewBinding implements Unbinder {
  private LimitBuyAdapter.HomeNewViewHolder target;

  /**
   * Annotated to run on the UI thread, where view lookups belong.
   */
  @UiThread
  public LimitBuyAdapter$HomeNewViewHolder_ViewBinding(LimitBuyAdapter.HomeNewViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // The quoted field description is used only in the error message when the id is not found.
    target.tvLimitDay = Utils.findRequiredViewAsType(source, R.id.tv_limit_day, "field 'tvLimitDay'", TextView.class);
    target.tvMiaoshaShi = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi, "field 'tvMiaoshaShi'", TextView.class);
    target.tvMiaoshaMinter = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter, "field 'tvMiaoshaMinter'", TextView.class);
    target.tvMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second, "field 'tvMiaoshaSecond'", TextView.class);
    target.tvMiaoshaMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_millisecond, "field 'tvMiaoshaMillisecond'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvPrimePrice = Utils.findRequiredViewAsType(source, R.id.tv_prime_price, "field 'tvPrimePrice'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSellEnd = Utils.findRequiredViewAsType(source, R.id.iv_sell_end, "field 'ivSellEnd'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    LimitBuyAdapter.HomeNewViewHolder target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvLimitDay = null;
    target.tvMiaoshaShi = null;
    target.tvMiaoshaMinter = null;
    target.tvMiaoshaSecond = null;
    target.tvMiaoshaMillisecond = null;
    target.ivPic = null;
    target.tvBigTitle = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvPrimePrice = null;
    target.linearLayout = null;
    target.tvGoodsCount = null;
    target.btnBuy = null;
    target.progressbar = null;
    target.ivSellEnd = null;
  }
}
