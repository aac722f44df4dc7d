// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a GoodsActivity to seventeen views of its layout. Fourteen are only looked up and cast;
 * ivBack, tvGoods and tvDesc also get a click listener. All three listeners call
 * onViewClicked(View) with the tapped view, so the activity separates the back action from the two
 * text views by that argument.
 */
public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to reject a second call.
   */
  private GoodsActivity target;

  /**
   * These three fields keep the clickable views themselves, apart from the activity's fields, so
   * unbind can still reach them to remove listeners.
   */
  private View view2131755238;

  private View view2131756380;

  private View view2131756332;

  /**
   * Searches from the window's decor view, so it must be called after setContentView; otherwise
   * the required lookups throw.
   */
  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, because the plain View is needed both for the cast
    // into the field and for storing it and attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener drops clicks that arrive before the re-enable step posted by the
    // previous accepted click has run, so rapid taps give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a missing id, or a view that is not a
    // ViewPager at vp_goods, throws IllegalStateException naming the field.
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_scroll, "field 'hsvScroll'", HorizontalScrollView.class);
    target.tvPull = Utils.findRequiredViewAsType(source, R.id.tv_pull, "field 'tvPull'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvQuanlity = Utils.findRequiredViewAsType(source, R.id.tv_quanlity, "field 'tvQuanlity'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view2131756380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view2131756332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wbDesc must be a WebView in the layout; only the lookup happens here, no page is loaded.
    target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc, "field 'wbDesc'", WebView.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActivity target = this.target;
    // A second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that dereferences any of these seventeen fields gets
    // a NullPointerException.
    target.ivBack = null;
    target.vpGoods = null;
    target.hsvScroll = null;
    target.tvPull = null;
    target.tvGoodsTitle = null;
    target.tvQuanlity = null;
    target.tvValue = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvLook = null;
    target.tvPhone = null;
    target.tvGoods = null;
    target.tvDesc = null;
    target.wbDesc = null;
    target.svScroll = null;
    target.llContainer = null;

    // The anonymous listeners capture the final target, so removing them frees the activity from
    // the three clickable views.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756380.setOnClickListener(null);
    view2131756380 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
  }
}
