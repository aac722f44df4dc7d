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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LookLogisticActivity's views to its fields and routes taps on four of them (back, service,
 * trace and phone trace) to onViewClicked. An instance holds the activity until unbind() releases
 * it, and unbind() works only once.
 */
public class LookLogisticActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set by the constructor and cleared by unbind(). A null value here marks the
   * bindings as already released.
   */
  private LookLogisticActivity target;

  /**
   * Each view that gets a listener is also kept in its own field, so that unbind() can still
   * remove the listener after the activity's fields are cleared.
   */
  private View view2131755238;

  private View view2131755291;

  private View view2131755660;

  private View view2131755662;

  /**
   * Uses the window's decor view as the search root, so the whole layout is searched. Call it only
   * after setContentView: every lookup here is required, and a missing view throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public LookLogisticActivity_ViewBinding(LookLogisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view by id under source. If a view is absent or of another type, Butter Knife's
   * Utils throws IllegalStateException with the quoted description, so a layout change breaks
   * binding at once rather than at first use.
   */
  @UiThread
  public LookLogisticActivity_ViewBinding(final LookLogisticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed to attach the listener and to keep for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once. The handler gets the tapped view,
    // so one method can tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view2131755291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIconTrace = Utils.findRequiredViewAsType(source, R.id.iv_icon_trace, "field 'ivIconTrace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_trace, "field 'tvTrace' and method 'onViewClicked'");
    target.tvTrace = Utils.castView(view, R.id.tv_trace, "field 'tvTrace'", TextView.class);
    view2131755660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_trace, "field 'tvPhoneTrace' and method 'onViewClicked'");
    target.tvPhoneTrace = Utils.castView(view, R.id.tv_phone_trace, "field 'tvPhoneTrace'", TextView.class);
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLogistic = Utils.findRequiredViewAsType(source, R.id.rv_logistic, "field 'rvLogistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLogisticActivity target = this.target;
    // The first call nulls target, so a second call fails here. Because target is nulled before
    // the other steps, the binding counts as released even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that are being torn down.
    target.ivBack = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvService = null;
    target.ivIconTrace = null;
    target.tvTrace = null;
    target.tvNumber = null;
    target.tvPhone = null;
    target.tvPhoneTrace = null;
    target.rvLogistic = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755291.setOnClickListener(null);
    view2131755291 = null;
    view2131755660.setOnClickListener(null);
    view2131755660 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
  }
}
