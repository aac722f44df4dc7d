// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
 * Binds seven views of PresellNutritusCategaryFragment, two ViewPagers among them, from source and
 * releases them in unbind; it registers no listeners.
 */
public class PresellNutritusCategaryFragment_ViewBinding implements Unbinder {
  private PresellNutritusCategaryFragment target;

  /**
   * Requires the main thread and a source that contains all seven IDs; each lookup is independent,
   * so their order only decides which failure is reported first.
   */
  @UiThread
  public PresellNutritusCategaryFragment_ViewBinding(PresellNutritusCategaryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and class check in one call and throws
    // IllegalStateException naming 'vpFruit' if either fails.
    target.vpFruit = Utils.findRequiredViewAsType(source, R.id.vp_fruit, "field 'vpFruit'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    // rv_fruit must resolve to a RecyclerView; any other class under that ID makes this cast fail.
    target.rvFruit = Utils.findRequiredViewAsType(source, R.id.rv_fruit, "field 'rvFruit'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first keeps the fragment reachable for the resets after
    // this.target is cleared.
    PresellNutritusCategaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, any later unbind stops at the check above.
    this.target = null;

    target.vpFruit = null;
    target.tvName = null;
    target.ivDot = null;
    target.rvFruit = null;
    target.vp = null;
    target.llPointContainer = null;
    target.refresh = null;
  }
}
