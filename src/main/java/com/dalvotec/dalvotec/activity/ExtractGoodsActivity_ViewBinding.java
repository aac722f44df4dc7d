// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fifteen views of an ExtractGoodsActivity into its fields and sends clicks on ten of them
 * to one onViewClicked(View) handler; unbind() clears the fields and detaches those ten listeners,
 * and can run only once.
 */
public class ExtractGoodsActivity_ViewBinding implements Unbinder {
  private ExtractGoodsActivity target;

  /**
   * Each of these ten fields keeps one clickable view so unbind() can remove its listener after
   * the activity's own fields are nulled; adding a clickable view needs a field here, a listener
   * below and a removal in unbind().
   */
  private View view2131755238;

  private View view2131756380;

  private View view2131756332;

  private View view2131756226;

  private View view2131756384;

  private View view2131756391;

  private View view2131756394;

  private View view2131756395;

  private View view2131756396;

  private View view2131756271;

  @UiThread
  public ExtractGoodsActivity_ViewBinding(ExtractGoodsActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractGoodsActivity_ViewBinding(final ExtractGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Views bound only for reading use a single typed lookup; a missing id or wrong type throws an
    // IllegalStateException quoting the field description.
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    // Clickable views are found first and then cast separately, so the same View object can be
    // both stored in the activity field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class passes the clicked view, so the activity must tell the ten
        // sources apart, for example by checking the view's id.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, keep and listen pattern as the back button; the order of these steps only
    // matters in that the listener is attached after the view is kept.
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
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view2131756226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the containers below are bound without listeners, so they need no kept
    // reference and unbind() only nulls their fields.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131756384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131756391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between clickable views; the order of binding does not affect behaviour because each
    // lookup is independent.
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131756394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    view2131756395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_donate, "field 'llDonate' and method 'onViewClicked'");
    target.llDonate = Utils.castView(view, R.id.ll_donate, "field 'llDonate'", LinearLayout.class);
    view2131756396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten clickable views; if any earlier required lookup throws, none of the later
    // fields or listeners are set.
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view2131756271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractGoodsActivity target = this.target;
    // Guards against a second unbind(): target is nulled on the first call, so repeating it throws
    // rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity outlives its
    // layout.
    target.ivDown = null;
    target.tvOther = null;
    target.ivBack = null;
    target.tvGoods = null;
    target.tvDesc = null;
    target.tvEvaluate = null;
    target.viewpager = null;
    target.ll = null;
    target.llService = null;
    target.tvBuy = null;
    target.llGoodDetailBottom = null;
    target.llReturn = null;
    target.llChange = null;
    target.llDonate = null;
    target.llOther = null;

    // Listeners are removed in the same order they were attached; each kept view is then nulled so
    // this binding holds no views either.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756380.setOnClickListener(null);
    view2131756380 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756226.setOnClickListener(null);
    view2131756226 = null;
    view2131756384.setOnClickListener(null);
    view2131756384 = null;
    view2131756391.setOnClickListener(null);
    view2131756391 = null;
    view2131756394.setOnClickListener(null);
    view2131756394 = null;
    view2131756395.setOnClickListener(null);
    view2131756395 = null;
    view2131756396.setOnClickListener(null);
    view2131756396 = null;
    view2131756271.setOnClickListener(null);
    view2131756271 = null;
  }
}
