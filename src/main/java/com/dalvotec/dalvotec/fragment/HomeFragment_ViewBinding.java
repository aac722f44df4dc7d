// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for HomeFragment that assigns six view fields and wires three of them to the
 * fragment's single onClick handler, keeping those three views so unbind can detach the listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener this view was given.
   */
  private View view2131756079;

  private View view2131756692;

  private View view2131756659;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view2131756079 = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks; each click that passes
    // forwards the clicked view to onClick, which can tell message, swap and search apart only by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swap, "field 'swap' and method 'onClick'");
    target.swap = Utils.castView(view, R.id.swap, "field 'swap'", ImageView.class);
    view2131756692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RelativeLayout.class);
    view2131756659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three views are plain field bindings with no listener.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.swap = null;
    target.search = null;
    target.tabs = null;
    target.llContainer = null;
    target.vp = null;

    // Listener removal comes after the null check, so it runs once; the anonymous listeners hold
    // the fragment, and clearing them drops that reference from the views.
    view2131756079.setOnClickListener(null);
    view2131756079 = null;
    view2131756692.setOnClickListener(null);
    view2131756692 = null;
    view2131756659.setOnClickListener(null);
    view2131756659 = null;
  }
}
