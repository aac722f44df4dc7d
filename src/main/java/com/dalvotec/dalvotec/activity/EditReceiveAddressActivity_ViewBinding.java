// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds EditReceiveAddressActivity's four text fields and checkbox. Clicks on the region field,
 * back icon and save text go to onViewClicked(View), which switches on the view id.
 */
public class EditReceiveAddressActivity_ViewBinding implements Unbinder {
  private EditReceiveAddressActivity target;

  /**
   * The region field is both a bound field and a click target, so its view is kept for unbind.
   */
  private View view2131756350;

  /**
   * The back icon and the save text below have no field in the activity, so these references are
   * unbind's only handles for removing their listeners.
   */
  private View view2131755238;

  private View view2131756353;

  @UiThread
  public EditReceiveAddressActivity_ViewBinding(EditReceiveAddressActivity target) {
    // Looks views up in the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReceiveAddressActivity_ViewBinding(final EditReceiveAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A click on the region EditText goes to onViewClicked, which opens the region picker.
    view = Utils.findRequiredView(source, R.id.et_province, "field 'etProvince' and method 'onViewClicked'");
    target.etProvince = Utils.castView(view, R.id.et_province, "field 'etProvince'", EditText.class);
    view2131756350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // Click-only binding: the view is checked to exist but not cast, because the activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131756353 = view;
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
    EditReceiveAddressActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etProvince = null;
    target.etDetail = null;
    target.cbCheck = null;

    // Detaches all three listeners, including the two on views without fields, since each one
    // captures the activity.
    view2131756350.setOnClickListener(null);
    view2131756350 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756353.setOnClickListener(null);
    view2131756353 = null;
  }
}
