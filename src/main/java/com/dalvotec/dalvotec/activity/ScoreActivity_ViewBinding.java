// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ScoreActivity's back and more images, a recycler, a refresh layout, a container and an
 * empty view, and routes taps on the two images to onViewClicked(View). The tapped view is passed
 * through, so one handler serves both images. Each click view is also kept here so that unbind can
 * strip its listener after the activity's fields are nulled.
 */
public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  private View view2131755238;

  private View view2131755277;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // The search root is the window's decor view, so the layout must already be set, or
    // findRequiredView throws for the first id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // findRequiredView is called here with no type argument, so empty is a plain View and no cast
    // is checked.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first marks the binding as used, so a later unbind throws.
    this.target = null;

    target.ivBack = null;
    target.ivMore = null;
    target.rvScore = null;
    target.refresh = null;
    target.llContainer = null;
    target.empty = null;

    // Each stored click view loses its listener, which would otherwise still reference the
    // activity through the captured target.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
  }
}
