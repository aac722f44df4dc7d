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
 * Fills eleven fields of PresellGoodsActivity and makes five of those views click sources. All
 * five route to onViewClicked(View), which must branch on the view it gets. unbind reverses both
 * steps once.
 */
public class PresellGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind uses a null value here to detect a repeated call.
   */
  private PresellGoodsActivity target;

  /**
   * This and the four references after it keep the click views only so unbind can remove their
   * listeners.
   */
  private View view2131755238;

  private View view2131756271;

  private View view2131756391;

  private View view2131756332;

  private View view2131756380;

  @UiThread
  public PresellGoodsActivity_ViewBinding(PresellGoodsActivity target) {
    // Searching from the decor view needs the content view set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresellGoodsActivity_ViewBinding(final PresellGoodsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups like this one still throw if the id is missing, so the layout must
    // contain every id listed here.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // A LinearLayout becomes a click source here; setOnClickListener also marks it clickable, so
    // it receives taps even if the layout did not declare it clickable.
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view2131756271 = view;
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
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    // The type check uses the support library ViewPager, so the layout must declare that class or
    // a subclass.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // tvDesc and tvGoods below are both bound as fields and as click sources, so the view in each
    // field is the same one the listener reports.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view2131756332 = view;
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
    // tvOther is looked up without a listener; among the views named other, only llOther is a
    // click source.
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresellGoodsActivity target = this.target;
    // A repeated unbind throws here rather than hitting null listener references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.ll = null;
    target.llService = null;
    target.llOther = null;
    target.tvBuy = null;
    target.ivDown = null;
    target.llGoodDetailBottom = null;
    target.viewpager = null;
    target.tvDesc = null;
    target.tvGoods = null;
    target.tvOther = null;

    // Removing listeners frees the anonymous listeners, each of which captures the activity.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756271.setOnClickListener(null);
    view2131756271 = null;
    view2131756391.setOnClickListener(null);
    view2131756391 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756380.setOnClickListener(null);
    view2131756380 = null;
  }
}
