// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.view.MyListViewT;
import com.dalvotec.dalvotec.view.MyScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds 44 views of ExtractGoodsDetailFragment's layout into its fields and attaches one click
 * listener, on detail_shared; unbind nulls all 44 fields and removes that listener. Every lookup
 * is required, so the layout must contain each id with a view of the stated class or the
 * constructor throws.
 */
public class ExtractGoodsDetailFragment_ViewBinding implements Unbinder {
  private ExtractGoodsDetailFragment target;

  /**
   * The only clickable view, held apart from target.detailShared so unbind can detach its listener
   * after the field is nulled.
   */
  private View view2131755750;

  /**
   * Must run once the view tree exists, with source as its root; every field below is read from it
   * by id.
   */
  @UiThread
  public ExtractGoodsDetailFragment_ViewBinding(final ExtractGoodsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order; if one fails the constructor throws at that line, leaving the
    // fields above set and those below still unset.
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvPrimePrice = Utils.findRequiredViewAsType(source, R.id.tv_prime_price, "field 'tvPrimePrice'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.llVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'llVp'", LinearLayout.class);
    target.tvShopTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
    target.ivStyles = Utils.findRequiredViewAsType(source, R.id.iv_styles, "field 'ivStyles'", ImageView.class);
    // Found as a plain View first so it can both be cast into the field and receive the listener;
    // castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.detail_shared, "field 'detailShared' and method 'onViewClicked'");
    target.detailShared = Utils.castView(view, R.id.detail_shared, "field 'detailShared'", LinearLayout.class);
    view2131755750 = view;
    // Passes the clicked view to onViewClicked(View); debouncing drops clicks that arrive before
    // an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every view is bound only into a field, with no listener.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_scroll, "field 'hsvScroll'", HorizontalScrollView.class);
    // A WebView held by the fragment; unbind only nulls this reference and does nothing else with
    // the view.
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The field name differs from the id, muscOne for myscOne, and the view must be of the app's
    // MyScrollView class for the cast to succeed.
    target.muscOne = Utils.findRequiredViewAsType(source, R.id.myscOne, "field 'muscOne'", MyScrollView.class);
    target.pwBottom = Utils.findRequiredViewAsType(source, R.id.pw_bottom, "field 'pwBottom'", ScrollView.class);
    // Another case where field and id names differ, mImgsharedGif for mImg_shared_gif; the quoted
    // text in an error uses the field name.
    target.mImgsharedGif = Utils.findRequiredViewAsType(source, R.id.mImg_shared_gif, "field 'mImgsharedGif'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvPreSellTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_sell_time, "field 'tvPreSellTime'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.tvPresalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_presal_goodsNum, "field 'tvPresalGoodsNum'", TextView.class);
    target.tvPrePriceOrignal = Utils.findRequiredViewAsType(source, R.id.tv_pre_price_orignal, "field 'tvPrePriceOrignal'", TextView.class);
    target.tvPreHour = Utils.findRequiredViewAsType(source, R.id.tv_pre_hour, "field 'tvPreHour'", TextView.class);
    target.tvPreMinter = Utils.findRequiredViewAsType(source, R.id.tv_pre_minter, "field 'tvPreMinter'", TextView.class);
    target.tvPreSecond = Utils.findRequiredViewAsType(source, R.id.tv_pre_second, "field 'tvPreSecond'", TextView.class);
    target.tvPreMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_pre_millisecond, "field 'tvPreMillisecond'", TextView.class);
    target.tvMiaoshaShi = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi, "field 'tvMiaoshaShi'", TextView.class);
    target.tvMiaoshaMinter = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter, "field 'tvMiaoshaMinter'", TextView.class);
    target.tvMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second, "field 'tvMiaoshaSecond'", TextView.class);
    target.tvMiaoshaMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_millisecond, "field 'tvMiaoshaMillisecond'", TextView.class);
    target.rlPreSell = Utils.findRequiredViewAsType(source, R.id.rl_pre_sell, "field 'rlPreSell'", RelativeLayout.class);
    target.rlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rlLimit'", RelativeLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvSellerRecommend = Utils.findRequiredViewAsType(source, R.id.tv_seller_recommend, "field 'tvSellerRecommend'", TextView.class);
    target.tvEvaluatePraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluatePraise, "field 'tvEvaluatePraise'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluateCount, "field 'tvEvaluateCount'", TextView.class);
    target.tvPraiseValue = Utils.findRequiredViewAsType(source, R.id.tv_praiseValue, "field 'tvPraiseValue'", TextView.class);
    target.btnLookEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_look_evaluate, "field 'btnLookEvaluate'", Button.class);
    target.mImgshare = Utils.findRequiredViewAsType(source, R.id.mImg_share, "field 'mImgshare'", ImageView.class);
    // Bound from the id listView into myListView, and the view must be a MyListViewT.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'myListView'", MyListViewT.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor bound: the 44 fields in the same order, then the single
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExtractGoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    // After these assignments the fragment's fields read null and it no longer holds the old view
    // tree.
    target.vpGoods = null;
    target.tvGoodsTitle = null;
    target.tvGoodPrice = null;
    target.tvPrimePrice = null;
    target.tvEvaluate = null;
    target.llVp = null;
    target.tvShopTip = null;
    target.ivStyles = null;
    target.detailShared = null;
    target.llContainer = null;
    target.hsvScroll = null;
    target.wbDesc = null;
    target.tvTips = null;
    target.linearLayout = null;
    target.muscOne = null;
    target.pwBottom = null;
    target.mImgsharedGif = null;
    target.tvTime = null;
    target.progressbar = null;
    target.tvPercent = null;
    target.tvGoodsCount = null;
    target.tvPreSellTime = null;
    target.tvPrePrice = null;
    target.tvPresalGoodsNum = null;
    target.tvPrePriceOrignal = null;
    target.tvPreHour = null;
    target.tvPreMinter = null;
    target.tvPreSecond = null;
    target.tvPreMillisecond = null;
    target.tvMiaoshaShi = null;
    target.tvMiaoshaMinter = null;
    target.tvMiaoshaSecond = null;
    target.tvMiaoshaMillisecond = null;
    target.rlPreSell = null;
    target.rlLimit = null;
    target.tvHour = null;
    target.tvSellerRecommend = null;
    target.tvEvaluatePraise = null;
    target.tvEvaluateCount = null;
    target.tvPraiseValue = null;
    target.btnLookEvaluate = null;
    target.mImgshare = null;
    target.myListView = null;
    target.llEvaluate = null;

    // Removing the listener stops detail_shared from calling into the fragment once the binding is
    // released.
    view2131755750.setOnClickListener(null);
    view2131755750 = null;
  }
}
