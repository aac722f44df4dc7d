// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of a ForgetChangePsdActivity, two password inputs and three clickable views,
 * and sends those clicks to onViewClicked(View); unbind() clears fields and listeners and works
 * only once.
 */
public class ForgetChangePsdActivity_ViewBinding implements Unbinder {
  private ForgetChangePsdActivity target;

  /**
   * One kept view per listener, needed only by unbind().
   */
  private View view2131755238;

  private View view2131756352;

  private View view2131756369;

  @UiThread
  public ForgetChangePsdActivity_ViewBinding(ForgetChangePsdActivity target) {
    // Searches from the decor view, so the activity must have set its layout first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetChangePsdActivity_ViewBinding(final ForgetChangePsdActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast into the activity field, kept, then given a
    // shared handler that receives the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two password inputs are bound without listeners; a missing id or wrong type throws an
    // IllegalStateException quoting the field description.
    target.etInputPsd = Utils.findRequiredViewAsType(source, R.id.et_input_psd, "field 'etInputPsd'", EditText.class);
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'etNewPsd'", EditText.class);
    // The CheckBox flips its own checked state before the click listener runs, so the handler
    // reads the state after the tap.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onViewClicked'");
    target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view2131756352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares the same handler, which must branch on the passed view to tell it
    // from back and the check box.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131756369 = view;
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
    ForgetChangePsdActivity target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etInputPsd = null;
    target.etNewPsd = null;
    target.cbCheck = null;
    target.btnConfirm = null;

    // Detaches the three listeners in binding order and drops each kept view.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756352.setOnClickListener(null);
    view2131756352 = null;
    view2131756369.setOnClickListener(null);
    view2131756369 = null;
  }
}
