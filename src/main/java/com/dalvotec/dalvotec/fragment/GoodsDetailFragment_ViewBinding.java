/*
 * Binds the views of a GoodsDetailFragment layout to that fragment's fields and later releases
 * them. The constructor looks up each view by id in the given source view, checks its type, and
 * stores it on the target. One of these views, the share container, also gets a click listener
 * that forwards to the fragment's onViewClicked. unbind reverses this: it nulls every field the
 * constructor set, detaches that listener, and clears the stored target so a second call throws.
 * The constructor must run before the fragment uses any of these fields, and unbind may run only
 * once per binding.
 */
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

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which treats
   * null as a sign that it has already run.
   */
  private GoodsDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the share container, because the
   * fragment's own field for that view is nulled before the listener is detached.
   */
  private View view2131755750;

  /**
   * Runs on the UI thread with the inflated root. Every lookup is required, so a layout that lacks
   * one of these ids, or holds a view of another class there, fails in this constructor instead of
   * leaving a null field behind.
   */
  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    // Temporary holder for the one view that needs both a field and a listener.
    View view;
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_scroll, "field 'hsvScroll'", HorizontalScrollView.class);
    target.llVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'llVp'", LinearLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluateCount, "field 'tvEvaluateCount'", TextView.class);
    target.tvEvaluatePraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluatePraise, "field 'tvEvaluatePraise'", TextView.class);
    target.tvPraiseValue = Utils.findRequiredViewAsType(source, R.id.tv_praiseValue, "field 'tvPraiseValue'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvPresalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_presal_goodsNum, "field 'tvPresalGoodsNum'", TextView.class);
    target.muscOne = Utils.findRequiredViewAsType(source, R.id.myscOne, "field 'muscOne'", MyScrollView.class);
    target.mImg_share = Utils.findRequiredViewAsType(source, R.id.mImg_share, "field 'mImg_share'", ImageView.class);
    target.mImgsharedGif = Utils.findRequiredViewAsType(source, R.id.mImg_shared_gif, "field 'mImgsharedGif'", ImageView.class);
    // Fetched untyped first because the same view is both cast into a field and given a listener.
    // The description string names both uses, so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.detail_shared, "field 'detailShared' and method 'onViewClicked'");
    target.detailShared = Utils.castView(view, R.id.detail_shared, "field 'detailShared'", LinearLayout.class);
    // Saved here so unbind can still reach the view after target.detailShared has been cleared.
    view2131755750 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // burst of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the fragment's handler can tell which view fired.
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are bound without listeners. Giving one of them a click binding would
    // need a saved view field and a matching detach in unbind, as the share container has.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'myListView'", MyListViewT.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvPrimePrice = Utils.findRequiredViewAsType(source, R.id.tv_prime_price, "field 'tvPrimePrice'", TextView.class);
    target.rlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rlLimit'", RelativeLayout.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSellerRecommend = Utils.findRequiredViewAsType(source, R.id.tv_seller_recommend, "field 'tvSellerRecommend'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivStyles = Utils.findRequiredViewAsType(source, R.id.iv_styles, "field 'ivStyles'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.tvPrePriceOrignal = Utils.findRequiredViewAsType(source, R.id.tv_pre_price_orignal, "field 'tvPrePriceOrignal'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvPreSellTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_sell_time, "field 'tvPreSellTime'", TextView.class);
    target.rlPreSell = Utils.findRequiredViewAsType(source, R.id.rl_pre_sell, "field 'rlPreSell'", RelativeLayout.class);
    target.btnLookEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_look_evaluate, "field 'btnLookEvaluate'", Button.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMiaoshaShi = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi, "field 'tvMiaoshaShi'", TextView.class);
    target.tvMiaoshaMinter = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter, "field 'tvMiaoshaMinter'", TextView.class);
    target.tvMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second, "field 'tvMiaoshaSecond'", TextView.class);
    target.tvMiaoshaMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_millisecond, "field 'tvMiaoshaMillisecond'", TextView.class);
    target.tvPreHour = Utils.findRequiredViewAsType(source, R.id.tv_pre_hour, "field 'tvPreHour'", TextView.class);
    target.tvPreMinter = Utils.findRequiredViewAsType(source, R.id.tv_pre_minter, "field 'tvPreMinter'", TextView.class);
    target.tvPreSecond = Utils.findRequiredViewAsType(source, R.id.tv_pre_second, "field 'tvPreSecond'", TextView.class);
    target.tvPreMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_pre_millisecond, "field 'tvPreMillisecond'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
    target.pwBottom = Utils.findRequiredViewAsType(source, R.id.pw_bottom, "field 'pwBottom'", ScrollView.class);
    target.tvShopTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
    target.ivThreeOne = Utils.findRequiredViewAsType(source, R.id.iv_three_one, "field 'ivThreeOne'", ImageView.class);
    target.tvAssemblePrice = Utils.findRequiredViewAsType(source, R.id.tv_assemble_price, "field 'tvAssemblePrice'", TextView.class);
    target.tvAssemblePrePrice = Utils.findRequiredViewAsType(source, R.id.tv_assemble_pre_price, "field 'tvAssemblePrePrice'", TextView.class);
    target.tvFavorablePrice = Utils.findRequiredViewAsType(source, R.id.tv_favorable_price, "field 'tvFavorablePrice'", TextView.class);
  }

  /**
   * Must call super when overridden (CallSuper). A second call throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and cleared first, so any later call fails fast at the null check while
    // this call still releases the views.
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the fragment no longer holds views of a discarded layout. Code
    // that reaches these fields afterwards sees null instead of stale views.
    target.vpGoods = null;
    target.hsvScroll = null;
    target.llVp = null;
    target.tvEvaluate = null;
    target.tvEvaluateCount = null;
    target.tvEvaluatePraise = null;
    target.tvPraiseValue = null;
    target.llEvaluate = null;
    target.tvPresalGoodsNum = null;
    target.muscOne = null;
    target.mImg_share = null;
    target.mImgsharedGif = null;
    target.detailShared = null;
    target.myListView = null;
    target.tvGoodPrice = null;
    target.tvPrimePrice = null;
    target.rlLimit = null;
    target.tvGoodsTitle = null;
    target.tvSellerRecommend = null;
    target.tvTips = null;
    target.ivStyles = null;
    target.tvTime = null;
    target.llContainer = null;
    target.tvPrePrice = null;
    target.tvPrePriceOrignal = null;
    target.linearLayout = null;
    target.progressbar = null;
    target.tvGoodsCount = null;
    target.tvPreSellTime = null;
    target.rlPreSell = null;
    target.btnLookEvaluate = null;
    target.tvHour = null;
    target.tvMiaoshaShi = null;
    target.tvMiaoshaMinter = null;
    target.tvMiaoshaSecond = null;
    target.tvMiaoshaMillisecond = null;
    target.tvPreHour = null;
    target.tvPreMinter = null;
    target.tvPreSecond = null;
    target.tvPreMillisecond = null;
    target.tvPercent = null;
    target.wbDesc = null;
    target.pwBottom = null;
    target.tvShopTip = null;
    target.ivThreeOne = null;
    target.tvAssemblePrice = null;
    target.tvAssemblePrePrice = null;
    target.tvFavorablePrice = null;

    // The anonymous listener captures the target fragment, so detaching it breaks the view's
    // reference to the fragment. The saved view is then dropped.
    view2131755750.setOnClickListener(null);
    view2131755750 = null;
  }
}
