// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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
 * Fills ApplyReturnDetailActivity's view fields from its layout. It routes clicks on seven views
 * to onViewClicked(View): back, modify, amend, the three payment checkboxes and submit. unbind
 * reverses all of it.
 */
public class ApplyReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled on the first unbind, so a repeat call can be detected.
   */
  private ApplyReturnDetailActivity target;

  /**
   * These seven fields each keep one clickable view, so unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View view2131755238;

  private View view2131756165;

  private View view2131756149;

  private View view2131756157;

  private View view2131756158;

  private View view2131756159;

  private View view2131756128;

  @UiThread
  public ApplyReturnDetailActivity_ViewBinding(ApplyReturnDetailActivity target) {
    // Looks views up under the decor view, which holds the layout only once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnDetailActivity_ViewBinding(final ApplyReturnDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws IllegalStateException quoting the description, so a
    // layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Every listener here passes the clicked view to the same onViewClicked(View), which has to
    // tell the seven sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.llRevious = Utils.findRequiredViewAsType(source, R.id.ll_revious, "field 'llRevious'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The account, bank and pay-way rows are only looked up, with no listener, so unbind nulls
    // them and detaches nothing.
    target.llOpenBank = Utils.findRequiredViewAsType(source, R.id.ll_openBank, "field 'llOpenBank'", LinearLayout.class);
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_openBank_Name, "field 'tvOpenBankName'", TextView.class);
    target.llAcceptAccount = Utils.findRequiredViewAsType(source, R.id.ll_acceptAccount, "field 'llAcceptAccount'", LinearLayout.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tvAccountName'", TextView.class);
    target.tvAcceptAccount = Utils.findRequiredViewAsType(source, R.id.tv_accept_account, "field 'tvAcceptAccount'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // tvModify and tvAmend both go to the shared handler, so each needs its own id branch there to
    // do anything distinct.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view2131756165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amend, "field 'tvAmend' and method 'onViewClicked'");
    target.tvAmend = Utils.castView(view, R.id.tv_amend, "field 'tvAmend'", TextView.class);
    view2131756149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicketType = Utils.findRequiredViewAsType(source, R.id.tv_ticketType, "field 'tvTicketType'", TextView.class);
    // cb_balance, cb_bank and cb_alipay use click listeners. Each box has already toggled its
    // checked state by the time the handler runs.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131756157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'onViewClicked'");
    target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    view2131756158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view2131756159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAccount, llBank and llAli are plain lookups. Which of them shows is left to the activity's
    // click handling.
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    // The submit text goes to the same handler, so its id must be distinct from the other six
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayManner = Utils.findRequiredViewAsType(source, R.id.ll_pay_manner, "field 'llPayManner'", LinearLayout.class);
    target.etAliCount = Utils.findRequiredViewAsType(source, R.id.et_ali_count, "field 'etAliCount'", EditText.class);
    // llView uses findRequiredView with no cast, so the activity's field only has to be a View.
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReturnDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFeedback = null;
    target.llRevious = null;
    target.tvCode = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvReturnCount = null;
    target.tvNumber = null;
    target.tvType = null;
    target.llOpenBank = null;
    target.tvOpenBankName = null;
    target.llAcceptAccount = null;
    target.tvAccountName = null;
    target.tvAcceptAccount = null;
    target.llPayWay = null;
    target.tvTime = null;
    target.tvMessage = null;
    target.tvAccount = null;
    target.tvState = null;
    target.tvModify = null;
    target.tvAmend = null;
    target.tvTicketType = null;
    target.cbBalance = null;
    target.cbBank = null;
    target.cbAlipay = null;
    target.llAccount = null;
    target.llBank = null;
    target.etBankName = null;
    target.etBankCode = null;
    target.llAli = null;
    target.tvSubmit = null;
    target.llPayManner = null;
    target.etAliCount = null;
    target.llView = null;

    // Listeners are removed through the saved views because the matching activity fields are
    // already null here.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756165.setOnClickListener(null);
    view2131756165 = null;
    view2131756149.setOnClickListener(null);
    view2131756149 = null;
    view2131756157.setOnClickListener(null);
    view2131756157 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
  }
}
