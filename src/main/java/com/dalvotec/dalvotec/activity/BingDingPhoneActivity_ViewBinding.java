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

public class BingDingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which reads null here as a sign that it already ran.
   */
  private BingDingPhoneActivity target;

  /**
   * These three fields hold the views given listeners; they are kept apart from the target's
   * fields because unbind clears those before detaching listeners.
   */
  private View view2131755238;

  private View view2131756255;

  private View view2131756256;

  @UiThread
  public BingDingPhoneActivity_ViewBinding(BingDingPhoneActivity target) {
    // Convenience form that binds against the activity's whole window; call it only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingDingPhoneActivity_ViewBinding(final BingDingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text ends up in the exception message when iv_back is missing, naming both the
    // field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The two EditText fields take no listener from this class; only the buttons and the back icon
    // react to clicks.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etValidate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'etValidate'", EditText.class);
    // btnValidate, btnNowDingDing and the back icon share onViewClicked, and because the debounce
    // flag is shared, a tap on one briefly blocks taps on the others.
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'onViewClicked'");
    target.btnValidate = Utils.castView(view, R.id.btn_validate, "field 'btnValidate'", Button.class);
    view2131756255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_dingDing, "field 'btnNowDingDing' and method 'onViewClicked'");
    target.btnNowDingDing = Utils.castView(view, R.id.btn_now_dingDing, "field 'btnNowDingDing'", Button.class);
    view2131756256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so the order of these bindings does not change behaviour.
    target.tvUserTip = Utils.findRequiredViewAsType(source, R.id.tv_user_tip, "field 'tvUserTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BingDingPhoneActivity target = this.target;
    // A null target means unbind already ran; throwing makes a double cleanup visible at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no references into the bound view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.etPhone = null;
    target.etValidate = null;
    target.btnValidate = null;
    target.btnNowDingDing = null;
    target.tvUserTip = null;

    // Listener removal goes through the saved view fields because target.btnValidate and the
    // others were nulled just above.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756255.setOnClickListener(null);
    view2131756255 = null;
    view2131756256.setOnClickListener(null);
    view2131756256 = null;
  }
}
