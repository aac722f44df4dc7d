// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NewsCenterActivity's views and routes taps on the back image and on two RelativeLayout
 * rows (privilege and platform) to onViewClicked. The texts, images and order list are bound
 * without listeners.
 */
public class NewsCenterActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind(), which makes a repeated unbind() throw.
   */
  private NewsCenterActivity target;

  /**
   * Views given a listener are kept here so unbind() can detach the listeners after the activity's
   * fields are cleared.
   */
  private View view2131755238;

  private View view2131756443;

  private View view2131756446;

  /**
   * Searches the whole window's decor view, so the content view must already be set. Every lookup
   * is required and throws IllegalStateException naming the field if it fails.
   */
  @UiThread
  public NewsCenterActivity_ViewBinding(NewsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order with no rollback. A failure partway leaves earlier fields assigned and
   * earlier listeners attached.
   */
  @UiThread
  public NewsCenterActivity_ViewBinding(final NewsCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener drops a tap made while another is still being handled. The tapped
    // view is passed on, so onViewClicked tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
    target.tvPrivilegeInfo = Utils.findRequiredViewAsType(source, R.id.tv_privilege_info, "field 'tvPrivilegeInfo'", TextView.class);
    target.tvPrivilegeContent = Utils.findRequiredViewAsType(source, R.id.tv_privilege_content, "field 'tvPrivilegeContent'", TextView.class);
    // The listener sits on the whole rlPrivilege layout, so a tap anywhere on it that no clickable
    // child consumes reaches onViewClicked with rlPrivilege as the view.
    view = Utils.findRequiredView(source, R.id.rl_privilege, "field 'rlPrivilege' and method 'onViewClicked'");
    target.rlPrivilege = Utils.castView(view, R.id.rl_privilege, "field 'rlPrivilege'", RelativeLayout.class);
    view2131756443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivYnwPlatform = Utils.findRequiredViewAsType(source, R.id.iv_ynw_platform, "field 'ivYnwPlatform'", ImageView.class);
    target.tvYnwPlatform = Utils.findRequiredViewAsType(source, R.id.tv_ynw_platform, "field 'tvYnwPlatform'", TextView.class);
    // rvOrder is bound as a plain field; its adapter and layout manager are not set here.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_ynw_platform, "field 'rlYnwPlatform' and method 'onViewClicked'");
    target.rlYnwPlatform = Utils.castView(view, R.id.rl_ynw_platform, "field 'rlYnwPlatform'", RelativeLayout.class);
    view2131756446 = view;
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
    NewsCenterActivity target = this.target;
    // Throws on a repeat call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPrivilege = null;
    target.tvPrivilegeInfo = null;
    target.tvPrivilegeContent = null;
    target.rlPrivilege = null;
    target.tvTime = null;
    target.ivYnwPlatform = null;
    target.tvYnwPlatform = null;
    target.rvOrder = null;
    target.rlYnwPlatform = null;

    // The listeners capture target; detaching them stops the back image and both rows from keeping
    // the activity reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756443.setOnClickListener(null);
    view2131756443 = null;
    view2131756446.setOnClickListener(null);
    view2131756446 = null;
  }
}
