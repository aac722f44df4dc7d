/*
 * Binds the views of a group-buy (拼团) goods detail screen into the activity's fields, wires four
 * of them to its click handler, and releases all of it on unbind. The constructor looks up each
 * view by resource id under a root view and checks its type against the field's type. With
 * Butterknife's Utils, a missing view or a wrong type throws right away, and the message names the
 * field. Clicks on back, custom service, assemble buy and assemble me all reach
 * target.onViewClicked through debouncing listeners. The binder keeps the target and those four
 * views so that unbind can clear the fields and detach the listeners.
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

/**
 * AssembleGoodsDetailActivity_ViewBinding
 *
 * @desc: 拼团详情
 */
public class AssembleGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, and that is how a second unbind
     * call is detected.
     */
    private AssembleGoodsDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back view; the next three View
     * fields do the same for their clickable views.
     */
    private View ivBackView;

    private View llCustomServiceView;

    private View llAssembleBuyView;

    private View llAssembleMeView;

    /**
     * Binds from an activity, using the window's decor view as the root. Every bound id must
     * therefore exist in the activity's view hierarchy, or the first failing lookup throws.
     */
    @UiThread
    public AssembleGoodsDetailActivity_ViewBinding(
        AssembleGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up the views in the order written. If a lookup throws partway through, the fields
     * assigned before it stay set on the target.
     */
    @UiThread
    public AssembleGoodsDetailActivity_ViewBinding(
        final AssembleGoodsDetailActivity target, View source) {
        this.target = target;

        // Uses findRequiredView plus castView instead of findRequiredViewAsType, because the raw
        // View is also needed for the listener and for unbind. The description names both the
        // field and the method, so a failure message points at both bindings.
        View view = Utils.findRequiredView(source, R.id.iv_back,
            "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back,
            "field 'ivBack'", ImageView.class);
        // Stored before the listener is attached, so unbind can later detach it from this exact
        // view.
        ivBackView = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four clickable views call the same handler with the clicked view. The
                // activity must tell them apart itself, for example by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        // From here, views without listeners are bound with one call that does both the lookup and
        // the type check, including custom classes such as AssembleListView.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top,
            "field 'llTop'", LinearLayout.class);
        target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods,
            "field 'vpGoods'", ViewPager.class);
        target.tvAssemblePrice = Utils.findRequiredViewAsType(source,
            R.id.tv_assemble_price, "field 'tvAssemblePrice'", TextView.class);
        target.tvAssemblePrePrice = Utils.findRequiredViewAsType(source,
            R.id.tv_assemble_pre_price, "field 'tvAssemblePrePrice'",
            TextView.class);
        target.tvFavorablePrice = Utils.findRequiredViewAsType(source,
            R.id.tv_favorable_price, "field 'tvFavorablePrice'",
            TextView.class);
        target.rlAssemble = Utils.findRequiredViewAsType(source,
            R.id.rl_assemble, "field 'rlAssemble'", RelativeLayout.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source,
            R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.llAssembleRecommend = Utils.findRequiredViewAsType(source,
            R.id.ll_assemble_recommend, "field 'llAssembleRecommend'",
            LinearLayout.class);
        target.tvSellerRecommend = Utils.findRequiredViewAsType(source,
            R.id.tv_seller_recommend, "field 'tvSellerRecommend'",
            TextView.class);
        target.tvShopTip = Utils.findRequiredViewAsType(source,
            R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
        target.llAssembleTip = Utils.findRequiredViewAsType(source,
            R.id.ll_assemble_tip, "field 'llAssembleTip'", LinearLayout.class);
        target.tvTipNum = Utils.findRequiredViewAsType(source,
            R.id.tv_tip_num, "field 'tvTipNum'", TextView.class);
        target.lvAssemble = Utils.findRequiredViewAsType(source,
            R.id.lv_assemble, "field 'lvAssemble'", AssembleListView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source,
            R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvEvaluateCount = Utils.findRequiredViewAsType(source,
            R.id.tv_evaluateCount, "field 'tvEvaluateCount'", TextView.class);
        target.tvEvaluatePraise = Utils.findRequiredViewAsType(source,
            R.id.tv_evaluatePraise, "field 'tvEvaluatePraise'", TextView.class);
        target.tvPraiseValue = Utils.findRequiredViewAsType(source,
            R.id.tv_praiseValue, "field 'tvPraiseValue'", TextView.class);
        target.llEvaluate = Utils.findRequiredViewAsType(source,
            R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source,
            R.id.listView, "field 'listView'", MyListViewT.class);
        target.btnLookEvaluate = Utils.findRequiredViewAsType(source,
            R.id.btn_look_evaluate, "field 'btnLookEvaluate'", Button.class);
        target.llContainer = Utils.findRequiredViewAsType(source,
            R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.hsvScroll = Utils.findRequiredViewAsType(source,
            R.id.hsv_scroll, "field 'hsvScroll'", HorizontalScrollView.class);
        target.llVp = Utils.findRequiredViewAsType(source,
            R.id.ll_vp, "field 'llVp'", LinearLayout.class);
        target.myscOne = Utils.findRequiredViewAsType(source,
            R.id.myscOne, "field 'myscOne'", MyScrollView.class);
        // The local variable view is reused here, so the previous clickable view must already be
        // saved in its own field before this line overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_custom_service,
            "field 'llCustomService' and method 'onViewClicked'");
        target.llCustomService = Utils.castView(view, R.id.ll_custom_service,
            "field 'llCustomService'", LinearLayout.class);
        // Saved for unbind, as with the back view.
        llCustomServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSinglePrice = Utils.findRequiredViewAsType(source,
            R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_assemble_buy,
            "field 'llAssembleBuy' and method 'onViewClicked'");
        target.llAssembleBuy = Utils.castView(view, R.id.ll_assemble_buy,
            "field 'llAssembleBuy'", LinearLayout.class);
        // Saved for unbind, as with the back view.
        llAssembleBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAssemblePriced = Utils.findRequiredViewAsType(source,
            R.id.tv_assemble_priced, "field 'tvAssemblePriced'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_assemble_me,
            "field 'llAssembleMe' and method 'onViewClicked'");
        target.llAssembleMe = Utils.castView(view, R.id.ll_assemble_me,
            "field 'llAssembleMe'", LinearLayout.class);
        // Saved for unbind; this is the last of the four clickable views.
        llAssembleMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.assembleBottom = Utils.findRequiredViewAsType(source,
            R.id.assemble_bottom, "field 'assembleBottom'", LinearLayout.class);
        target.tvAssembleNumber = Utils.findRequiredViewAsType(source,
            R.id.tv_assemble_number, "field 'tvAssembleNumber'",
            TextView.class);
        target.wbDesc = Utils.findRequiredViewAsType(source,
            R.id.wb_desc, "field 'wbDesc'", WebView.class);
        // Last lookup. Once it succeeds, every field that unbind clears has been assigned.
        target.pwBottom = Utils.findRequiredViewAsType(source,
            R.id.pw_bottom, "field 'pwBottom'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssembleGoodsDetailActivity target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marks the binder as unbound before the work below, so any later call takes the throw
        // branch above.
        this.target = null;

        // After these assignments the activity's view fields are null, so activity code that runs
        // after unbind and touches them would hit a NullPointerException.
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

        // Listeners are removed through the binder's own saved views, because the matching
        // activity fields were already nulled above. Each saved reference is then dropped too.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llCustomServiceView.setOnClickListener(null);
        llCustomServiceView = null;
        llAssembleBuyView.setOnClickListener(null);
        llAssembleBuyView = null;
        llAssembleMeView.setOnClickListener(null);
        llAssembleMeView = null;
    }
}
