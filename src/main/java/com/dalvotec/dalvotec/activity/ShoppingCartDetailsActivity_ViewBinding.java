// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ShoppingCartDetailsActivity's header, tab layout and pager, selection checkbox, total
 * label, and bottom and edit bars. It routes five views to a shared onViewClicked(View): back,
 * edit, submit order, remove focus and delete. The handler receives the tapped view and chooses an
 * action from it. The constructor does all lookups and listener wiring in one pass. unbind undoes
 * both once: it nulls all seventeen activity fields, then detaches the five listeners through the
 * view fields kept below.
 */
public class ShoppingCartDetailsActivity_ViewBinding implements Unbinder {
  private ShoppingCartDetailsActivity target;

  private View view2131755238;

  private View view2131755674;

  private View view2131755785;

  private View view2131755789;

  private View view2131755790;

  @UiThread
  public ShoppingCartDetailsActivity_ViewBinding(ShoppingCartDetailsActivity target) {
    // The window's decor view is used as the root, so the content view must be set before the
    // lookups or they throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartDetailsActivity_ViewBinding(final ShoppingCartDetailsActivity target,
      View source) {
    // Held only for unbind; the listeners reach the activity through the captured final parameter,
    // not through this field.
    this.target = target;

    View view;
    // A failed lookup throws IllegalStateException, leaving the fields bound so far set and the
    // later ones untouched.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // cbAmount is only bound here and gets no checked-change or click listener.
    target.cbAmount = Utils.findRequiredViewAsType(source, R.id.cb_amount, "field 'cbAmount'", CheckBox.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submitOrder, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submitOrder, "field 'tvSubmitOrder'", TextView.class);
    view2131755785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBottom is checked as a LinearLayout, unlike rlTop and rlRight, so castView throws if the
    // layout's rl_bottom view is not a LinearLayout.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // tv_removeFocus and tv_delete go to the same handler as the edit and submit labels, so the
    // activity separates them by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_removeFocus, "field 'tvRemoveFocus' and method 'onViewClicked'");
    target.tvRemoveFocus = Utils.castView(view, R.id.tv_removeFocus, "field 'tvRemoveFocus'", TextView.class);
    view2131755789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartDetailsActivity target = this.target;
    // The first unbind nulls this.target just below, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.rlTop = null;
    target.rlLeft = null;
    target.tvEdit = null;
    target.rlContent = null;
    target.tabs = null;
    target.vp = null;
    target.cbAmount = null;
    target.tvTotalCount = null;
    target.tvSubmitOrder = null;
    target.rlBottom = null;
    target.rlRight = null;
    target.tvRemoveFocus = null;
    target.llEdit = null;
    target.tvDelete = null;
    target.llContent = null;

    // Detaching each listener removes its captured reference to the activity, so the views no
    // longer keep the activity reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
    view2131755789.setOnClickListener(null);
    view2131755789 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
  }
}
