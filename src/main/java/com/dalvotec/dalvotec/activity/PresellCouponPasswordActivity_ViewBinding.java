// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Binds two fields and two click sources of PresellCouponPasswordActivity in the constructor and
 * releases them in unbind, which may run only once per instance.
 */
public class PresellCouponPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PresellCouponPasswordActivity target;

  /**
   * Held only so unbind can detach this view's listener after the activity's own fields are
   * cleared.
   */
  private View view2131755238;

  private View view2131755476;

  @UiThread
  public PresellCouponPasswordActivity_ViewBinding(PresellCouponPasswordActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresellCouponPasswordActivity_ViewBinding(final PresellCouponPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener ignores a second tap that comes before the main thread's next posted
    // task, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument onViewClicked, while the confirm view calls the
        // overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    target.etExtractPsd = Utils.findRequiredViewAsType(source, R.id.et_extract_psd, "field 'etExtractPsd'", EditText.class);
    target.tvExtractCode = Utils.findRequiredViewAsType(source, R.id.tv_extract_code, "field 'tvExtractCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131755476 = view;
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
    PresellCouponPasswordActivity target = this.target;
    // Throwing here keeps a second unbind from calling setOnClickListener on the already nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etExtractPsd = null;
    target.tvExtractCode = null;
    target.tvConfirm = null;

    // Detaching drops the anonymous listener, which captures target, from the view.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
  }
}
