// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NewViewHolder's goods list, its image and a colored container, and clears all three on
 * unbind.
 */
public class RecommendRefreshAdapter$NewViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the target only until unbind, which sets it to null.
   */
  private RecommendRefreshAdapter.NewViewHolder target;

  @UiThread
  public RecommendRefreshAdapter$NewViewHolder_ViewBinding(RecommendRefreshAdapter.NewViewHolder target,
      View source) {
    this.target = target;

    // The RecyclerView uses the id rv_newgoods, the same id that RecommendViewHolder's binding
    // looks up in its own row.
    target.rvNewgoods = Utils.findRequiredViewAsType(source, R.id.rv_newgoods, "field 'rvNewgoods'", RecyclerView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    // The field llColor is bound to the id ll_themColor; the lookup goes by id, not by field name.
    target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_themColor, "field 'llColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRefreshAdapter.NewViewHolder target = this.target;
    // A repeated unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields bound above are cleared here.
    target.rvNewgoods = null;
    target.ivNew = null;
    target.llColor = null;
  }
}
