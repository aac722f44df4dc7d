// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyInvoiceActivity's views and routes taps on three of them (back, record and submit) to
 * onClick. The checkbox and the invoice list are bound without listeners.
 */
public class MyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind(), so a repeated unbind() is detected.
   */
  private MyInvoiceActivity target;

  /**
   * Views that get a listener are kept here so that unbind() can detach the listeners.
   */
  private View view2131755238;

  private View view2131756166;

  private View view2131755785;

  /**
   * Searches the whole window's decor view, so the content view must be set first. Each lookup is
   * required and throws IllegalStateException if its view is missing.
   */
  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and nothing is rolled back. If one fails partway, the fields already
   * assigned and the listeners already attached stay in place.
   */
  @UiThread
  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener drops a tap made while another is still being handled. onClick
    // receives the tapped view and must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view2131756166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkBox is bound as a plain field; no listener for its checked state is attached here.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submitOrder, "field 'tvSubmitOrder' and method 'onClick'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submitOrder, "field 'tvSubmitOrder'", TextView.class);
    view2131755785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceActivity target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRecord = null;
    target.checkBox = null;
    target.rvInvoice = null;
    target.tvSubmitOrder = null;

    // Detaching the listeners, which capture target, stops the views from keeping the activity
    // reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756166.setOnClickListener(null);
    view2131756166 = null;
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
  }
}
