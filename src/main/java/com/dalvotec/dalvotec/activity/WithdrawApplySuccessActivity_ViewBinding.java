// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WithdrawApplySuccessActivity_ViewBinding implements Unbinder {
  private WithdrawApplySuccessActivity target;

  /**
   * The three fields keep the back, record and complete views only so that unbind can take off
   * their listeners; no view is stored on the activity.
   */
  private View view2131755238;

  private View view2131756166;

  private View view2131756360;

  @UiThread
  public WithdrawApplySuccessActivity_ViewBinding(WithdrawApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawApplySuccessActivity_ViewBinding(final WithdrawApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // All three buttons route to the same onViewClicked and pass the clicked view, so the activity
    // can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each lookup, so each button is saved to its field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view2131756166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    view2131756360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here target is only nulled, never read, because the activity has no bound fields; clearing
    // it still makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756166.setOnClickListener(null);
    view2131756166 = null;
    view2131756360.setOnClickListener(null);
    view2131756360 = null;
  }
}
