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
 * Binds eight views of ExtractGoodsEvaluateFragment's layout into its fields and clears them in
 * unbind; it attaches no listeners, so unbind only nulls fields.
 */
public class ExtractGoodsEvaluateFragment_ViewBinding implements Unbinder {
  private ExtractGoodsEvaluateFragment target;

  @UiThread
  public ExtractGoodsEvaluateFragment_ViewBinding(ExtractGoodsEvaluateFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from source
    // or the view has another class, so the constructor either sets all eight fields or stops at
    // the first failure.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    target.tvPraiseValue = Utils.findRequiredViewAsType(source, R.id.tv_praiseValue, "field 'tvPraiseValue'", TextView.class);
    target.tvEvaluatePraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluatePraise, "field 'tvEvaluatePraise'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluateCount, "field 'tvEvaluateCount'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // empty_view must be a TextView for this lookup to succeed.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractGoodsEvaluateFragment target = this.target;
    // Since the first unbind nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The eight fields are cleared in the order they were bound, and read null afterwards.
    target.refresh = null;
    target.tvPraiseValue = null;
    target.tvEvaluatePraise = null;
    target.tvEvaluateCount = null;
    target.tvEvaluate = null;
    target.llEvaluate = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
