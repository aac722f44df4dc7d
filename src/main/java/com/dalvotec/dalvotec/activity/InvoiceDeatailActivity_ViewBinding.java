// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds thirteen views of an InvoiceDeatailActivity: ivBack, whose click calls the no-argument
 * onViewClicked(), and twelve TextViews that are only looked up.
 */
public class InvoiceDeatailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what a repeated unbind is checked against.
   */
  private InvoiceDeatailActivity target;

  /**
   * Keeps the back view so its listener can be removed after ivBack is cleared.
   */
  private View view2131755238;

  @UiThread
  public InvoiceDeatailActivity_ViewBinding(InvoiceDeatailActivity target) {
    // Needs setContentView done first; lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDeatailActivity_ViewBinding(final InvoiceDeatailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong class in any required lookup throws IllegalStateException naming the
    // field, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The cast only requires a TextView, so the layout may use a TextView subclass at these ids.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_deliverType, "field 'tvDeliverType'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // tvFreight is bound to the view with id tv_deliveryFee, not an id matching its name.
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_deliveryFee, "field 'tvFreight'", TextView.class);
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tvFreightName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDeatailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNumber = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvInvoiceName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvProvince = null;
    target.tvAddress = null;
    target.tvDeliverType = null;
    target.tvPayWay = null;
    target.tvFreight = null;
    target.tvFreightName = null;

    // Detaching the listener releases the activity it captured.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
