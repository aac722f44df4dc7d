// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twenty-two views of OpenInvoiceActivity's invoice form. Four of them get listeners that
 * call onViewClicked: back, the person and company checkboxes, and submit. All the other views,
 * including the edit texts, are plain fields.
 */
public class OpenInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind(), so a second unbind() throws.
   */
  private OpenInvoiceActivity target;

  /**
   * Each clickable view is kept in its own field so unbind() can remove its listener after the
   * activity's fields are nulled.
   */
  private View view2131755238;

  private View view2131756020;

  private View view2131756021;

  private View view2131756457;

  /**
   * Searches the whole window's decor view, so setContentView must come first. With twenty-two
   * required lookups, any id removed from the layout throws IllegalStateException naming its
   * field.
   */
  @UiThread
  public OpenInvoiceActivity_ViewBinding(OpenInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and nothing is rolled back. If, for example, et_bank is missing, ivBack
   * through etCompanyAddress stay assigned and all four listeners stay attached.
   */
  @UiThread
  public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener drops a tap made while another is still being handled, so a double
    // tap on submit reaches onViewClicked once. The view is passed so the handler can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles itself before its click listener runs, so onViewClicked sees cbPerson's
    // new state. Calling setChecked from code does not reach this handler.
    view = Utils.findRequiredView(source, R.id.cb_person, "field 'cbPerson' and method 'onViewClicked'");
    target.cbPerson = Utils.castView(view, R.id.cb_person, "field 'cbPerson'", CheckBox.class);
    view2131756020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    // cbPerson and cbCompany are separate CheckBoxes; nothing here makes them exclusive, and each
    // one toggles on its own tap.
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onViewClicked'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    view2131756021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvValueTax = Utils.findRequiredViewAsType(source, R.id.tv_value_tax, "field 'tvValueTax'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // btnSubmit is bound through findRequiredView and castView because the untyped view is also
    // kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131756457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts are plain fields; nothing here listens to their text.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
    target.etPersonUsername = Utils.findRequiredViewAsType(source, R.id.et_person_username, "field 'etPersonUsername'", EditText.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoiceName, "field 'tvInvoiceName'", TextView.class);
    target.llInvoiceBank = Utils.findRequiredViewAsType(source, R.id.ll_invoice_bank, "field 'llInvoiceBank'", LinearLayout.class);
    // llTitle is cast to RelativeLayout. Changing that widget's type in the layout means changing
    // this class argument and the field's type together, or binding throws.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInvoiceActivity target = this.target;
    // The first call nulls target, so any later call fails here before touching the released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-two fields so the activity stops referencing the torn-down views.
    target.ivBack = null;
    target.cbPerson = null;
    target.llPerson = null;
    target.cbCompany = null;
    target.llCompany = null;
    target.tvValueTax = null;
    target.tvContent = null;
    target.tvType = null;
    target.btnSubmit = null;
    target.etName = null;
    target.etCode = null;
    target.etReceiver = null;
    target.etPhone = null;
    target.etCompanyAddress = null;
    target.etBank = null;
    target.llPersonal = null;
    target.etAddress = null;
    target.etPersonPhone = null;
    target.etPersonUsername = null;
    target.tvInvoiceName = null;
    target.llInvoiceBank = null;
    target.llTitle = null;

    // The four listeners capture target. Removing them stops those views from keeping the activity
    // reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756020.setOnClickListener(null);
    view2131756020 = null;
    view2131756021.setOnClickListener(null);
    view2131756021 = null;
    view2131756457.setOnClickListener(null);
    view2131756457 = null;
  }
}
