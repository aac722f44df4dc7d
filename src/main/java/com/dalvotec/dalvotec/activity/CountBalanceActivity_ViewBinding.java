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
 * Binds CountBalanceActivity's views to its fields. It routes clicks on the back icon and on the
 * coupon, detail, question and withdraw texts to onViewClicked(View), and unbind undoes both
 * steps.
 */
public class CountBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to detect a
   * second call.
   */
  private CountBalanceActivity target;

  /**
   * Keeps the back icon view so unbind can remove its click listener; the four view fields below
   * do the same for the clickable texts.
   */
  private View view2131755238;

  private View view2131756263;

  private View view2131756342;

  private View view2131756343;

  private View view2131756344;

  @UiThread
  public CountBalanceActivity_ViewBinding(CountBalanceActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountBalanceActivity_ViewBinding(final CountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // when the id is absent from the layout; castView likewise throws when the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view2131756263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131756342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view2131756343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131756344 = view;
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
    CountBalanceActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that the first call
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.ivBack = null;
    target.ivIcon = null;
    target.tvCount = null;
    target.tvCoupon = null;
    target.tvDetail = null;
    target.tvQuestion = null;
    target.tvWithdraw = null;

    // Each listener captures target, so it is detached before the view reference is dropped;
    // otherwise a view that outlives the activity would keep the activity reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756263.setOnClickListener(null);
    view2131756263 = null;
    view2131756342.setOnClickListener(null);
    view2131756342 = null;
    view2131756343.setOnClickListener(null);
    view2131756343 = null;
    view2131756344.setOnClickListener(null);
    view2131756344 = null;
  }
}
