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
 * Binds a form's views into a RegisterActivity: five EditText fields plus four clickable views (an
 * agree label, a login button, a back image and a code button). All four clicks go to the same
 * onViewClicked(View), which receives the tapped view and must tell them apart itself. The
 * constructor fills the activity's fields in one pass. unbind clears those fields and the four
 * listeners, after which the fields are null and a second unbind throws.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131756518;

  private View view2131756519;

  private View view2131755238;

  private View view2131756375;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The lookups search from the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // Kept only so unbind knows which activity to clear; the listeners below reach the activity
    // through the captured final parameter, so they keep their own reference until unbind removes
    // them.
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field and method if the id is
    // absent from the layout, and castView throws if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131756518 = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    view2131756519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131756375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.etConfirmPsd = Utils.findRequiredViewAsType(source, R.id.et_confirm_psd, "field 'etConfirmPsd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first call nulls this.target on the next line, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.login = null;
    target.ivBack = null;
    target.etUserName = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPsd = null;
    target.etConfirmPsd = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable.
    view2131756518.setOnClickListener(null);
    view2131756518 = null;
    view2131756519.setOnClickListener(null);
    view2131756519 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756375.setOnClickListener(null);
    view2131756375 = null;
  }
}
