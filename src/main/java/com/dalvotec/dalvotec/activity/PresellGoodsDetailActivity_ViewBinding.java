/*
 * Connects the detail screen's layout to fields of PresellGoodsDetailActivity and routes clicks on
 * four views to its onViewClicked. The constructor looks up every view by id and casts each one to
 * its field's type. It keeps the four clickable views in the view2131755238-style fields so unbind
 * can later remove their listeners. unbind sets each field back to null and clears those
 * listeners. It can run only once per binding: afterwards target is null and a second call throws.
 */
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.view.AssembleListView;
import com.dalvotec.dalvotec.view.MyListViewT;
import com.dalvotec.dalvotec.view.MyScrollView;

public class PresellGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone, which
   * is the check unbind performs.
   */
  private PresellGoodsDetailActivity target;

  /**
   * The four views that get click listeners, kept only so unbind can detach them.
   */
  private View view2131755238;
  private View view2131755424;
  private View view2131755425;
  private View view2131755427;

  @UiThread
  public PresellGoodsDetailActivity_ViewBinding(PresellGoodsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresellGoodsDetailActivity_ViewBinding(final PresellGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the same description if the
    // type does not match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Each of the four click views gets its own DebouncingOnClickListener. It suppresses repeated
    // clicks fired in quick succession and forwards the view to onViewClicked, where the activity
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call. Each must exist in the layout
    // with a matching type, or binding fails at that lookup.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    target.tvAssemblePrice = Utils.findRequiredViewAsType(source, R.id.tv_assemble_price, "field 'tvAssemblePrice'", TextView.class);
    target.tvAssemblePrePrice = Utils.findRequiredViewAsType(source, R.id.tv_assemble_pre_price, "field 'tvAssemblePrePrice'", TextView.class);
    target.tvFavorablePrice = Utils.findRequiredViewAsType(source, R.id.tv_favorable_price, "field 'tvFavorablePrice'", TextView.class);
    target.rlAssemble = Utils.findRequiredViewAsType(source, R.id.rl_assemble, "field 'rlAssemble'", RelativeLayout.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.llAssembleRecommend = Utils.findRequiredViewAsType(source, R.id.ll_assemble_recommend, "field 'llAssembleRecommend'", LinearLayout.class);
    target.tvSellerRecommend = Utils.findRequiredViewAsType(source, R.id.tv_seller_recommend, "field 'tvSellerRecommend'", TextView.class);
    target.tvShopTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
    target.llAssembleTip = Utils.findRequiredViewAsType(source, R.id.ll_assemble_tip, "field 'llAssembleTip'", LinearLayout.class);
    target.tvTipNum = Utils.findRequiredViewAsType(source, R.id.tv_tip_num, "field 'tvTipNum'", TextView.class);
    target.lvAssemble = Utils.findRequiredViewAsType(source, R.id.lv_assemble, "field 'lvAssemble'", AssembleListView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluateCount, "field 'tvEvaluateCount'", TextView.class);
    target.tvEvaluatePraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluatePraise, "field 'tvEvaluatePraise'", TextView.class);
    target.tvPraiseValue = Utils.findRequiredViewAsType(source, R.id.tv_praiseValue, "field 'tvPraiseValue'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListViewT.class);
    target.btnLookEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_look_evaluate, "field 'btnLookEvaluate'", Button.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_scroll, "field 'hsvScroll'", HorizontalScrollView.class);
    target.llVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'llVp'", LinearLayout.class);
    target.myscOne = Utils.findRequiredViewAsType(source, R.id.myscOne, "field 'myscOne'", MyScrollView.class);
    // Custom service, assemble buy and assemble me follow the same pattern as iv_back: a required
    // lookup, a cast, the view kept in a field, and a forwarding listener attached.
    view = Utils.findRequiredView(source, R.id.ll_custom_service, "field 'llCustomService' and method 'onViewClicked'");
    target.llCustomService = Utils.castView(view, R.id.ll_custom_service, "field 'llCustomService'", LinearLayout.class);
    view2131755424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_assemble_buy, "field 'llAssembleBuy' and method 'onViewClicked'");
    target.llAssembleBuy = Utils.castView(view, R.id.ll_assemble_buy, "field 'llAssembleBuy'", LinearLayout.class);
    view2131755425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssemblePriced = Utils.findRequiredViewAsType(source, R.id.tv_assemble_priced, "field 'tvAssemblePriced'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_assemble_me, "field 'llAssembleMe' and method 'onViewClicked'");
    target.llAssembleMe = Utils.castView(view, R.id.ll_assemble_me, "field 'llAssembleMe'", LinearLayout.class);
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.assembleBottom = Utils.findRequiredViewAsType(source, R.id.assemble_bottom, "field 'assembleBottom'", LinearLayout.class);
    target.tvAssembleNumber = Utils.findRequiredViewAsType(source, R.id.tv_assemble_number, "field 'tvAssembleNumber'", TextView.class);
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
    // pwBottom is bound as a ScrollView, so the layout must declare that id with a ScrollView or a
    // subclass.
    target.pwBottom = Utils.findRequiredViewAsType(source, R.id.pw_bottom, "field 'pwBottom'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresellGoodsDetailActivity target = this.target;
    // A second unbind on the same instance fails here rather than working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding drops its hold on the activity even
    // though the local copy is still used below.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity keeps no view references after
    // unbinding.
    target.ivBack = null;
    target.llTop = null;
    target.vpGoods = null;
    target.tvAssemblePrice = null;
    target.tvAssemblePrePrice = null;
    target.tvFavorablePrice = null;
    target.rlAssemble = null;
    target.tvGoodsTitle = null;
    target.llAssembleRecommend = null;
    target.tvSellerRecommend = null;
    target.tvShopTip = null;
    target.llAssembleTip = null;
    target.tvTipNum = null;
    target.lvAssemble = null;
    target.tvEvaluate = null;
    target.tvEvaluateCount = null;
    target.tvEvaluatePraise = null;
    target.tvPraiseValue = null;
    target.llEvaluate = null;
    target.listView = null;
    target.btnLookEvaluate = null;
    target.llContainer = null;
    target.hsvScroll = null;
    target.llVp = null;
    target.myscOne = null;
    target.llCustomService = null;
    target.tvSinglePrice = null;
    target.llAssembleBuy = null;
    target.tvAssemblePriced = null;
    target.llAssembleMe = null;
    target.assembleBottom = null;
    target.tvAssembleNumber = null;
    target.wbDesc = null;
    target.pwBottom = null;

    // Removes the listeners from the kept views and drops the references. No null check is needed
    // because the constructor assigns all four before it returns, and reaching this point means
    // unbind has not run before.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755424.setOnClickListener(null);
    view2131755424 = null;
    view2131755425.setOnClickListener(null);
    view2131755425 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
