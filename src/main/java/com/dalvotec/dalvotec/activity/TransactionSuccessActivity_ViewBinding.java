// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds a TransactionSuccessActivity's four fields. Clicks on iv_back, tv_detail and tv_evaluate
 * share onViewClicked(View), which receives the clicked view so it can tell the three apart by id.
 */
public class TransactionSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null and rejects a second call.
   */
  private TransactionSuccessActivity target;

  /**
   * view2131755238, view2131756342 and view2131756226 hold the three clickable views until unbind
   * detaches their listeners.
   */
  private View view2131755238;

  private View view2131756342;

  private View view2131756226;

  @UiThread
  public TransactionSuccessActivity_ViewBinding(TransactionSuccessActivity target) {
    // Uses the decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionSuccessActivity_ViewBinding(final TransactionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is absent; castView throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_detail is both a field and a click target, so it is found and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131756342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for tv_evaluate; its debouncing listener drops repeat taps made before it
    // re-enables itself.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view2131756226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_content is display only, so it gets no listener.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDetail = null;
    target.tvEvaluate = null;
    target.tvContent = null;

    // The listeners are removed so the views stop holding the activity through them.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756342.setOnClickListener(null);
    view2131756342 = null;
    view2131756226.setOnClickListener(null);
    view2131756226 = null;
  }
}
