// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.view.CustomViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a GoodsDetailActivity to nineteen views of its layout. Nine get a click listener: the
 * text views tvYnwPresent, tvBuy, tvShoppingCart, tvDesc, tvEvaluate and tvGoods, the containers
 * llService and rlShopCart, and the image ivBack. Every listener calls onViewClicked(View) with
 * the tapped view, so the activity tells all nine actions apart by that argument; the other ten
 * views are only looked up and cast.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * One field per clickable view, nine in all, each holding the View itself so unbind can detach
   * its listener after the activity's field for it is already cleared.
   */
  private View view2131756389;

  private View view2131756384;

  private View view2131756385;

  private View view2131756391;

  private View view2131756390;

  private View view2131756332;

  private View view2131756226;

  private View view2131756380;

  private View view2131755238;

  /**
   * The decor view is the search root, so this constructor has to run after setContentView, or the
   * first required lookup throws.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any required id is absent from source, or its view has another class, Butter Knife throws
   * IllegalStateException at that lookup, and every field after it in this order stays unset.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ynw_present, "field 'tvYnwPresent' and method 'onViewClicked'");
    target.tvYnwPresent = Utils.castView(view, R.id.tv_ynw_present, "field 'tvYnwPresent'", TextView.class);
    view2131756389 = view;
    // The enable flag behind DebouncingOnClickListener is shared by all such listeners, so after
    // one accepted tap, a tap on any other of these nine views is ignored until the posted
    // re-enable step runs; tapping buy and cart at once yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener sits on the LinearLayout container itself, so a tap anywhere in llService
    // reaches the handler unless a child view handles the touch first.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131756384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tvGoodsNum'", TextView.class);
    // Same for the RelativeLayout rlShopCart; tvGoodsNum, found just above, gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_shopCart, "field 'rlShopCart' and method 'onViewClicked'");
    target.rlShopCart = Utils.castView(view, R.id.rl_shopCart, "field 'rlShopCart'", RelativeLayout.class);
    view2131756385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named ll holds the view with id ll, cast to RelativeLayout.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131756391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoppingCart, "field 'tvShoppingCart' and method 'onViewClicked'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shoppingCart, "field 'tvShoppingCart'", TextView.class);
    view2131756390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view2131756332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view2131756226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view2131756380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bar must be a ProgressBar; it is only looked up.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shopCar, "field 'ivShopCar'", ImageView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // castView checks against CustomViewPager, so the layout must use that class at viewpager, not
    // a plain ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Rejects a second unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order; once unbind returns, all nineteen are null in the
    // activity.
    target.tvYnwPresent = null;
    target.llService = null;
    target.llGoodDetailBottom = null;
    target.tvGoodsNum = null;
    target.rlShopCart = null;
    target.ll = null;
    target.tvBuy = null;
    target.tvShoppingCart = null;
    target.llParent = null;
    target.llTitle = null;
    target.tvDesc = null;
    target.tvEvaluate = null;
    target.tvGoods = null;
    target.bar = null;
    target.ivBack = null;
    target.ivShopCar = null;
    target.tvGoodsDesc = null;
    target.rlTitle = null;
    target.viewpager = null;

    // Removing the nine listeners drops the captured target from each view, so the views no longer
    // reference the activity.
    view2131756389.setOnClickListener(null);
    view2131756389 = null;
    view2131756384.setOnClickListener(null);
    view2131756384 = null;
    view2131756385.setOnClickListener(null);
    view2131756385 = null;
    view2131756391.setOnClickListener(null);
    view2131756391 = null;
    view2131756390.setOnClickListener(null);
    view2131756390 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756226.setOnClickListener(null);
    view2131756226 = null;
    view2131756380.setOnClickListener(null);
    view2131756380 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
