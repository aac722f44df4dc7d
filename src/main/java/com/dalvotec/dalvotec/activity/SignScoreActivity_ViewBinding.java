// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SignScoreActivity's name, score and count labels, an icon and two container layouts, and
 * sends taps on the back image and the tv_sign_count label to onViewClicked(View). Everything is
 * looked up in the constructor, so a missing id or a wrong view type aborts binding with an
 * IllegalStateException. unbind later nulls the nine activity fields and removes the two
 * listeners, and may be called only once.
 */
public class SignScoreActivity_ViewBinding implements Unbinder {
  private SignScoreActivity target;

  private View view2131755238;

  private View view2131756548;

  @UiThread
  public SignScoreActivity_ViewBinding(SignScoreActivity target) {
    // The lookups use the window's decor view as their root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignScoreActivity_ViewBinding(final SignScoreActivity target, View source) {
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // These labels get no listener; besides the back image, only tv_sign_count below is clickable.
    target.tvSignScore = Utils.findRequiredViewAsType(source, R.id.tv_sign_score, "field 'tvSignScore'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvSeriesCount = Utils.findRequiredViewAsType(source, R.id.tv_series_count, "field 'tvSeriesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_count, "field 'tvSignCount' and method 'onViewClicked'");
    target.tvSignCount = Utils.castView(view, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    // Stored so that unbind can still reach this view after target.tvSignCount has been nulled.
    view2131756548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null here makes any second unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvSignScore = null;
    target.tvTotalCount = null;
    target.tvSeriesCount = null;
    target.tvSignCount = null;
    target.ivIcon = null;
    target.llContainer = null;
    target.llParent = null;

    // Removing the two listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756548.setOnClickListener(null);
    view2131756548 = null;
  }
}
