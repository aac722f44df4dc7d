// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the ten view fields of one LimitBuyAdapter from a given root view, and clears them again
 * in unbind.
 */
public class LimitBuyAdapter_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which makes a second unbind throw.
   */
  private LimitBuyAdapter target;

  @UiThread
  public LimitBuyAdapter_ViewBinding(LimitBuyAdapter target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from source or the
    // view has another type, so the layout must contain all ten ids.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivSellEnd = Utils.findRequiredViewAsType(source, R.id.iv_sell_end, "field 'ivSellEnd'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvPrimePrice = Utils.findRequiredViewAsType(source, R.id.tv_prime_price, "field 'tvPrimePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields are cleared makes any repeated call stop at the check
    // below.
    LimitBuyAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the views, so the views are not held
    // through it after unbinding.
    target.btnBuy = null;
    target.ivPic = null;
    target.ivSellEnd = null;
    target.linearLayout = null;
    target.progressbar = null;
    target.tvBigTitle = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodsCount = null;
    target.tvPrimePrice = null;
  }
}
