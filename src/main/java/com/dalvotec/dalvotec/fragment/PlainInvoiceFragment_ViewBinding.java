// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the invoice form's checkboxes, text fields, containers and submit button into
 * PlainInvoiceFragment, and routes clicks on three of them to the fragment's single onViewClicked
 * method.
 */
public class PlainInvoiceFragment_ViewBinding implements Unbinder {
  private PlainInvoiceFragment target;

  /**
   * Holds the view under cb_person so unbind can remove its listener after the target's fields are
   * already null.
   */
  private View view2131756020;

  /**
   * Same role for the view under cb_company.
   */
  private View view2131756021;

  /**
   * Same role for the view under btn_submit.
   */
  private View view2131756457;

  @UiThread
  public PlainInvoiceFragment_ViewBinding(final PlainInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate calls so the untyped view can be kept for the
    // listener and unbind; the message names both the field and the method, for the error thrown
    // if the ID is missing.
    view = Utils.findRequiredView(source, R.id.cb_person, "field 'cbPerson' and method 'onViewClicked'");
    target.cbPerson = Utils.castView(view, R.id.cb_person, "field 'cbPerson'", CheckBox.class);
    view2131756020 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onViewClicked'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    view2131756021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use the single findRequiredViewAsType call, which does the
    // lookup and the class check together.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.llInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ll_invoice_code, "field 'llInvoiceCode'", LinearLayout.class);
    target.llInvoiceBank = Utils.findRequiredViewAsType(source, R.id.ll_invoice_bank, "field 'llInvoiceBank'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131756457 = view;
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
    PlainInvoiceFragment target = this.target;
    // Only a second unbind gets here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPerson = null;
    target.cbCompany = null;
    target.etName = null;
    target.etReceiver = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCode = null;
    target.etBank = null;
    target.llInvoiceCode = null;
    target.llInvoiceBank = null;
    target.llName = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Listeners are removed after the fields are cleared; each listener holds target, so leaving
    // them on the views would keep the fragment reachable from its old views.
    view2131756020.setOnClickListener(null);
    view2131756020 = null;
    view2131756021.setOnClickListener(null);
    view2131756021 = null;
    view2131756457.setOnClickListener(null);
    view2131756457 = null;
  }
}
