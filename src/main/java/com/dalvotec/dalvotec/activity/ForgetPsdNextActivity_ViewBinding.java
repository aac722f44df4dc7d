// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ForgetPsdNextActivity to five views of its layout: tvPhone and edCode are only looked
 * up, while ivBack, btnCode and btnNext also get a click listener. All three listeners call the
 * same onViewClicked(View) with the tapped view, so the activity tells them apart by that
 * argument.
 */
public class ForgetPsdNextActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats a null here as proof that the
   * bindings were already released.
   */
  private ForgetPsdNextActivity target;

  /**
   * This and the next two fields keep each clickable view, so unbind can still detach its listener
   * after the activity's own field has been nulled.
   */
  private View view2131755238;

  private View view2131756375;

  private View view2131756373;

  /**
   * Searches from the window's decor view, so it only works after the activity has set its content
   * view; earlier, the first required lookup throws.
   */
  @UiThread
  public ForgetPsdNextActivity_ViewBinding(ForgetPsdNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if source lacks the id, or the view found is not of the named class,
   * Butter Knife throws IllegalStateException quoting the field description, and the fields after
   * it stay unset.
   */
  @UiThread
  public ForgetPsdNextActivity_ViewBinding(final ForgetPsdNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener ignores further clicks until the re-enable step posted by the
    // accepted click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131756375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131756373 = view;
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
    ForgetPsdNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhone = null;
    target.edCode = null;
    target.btnCode = null;
    target.btnNext = null;

    // Each anonymous listener captured the final target, so clearing them stops these views from
    // holding the activity after unbind.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756375.setOnClickListener(null);
    view2131756375 = null;
    view2131756373.setOnClickListener(null);
    view2131756373 = null;
  }
}
