// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views into CategoryFragment and attaches click listeners to three of them, search,
 * iv_ham and tv_address, each forwarding to the fragment's click handlers; unbind clears the
 * fields and detaches those three listeners.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Keeps each clickable view apart from the fragment's field so unbind can remove its listener
   * even after the field is nulled.
   */
  private View view2131756659;

  private View view2131756660;

  private View view2131756111;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    // One local reused for the three clickable views: each is first found as a plain View, then
    // cast to its field's class.
    View view;
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    // findRequiredView only checks that the id exists; castView on the next line throws if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RelativeLayout.class);
    view2131756659 = view;
    // The debouncing listener drops clicks that arrive before an earlier one has been handled, and
    // passes the clicked view to onViewClicked(View) so one handler can serve search and iv_ham.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.themePic = Utils.findRequiredViewAsType(source, R.id.theme_pic, "field 'themePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ham, "field 'ivHam' and method 'onViewClicked'");
    target.ivHam = Utils.castView(view, R.id.iv_ham, "field 'ivHam'", ImageView.class);
    view2131756660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // tv_address is the one view here bound to two handler methods, hence the longer text naming
    // both in any lookup error.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress', method 'onViewClicked', and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131756111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on each click, the one taking the view first and the one without
        // arguments second.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.refresh = null;
    target.search = null;
    target.themePic = null;
    target.ivHam = null;
    target.llContainer = null;
    target.tvAddress = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment after unbind.
    view2131756659.setOnClickListener(null);
    view2131756659 = null;
    view2131756660.setOnClickListener(null);
    view2131756660 = null;
    view2131756111.setOnClickListener(null);
    view2131756111 = null;
  }
}
