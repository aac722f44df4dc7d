// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches a ReveiveAddressActivity to its layout: a back image and an add label, both routed to
 * onViewClicked(View), and a pull-to-load recycler stored as mRecyclerView. Binding happens once
 * in the constructor and is reversed by unbind. The two click views are also held in this class so
 * their listeners can be removed.
 */
public class ReveiveAddressActivity_ViewBinding implements Unbinder {
  private ReveiveAddressActivity target;

  private View view2131755238;

  private View view2131756509;

  @UiThread
  public ReveiveAddressActivity_ViewBinding(ReveiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReveiveAddressActivity_ViewBinding(final ReveiveAddressActivity target, View source) {
    this.target = target;

    View view;
    // If iv_back is missing, the constructor throws before any later field is set, which leaves
    // the activity partly bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131756509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler gets no click handler, so unbind only nulls it and has no listener to remove.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReveiveAddressActivity target = this.target;
    // A repeated unbind fails here, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAdd = null;
    target.mRecyclerView = null;

    // Listeners are detached through the stored views, not through the activity's fields, which
    // were just nulled.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756509.setOnClickListener(null);
    view2131756509 = null;
  }
}
