/*
 * Implements ButterKnife's binding for MyInvoiceFragment: the constructor finds rv_invoice in the
 * inflated view and assigns it to the fragment, and unbind nulls that field and its own target
 * reference.
 */
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class MyInvoiceFragment_ViewBinding implements Unbinder {
  private MyInvoiceFragment target;

  @UiThread
  public MyInvoiceFragment_ViewBinding(MyInvoiceFragment target, View source) {
    this.target = target;

    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvoice = null;
  }
}
