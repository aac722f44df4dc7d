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
 * Binds the confirmation-order screen's views into fields of the activity and routes clicks on
 * three views — back, submit and the other-pay-method row — to onViewClicked; unbind() reverses
 * the binding.
 */
public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  private ConfirmationOrderActivity target;

  /**
   * These three fields hold the only views that receive listeners in this class, so unbind() can
   * reach them after it has cleared the activity's fields.
   */
  private View view2131755238;

  private View view2131756128;

  private View view2131756341;

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    // Resolves every id below against the decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(final ConfirmationOrderActivity target,
      View source) {
    // Assigning target before any lookup means a failed lookup leaves target non-null. A later
    // unbind() then reaches the stored view fields, which may be unassigned at that point.
    this.target = target;

    View view;
    // The back view is resolved as a plain View first, so the same object can be cast for the
    // field, stored, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As in the other bindings, the submit click is debounced: a repeat tap before the posted
    // reset runs is dropped instead of reaching onViewClicked again.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers from here to llPay are looked up with their type in one step and get no
    // listener, so showing or hiding them is left to the activity.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    target.llEleCode = Utils.findRequiredViewAsType(source, R.id.ll_eleCode, "field 'llEleCode'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // This is the only clickable container here. Its click, like the back and submit clicks,
    // reaches onViewClicked with the view itself as the argument.
    view = Utils.findRequiredView(source, R.id.ll_other_payMethod, "field 'llOtherPayMethod' and method 'onViewClicked'");
    target.llOtherPayMethod = Utils.castView(view, R.id.ll_other_payMethod, "field 'llOtherPayMethod'", LinearLayout.class);
    view2131756341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end the constructor binds only fields: edit texts for receiver and company
    // details, and text and image views for the order summary.
    target.llOtherPay = Utils.findRequiredViewAsType(source, R.id.ll_other_pay, "field 'llOtherPay'", LinearLayout.class);
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.etReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'etReceiverAddress'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyReceiver = Utils.findRequiredViewAsType(source, R.id.et_company_receiver, "field 'etCompanyReceiver'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_placeOrderTime, "field 'tvPlaceOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvCompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tvCompanyContent'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // Last assignment; reaching this line means every required id in the layout was found with a
    // compatible class.
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the constructor-side reference be cleared first, so the null check
    // rejects any repeated unbind().
    ConfirmationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all forty view fields on the activity, so it no longer holds the inflated views after
    // unbinding.
    target.ivBack = null;
    target.tvSubmit = null;
    target.llOther = null;
    target.llParent = null;
    target.llPersonal = null;
    target.llCompany = null;
    target.llSelf = null;
    target.llEleCode = null;
    target.llPay = null;
    target.llOtherPayMethod = null;
    target.llOtherPay = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.etReceiverAddress = null;
    target.etCompanyName = null;
    target.etCompanyCode = null;
    target.etCompanyAddress = null;
    target.etBankName = null;
    target.etCompanyPhone = null;
    target.etCompanyReceiver = null;
    target.etMessage = null;
    target.tvGoodName = null;
    target.tvContent = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvCountNumber = null;
    target.tvCountPrice = null;
    target.tvOrderNum = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCreateTime = null;
    target.tvPlaceOrderTime = null;
    target.tvPayTime = null;
    target.tvCompanyContent = null;
    target.tvTotalAmount = null;
    target.tvPayWay = null;

    // Detaching the three listeners removes the last links from the views back to the activity,
    // since each listener captured target.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756341.setOnClickListener(null);
    view2131756341 = null;
  }
}
