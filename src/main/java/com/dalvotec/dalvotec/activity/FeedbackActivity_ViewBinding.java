// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Binds eleven views of a FeedbackActivity into its fields and sends clicks on eight of them,
 * including three image slots and three check boxes, to onViewClicked(View); unbind() clears all
 * of this and is single-use.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * One kept view per attached listener; unbind() uses these to detach the listeners after the
   * activity's fields are nulled.
   */
  private View view2131755238;

  private View view2131756121;

  private View view2131756122;

  private View view2131756123;

  private View view2131756361;

  private View view2131756362;

  private View view2131756363;

  private View view2131756128;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Looks up from the decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped and then cast, so the same View can be stored both in the activity and in this
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image views use separate listeners that all share one handler, so the handler must
    // tell them apart by the passed view.
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view2131756121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view2131756122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onViewClicked'");
    target.ivAdd3 = Utils.castView(view, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    view2131756123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For a CheckBox, Android toggles the checked state before the click listener runs, so
    // onViewClicked sees the new state; for example an unchecked box reads as checked inside the
    // handler.
    view = Utils.findRequiredView(source, R.id.cb_function, "field 'cbFunction' and method 'onViewClicked'");
    target.cbFunction = Utils.castView(view, R.id.cb_function, "field 'cbFunction'", CheckBox.class);
    view2131756361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_suggest, "field 'cbSuggest' and method 'onViewClicked'");
    target.cbSuggest = Utils.castView(view, R.id.cb_suggest, "field 'cbSuggest'", CheckBox.class);
    view2131756362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_break, "field 'cbBreak' and method 'onViewClicked'");
    target.cbBreak = Utils.castView(view, R.id.cb_break, "field 'cbBreak'", CheckBox.class);
    view2131756363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image container and the two text inputs are read or filled by the activity but have no
    // listener, so unbind() only nulls them.
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    // Typed as EditText; a layout view of another type under this id makes the cast throw an
    // IllegalStateException.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Last clickable view; its listener is attached only if every lookup above succeeded.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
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
    FeedbackActivity target = this.target;
    // A repeated unbind() throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order; each one must exist on the activity under exactly this
    // name.
    target.ivBack = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.cbFunction = null;
    target.cbSuggest = null;
    target.cbBreak = null;
    target.llImage = null;
    target.etFeedback = null;
    target.etPhone = null;
    target.tvSubmit = null;

    // Removes all eight listeners and drops each kept view, so no view still references the
    // activity through a listener.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131756122.setOnClickListener(null);
    view2131756122 = null;
    view2131756123.setOnClickListener(null);
    view2131756123 = null;
    view2131756361.setOnClickListener(null);
    view2131756361 = null;
    view2131756362.setOnClickListener(null);
    view2131756362 = null;
    view2131756363.setOnClickListener(null);
    view2131756363 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
  }
}
