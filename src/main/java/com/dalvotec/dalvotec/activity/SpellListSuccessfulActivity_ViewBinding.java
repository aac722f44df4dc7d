// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Fills fifteen fields of a SpellListSuccessfulActivity from its layout and sends clicks on
 * iv_back, tv_home and tv_look to the single onViewClicked(View) handler, which receives the
 * clicked view and so can tell the three apart by id.
 */
public class SpellListSuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind clears it, and a null value there marks the bindings as already
   * released.
   */
  private SpellListSuccessfulActivity target;

  /**
   * The view2131755238, view2131756193 and view2131756190 fields keep the three clickable views so
   * unbind can detach their listeners.
   */
  private View view2131755238;

  private View view2131756193;

  private View view2131756190;

  @UiThread
  public SpellListSuccessfulActivity_ViewBinding(SpellListSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellListSuccessfulActivity_ViewBinding(final SpellListSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The ivBack field is declared as a TextView here, so castView throws IllegalStateException
    // unless the iv_back view in this layout is a TextView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view2131755238 = view;
    // Each clickable view gets its own debouncing listener, which ignores clicks repeated before
    // it re-enables itself, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_home is both stored in a field and given a click handler, so it needs findRequiredView
    // plus castView rather than the single lookup used for display-only views.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131756193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view2131756190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon, name and container views come in three parallel sets numbered 1 to 3, one set for
    // each listed user. Each set must exist in the layout or binding fails here.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.llUser1 = Utils.findRequiredViewAsType(source, R.id.ll_user1, "field 'llUser1'", LinearLayout.class);
    target.llUser2 = Utils.findRequiredViewAsType(source, R.id.ll_user2, "field 'llUser2'", LinearLayout.class);
    target.llUser3 = Utils.findRequiredViewAsType(source, R.id.ll_user3, "field 'llUser3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellListSuccessfulActivity target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released even if the activity object lives on.
    target.ivBack = null;
    target.tvTotal = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvHome = null;
    target.tvLook = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.llUser1 = null;
    target.llUser2 = null;
    target.llUser3 = null;

    // Listeners are removed last, each before its stored view reference is dropped.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756193.setOnClickListener(null);
    view2131756193 = null;
    view2131756190.setOnClickListener(null);
    view2131756190 = null;
  }
}
