// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Connects the views of an OrderDetailsActivity layout to the activity's fields, and routes taps
 * on the back image to its onViewClicked. unbind undoes both, and can run only once for each
 * binding.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind uses that
   * null to reject a second call.
   */
  private OrderDetailsActivity target;

  /**
   * Holds the iv_back view so unbind can detach its click listener. The activity's own ivBack
   * field is nulled before that step, so this field is the only way back to the view.
   */
  private View view2131755238;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup below fails and throws.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each required view under source by id, casts it to the field's declared type and
   * stores it in the activity. Butter Knife's Utils throw IllegalStateException, naming the field,
   * when a view is missing or has the wrong type. So a layout that drops or retypes any of these
   * ids fails at bind time, not later with a null field.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message. iv_back is both a field and a click
    // source, so it is found once, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // DebouncingOnClickListener ignores taps on any debounced view until the main thread has run
    // the runnable it posts after the first tap. A quick double tap on back therefore calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the activity's single handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views that only show data are found and cast in one call, with no listener attached.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // rlAcceptInfo is cast to LinearLayout, following the field's declared type rather than its
    // prefix. The element with this id must therefore be a LinearLayout or a subclass of it.
    target.rlAcceptInfo = Utils.findRequiredViewAsType(source, R.id.rl_acceptInfo, "field 'rlAcceptInfo'", LinearLayout.class);
    target.llProve = Utils.findRequiredViewAsType(source, R.id.ll_prove, "field 'llProve'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // llView, viewOrder and viewInvoice are taken with findRequiredView and not cast. Any widget
    // type is accepted for these ids, as long as the view exists.
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_deliverType, "field 'tvDeliverType'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceRaised = Utils.findRequiredViewAsType(source, R.id.tv_invoiceRaised, "field 'tvInvoiceRaised'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvTaxPayerCode = Utils.findRequiredViewAsType(source, R.id.tv_taxPayerCode, "field 'tvTaxPayerCode'", TextView.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_openBank, "field 'tvOpenBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoiceStatus, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoiceContent, "field 'tvInvoiceContent'", TextView.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_acceptName, "field 'tvAcceptName'", TextView.class);
    target.tvAcceptPhone = Utils.findRequiredViewAsType(source, R.id.tv_acceptPhone, "field 'tvAcceptPhone'", TextView.class);
    target.tvAcceptAddress = Utils.findRequiredViewAsType(source, R.id.tv_acceptAddress, "field 'tvAcceptAddress'", TextView.class);
    target.llEleCode = Utils.findRequiredViewAsType(source, R.id.ll_eleCode, "field 'llEleCode'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.viewOrder = Utils.findRequiredView(source, R.id.view_order, "field 'viewOrder'");
    target.viewInvoice = Utils.findRequiredView(source, R.id.view_invoice, "field 'viewInvoice'");
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_orderCount, "field 'tvOrderCount'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvRedPack = Utils.findRequiredViewAsType(source, R.id.tv_red_pack, "field 'tvRedPack'", TextView.class);
    target.tvScoreDeduction = Utils.findRequiredViewAsType(source, R.id.tv_score_deduction, "field 'tvScoreDeduction'", TextView.class);
    target.tvCouple = Utils.findRequiredViewAsType(source, R.id.tv_couple, "field 'tvCouple'", TextView.class);
    target.llAd1 = Utils.findRequiredViewAsType(source, R.id.ll_ad1, "field 'llAd1'", LinearLayout.class);
    target.llAd2 = Utils.findRequiredViewAsType(source, R.id.ll_ad2, "field 'llAd2'", LinearLayout.class);
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    target.llOrderContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_container, "field 'llOrderContainer'", LinearLayout.class);
    target.llInvoiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_invoice_container, "field 'llInvoiceContainer'", LinearLayout.class);
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be cleared before the views are released.
    OrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbinding.
    // Activity code that touches these fields afterwards gets a NullPointerException.
    target.ivBack = null;
    target.rlBottom = null;
    target.llTitle = null;
    target.tvType = null;
    target.ivAddress = null;
    target.tvTime = null;
    target.tvAccept = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvCode = null;
    target.rlAcceptInfo = null;
    target.llProve = null;
    target.ivIcon = null;
    target.llView = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDeliverType = null;
    target.ivPic = null;
    target.tvInvoiceType = null;
    target.tvInvoiceRaised = null;
    target.tvCompanyName = null;
    target.tvTaxPayerCode = null;
    target.tvOpenBank = null;
    target.tvBankAccount = null;
    target.tvInvoiceStatus = null;
    target.tvInvoiceContent = null;
    target.tvAcceptName = null;
    target.tvAcceptPhone = null;
    target.tvAcceptAddress = null;
    target.llEleCode = null;
    target.tvNumber = null;
    target.viewOrder = null;
    target.viewInvoice = null;
    target.tvCountPrice = null;
    target.tvOrderCount = null;
    target.tvOrderNum = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvOrderTime = null;
    target.tvGoodPrice = null;
    target.tvRedPack = null;
    target.tvScoreDeduction = null;
    target.tvCouple = null;
    target.llAd1 = null;
    target.llAd2 = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.llOrderContainer = null;
    target.llInvoiceContainer = null;
    target.tvCountNumber = null;

    // The anonymous listener captures target. Detaching it keeps a view that outlives the activity
    // from holding the activity reachable.
    view2131755238.setOnClickListener(null);
    // Drops this binding's own reference to the view once the listener is gone.
    view2131755238 = null;
  }
}
