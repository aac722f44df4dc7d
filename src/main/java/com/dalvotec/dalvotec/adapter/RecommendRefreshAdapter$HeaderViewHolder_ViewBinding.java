// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills HeaderViewHolder's fields from its row: a ViewPager with its dot container and wrapper,
 * plus five entry blocks. Each entry block is a LinearLayout container with an ImageView and a
 * TextView.
 */
public class RecommendRefreshAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private RecommendRefreshAdapter.HeaderViewHolder target;

  @UiThread
  public RecommendRefreshAdapter$HeaderViewHolder_ViewBinding(RecommendRefreshAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The pager, its indicator container, its wrapper layout and the dot image are all required in
    // the header layout.
    target.vpHeader = Utils.findRequiredViewAsType(source, R.id.vp_header, "field 'vpHeader'", ViewPager.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    target.rlVp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    // The field is bound to the id ll_themPresale even though its name differs; renaming either
    // one breaks the lookup.
    target.llThemPresal = Utils.findRequiredViewAsType(source, R.id.ll_themPresale, "field 'llThemPresal'", LinearLayout.class);
    // The presell block is a container, an icon and a label; the available, area, company and
    // assemble blocks follow the same pattern.
    target.presell = Utils.findRequiredViewAsType(source, R.id.presell, "field 'presell'", LinearLayout.class);
    target.ivPresell = Utils.findRequiredViewAsType(source, R.id.iv_presell, "field 'ivPresell'", ImageView.class);
    target.tvPresell = Utils.findRequiredViewAsType(source, R.id.tv_presell, "field 'tvPresell'", TextView.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", LinearLayout.class);
    target.ivAvailable = Utils.findRequiredViewAsType(source, R.id.iv_available, "field 'ivAvailable'", ImageView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    // The text views of area and company are bound further down, after the assemble icon and
    // label; the order of lookups does not matter.
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", LinearLayout.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", LinearLayout.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.ivAssemble = Utils.findRequiredViewAsType(source, R.id.iv_assemble, "field 'ivAssemble'", ImageView.class);
    target.tvAssemble = Utils.findRequiredViewAsType(source, R.id.tv_assemble, "field 'tvAssemble'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The assemble container is bound last; its icon and label are bound just above.
    target.assemble = Utils.findRequiredViewAsType(source, R.id.assemble, "field 'assemble'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRefreshAdapter.HeaderViewHolder target = this.target;
    // Clearing twice throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a view added there must be nulled here
    // too.
    target.vpHeader = null;
    target.llPointContainer = null;
    target.rlVp = null;
    target.ivDot = null;
    target.llThemPresal = null;
    target.presell = null;
    target.ivPresell = null;
    target.tvPresell = null;
    target.available = null;
    target.ivAvailable = null;
    target.tvAvailable = null;
    target.area = null;
    target.ivArea = null;
    target.company = null;
    target.ivCompany = null;
    target.ivAssemble = null;
    target.tvAssemble = null;
    target.tvArea = null;
    target.tvCompany = null;
    target.assemble = null;
  }
}
