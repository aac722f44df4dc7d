// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a SimilarGoodsActivity into its fields and sends clicks on iv_back and
 * ll_container to onViewClicked(View). Both clicks share that one handler, and it receives the
 * clicked view, so the activity tells them apart by the view's id.
 */
public class SimilarGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private SimilarGoodsActivity target;

  /**
   * Holds the iv_back view so unbind can remove the click listener set on it; the ll_container
   * view is kept the same way in the next field.
   */
  private View view2131755238;

  private View view2131756235;

  @UiThread
  public SimilarGoodsActivity_ViewBinding(SimilarGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarGoodsActivity_ViewBinding(final SimilarGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if source has no
    // view with this id; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onViewClicked'");
    target.llContainer = Utils.castView(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view2131756235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call, with the same exception
    // if they are missing.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.rvSimilar = Utils.findRequiredViewAsType(source, R.id.rv_similar, "field 'rvSimilar'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGoodsActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llContainer = null;
    target.ivPic = null;
    target.tvDesc = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.rvSimilar = null;
    target.refresh = null;

    // Detaching the listeners matters because each anonymous listener holds a reference to the
    // activity through the view.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756235.setOnClickListener(null);
    view2131756235 = null;
  }
}
