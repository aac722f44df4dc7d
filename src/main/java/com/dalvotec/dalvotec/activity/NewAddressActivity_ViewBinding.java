// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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
 * Binds NewAddressActivity's address form and routes taps on the back image, the save text and the
 * checkbox to onViewClicked. The four edit texts are bound without listeners.
 */
public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind(), which makes a second unbind() throw.
   */
  private NewAddressActivity target;

  /**
   * Views with listeners are kept so unbind() can remove the listeners after the activity's fields
   * are nulled.
   */
  private View view2131755238;

  private View view2131756353;

  private View view2131756352;

  /**
   * Searches the whole window's decor view, so the content view must already be set. Any missing
   * view throws IllegalStateException naming the field.
   */
  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener ignores a tap made while another is being handled, so a double tap
    // on save runs onViewClicked once. The tapped view is passed so the handler can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts are plain fields; nothing here reacts to typing.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131756353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbCheck uses a click listener, not a checked-change listener. A CheckBox toggles itself
    // before its click listener runs, so onViewClicked sees the new checked state. A setChecked
    // call from code does not reach this handler.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onViewClicked'");
    target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view2131756352 = view;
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
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etName = null;
    target.etPhone = null;
    target.etProvince = null;
    target.etDetail = null;
    target.tvSave = null;
    target.cbCheck = null;

    // The listeners capture target; removing them stops the views from keeping the activity
    // reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756353.setOnClickListener(null);
    view2131756353 = null;
    view2131756352.setOnClickListener(null);
    view2131756352 = null;
  }
}
