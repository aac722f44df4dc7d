// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SellerStoreActivity's back image, picture, name, store label, recycler and refresh
 * layout, and routes taps on the back image and the store label to onViewClicked(View). The
 * constructor does every lookup in order and stops with an IllegalStateException at the first
 * missing id or wrong type. unbind then releases the fields and both listeners, and only one call
 * is allowed.
 */
public class SellerStoreActivity_ViewBinding implements Unbinder {
  private SellerStoreActivity target;

  private View view2131755238;

  private View view2131755262;

  @UiThread
  public SellerStoreActivity_ViewBinding(SellerStoreActivity target) {
    // The lookups start from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerStoreActivity_ViewBinding(final SellerStoreActivity target, View source) {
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
    // ivPic and tvName are display-only lookups, so they get no listener and no stored view field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    // Kept apart from target.tvStore because unbind nulls that field before it detaches this
    // listener.
    view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSeller = Utils.findRequiredViewAsType(source, R.id.rv_seller, "field 'rvSeller'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this runs, another unbind call throws at the check above.
    this.target = null;

    target.ivBack = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvStore = null;
    target.rvSeller = null;
    target.refresh = null;

    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755262.setOnClickListener(null);
    view2131755262 = null;
  }
}
