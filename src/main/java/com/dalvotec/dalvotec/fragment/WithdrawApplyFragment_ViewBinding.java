// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.weight.MoneyEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of WithdrawApplyFragment and routes the clicks of four of them to its single
 * onViewClicked method; unbind undoes both.
 */
public class WithdrawApplyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private WithdrawApplyFragment target;

  /**
   * Each of these four fields holds one view that got a click listener, so that unbind can detach
   * the listener again.
   */
  private View view2131756175;

  private View view2131756158;

  private View view2131756159;

  private View view2131756128;

  /**
   * Fills the fragment's fields from the inflated layout source. A missing id, or a view of
   * another type, throws at once rather than leaving a field null.
   */
  @UiThread
  public WithdrawApplyFragment_ViewBinding(final WithdrawApplyFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.et_withdraw_number, "field 'etWithdrawNumber'", MoneyEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is looked up and then cast in two steps, because the uncast view is also kept in a
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131756175 = view;
    // The debouncing listener lets only one click through until the main thread has handled it, so
    // a double tap makes only one call. The send-code, bank, Alipay and submit views all call the
    // same onViewClicked, which must tell them apart by the id of p0.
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
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'etBankNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view2131756159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAliCount = Utils.findRequiredViewAsType(source, R.id.et_ali_count, "field 'etAliCount'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvCountBalance = Utils.findRequiredViewAsType(source, R.id.tv_count_balance, "field 'tvCountBalance'", TextView.class);
    target.tvMaxBalance = Utils.findRequiredViewAsType(source, R.id.tv_max_balance, "field 'tvMaxBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
  }

  /**
   * Clears every bound field and detaches the click listeners. It must be called only once, after
   * the fragment's view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawApplyFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etWithdrawNumber = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.cbBank = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.cbAlipay = null;
    target.etAliCount = null;
    target.etMessage = null;
    target.tvCountBalance = null;
    target.tvMaxBalance = null;
    target.tvSubmit = null;
    target.llAli = null;
    target.llBank = null;

    // Removing the listeners stops these views from keeping the fragment alive through the
    // anonymous listeners that refer to it.
    view2131756175.setOnClickListener(null);
    view2131756175 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
  }
}
