// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Binds nine fields of a SupplementInvoiceActivity. Clicks on iv_back, tv_save and ll_content all
 * go to onViewClicked(View), which receives the clicked view and so can tell them apart by id.
 */
public class SupplementInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind, which uses that to reject a second call.
   */
  private SupplementInvoiceActivity target;

  /**
   * view2131755238, view2131756353 and view2131756537 keep the three clickable views until unbind
   * detaches their listeners.
   */
  private View view2131755238;

  private View view2131756353;

  private View view2131756537;

  @UiThread
  public SupplementInvoiceActivity_ViewBinding(SupplementInvoiceActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplementInvoiceActivity_ViewBinding(final SupplementInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if iv_back is absent; castView throws if it is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // A debouncing listener ignores repeat taps that arrive before it re-enables itself, so
    // tapping save twice quickly calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131756353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one call.
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoiceName, "field 'tvInvoiceName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // ll_content is a LinearLayout, so the whole row is the click target rather than a single
    // child view.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view2131756537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three EditText fields use the ids as written, et_incoice_name included, so a renamed id
    // in the layout makes binding throw here.
    target.etIncoiceName = Utils.findRequiredViewAsType(source, R.id.et_incoice_name, "field 'etIncoiceName'", EditText.class);
    target.etInvoicePhone = Utils.findRequiredViewAsType(source, R.id.et_invoice_phone, "field 'etInvoicePhone'", EditText.class);
    target.etInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_address, "field 'etInvoiceAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementInvoiceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSave = null;
    target.tvInvoiceName = null;
    target.tvContent = null;
    target.ivSelect = null;
    target.llContent = null;
    target.etIncoiceName = null;
    target.etInvoicePhone = null;
    target.etInvoiceAddress = null;

    // Each listener is removed before its stored view reference is dropped.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756353.setOnClickListener(null);
    view2131756353 = null;
    view2131756537.setOnClickListener(null);
    view2131756537 = null;
  }
}
