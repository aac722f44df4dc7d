// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for GoodsEvaluateFragment: it resolves eight views from the fragment's
 * layout into its fields, with no click listeners, and unbind releases them.
 */
public class GoodsEvaluateFragment_ViewBinding implements Unbinder {
  private GoodsEvaluateFragment target;

  /**
   * Expects source to be the inflated root containing every listed id; lookups run top to bottom,
   * and the first missing or wrongly typed view throws, leaving the earlier fields set.
   */
  @UiThread
  public GoodsEvaluateFragment_ViewBinding(GoodsEvaluateFragment target, View source) {
    this.target = target;

    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluateCount, "field 'tvEvaluateCount'", TextView.class);
    target.tvEvaluatePraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluatePraise, "field 'tvEvaluatePraise'", TextView.class);
    target.tvPraiseValue = Utils.findRequiredViewAsType(source, R.id.tv_praiseValue, "field 'tvPraiseValue'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    // Declared types must match the layout: recyclerView must be a RecyclerView, emptyView a
    // TextView and refresh an XRefreshLayout, or the type check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateFragment target = this.target;
    // Guards against double release: target is set to null right after, so only the first unbind
    // succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvaluate = null;
    target.tvEvaluateCount = null;
    target.tvEvaluatePraise = null;
    target.tvPraiseValue = null;
    target.llEvaluate = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.refresh = null;
  }
}
