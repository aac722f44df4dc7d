// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of an AllAssembleFragment layout into the fragment's fields, and unbind clears
 * them again, so one instance serves one view tree from creation to unbind.
 */
public class AllAssembleFragment_ViewBinding implements Unbinder {
  private AllAssembleFragment target;

  @UiThread
  public AllAssembleFragment_ViewBinding(AllAssembleFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with the id or it is not of
    // the given class, so the layout must hold all five; the quoted text names the field in that
    // error.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.imageDefault = Utils.findRequiredViewAsType(source, R.id.image_default, "field 'imageDefault'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAssembleFragment target = this.target;
    // The first unbind nulls this.target before clearing the fields, so a second call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.llDefault = null;
    target.imageDefault = null;
    target.tvHome = null;
    target.refresh = null;
  }
}
