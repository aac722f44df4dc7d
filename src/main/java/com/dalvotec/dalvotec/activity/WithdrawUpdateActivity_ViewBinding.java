// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
import com.dalvotec.dalvotec.weight.MoneyEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WithdrawUpdateActivity_ViewBinding implements Unbinder {
  private WithdrawUpdateActivity target;

  /**
   * Seven stored views, one for each clickable control, let unbind take off each listener; the
   * back arrow is the last one bound.
   */
  private View view2131756579;

  private View view2131756128;

  private View view2131756175;

  private View view2131756158;

  private View view2131756159;

  private View view2131756500;

  private View view2131755238;

  @UiThread
  public WithdrawUpdateActivity_ViewBinding(WithdrawUpdateActivity target) {
    // Takes the decor view as the root, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawUpdateActivity_ViewBinding(final WithdrawUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable control is looked up, cast into the activity's field and given a listener
    // that passes it to one shared onViewClicked, which receives the clicked view and must tell
    // the seven controls apart from it.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
    view2131756579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit is a TextView that takes clicks.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar must be a RelativeLayout in the layout; a different container type makes binding
    // throw.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tvCountBalance and tvMaxBalance are display TextViews with no listener.
    target.tvCountBalance = Utils.findRequiredViewAsType(source, R.id.tv_count_balance, "field 'tvCountBalance'", TextView.class);
    // etWithdrawNumber is bound as the app's own MoneyEditText, so et_withdraw_number must be that
    // class or a subclass; a plain EditText in the layout fails the cast.
    target.etWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.et_withdraw_number, "field 'etWithdrawNumber'", MoneyEditText.class);
    target.tvMaxBalance = Utils.findRequiredViewAsType(source, R.id.tv_max_balance, "field 'tvMaxBalance'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tvSendCode takes clicks like the other controls, and its listener is removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131756175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbBank is a CheckBox with a click listener. A CheckBox toggles before its click listener
    // runs, so onViewClicked sees the new checked state.
    view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'onViewClicked'");
    target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    view2131756158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etBankName, etBankNum and llBank are bound without listeners.
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'etBankNum'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    // cbAlipay follows the same pattern as cbBank: it toggles first and is then reported to
    // onViewClicked.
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
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    // ivFront is an ImageView that takes clicks.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    view2131756500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is bound late, after the form fields, so a missing iv_back still aborts
    // binding after the earlier fields are already set.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etId and etMessage are the last plain EditText lookups.
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawUpdateActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields bound in the constructor are nulled, in the order they were set; a
    // field added to binding needs its line here too.
    target.ivUp = null;
    target.tvSubmit = null;
    target.toolbar = null;
    target.etName = null;
    target.tvCountBalance = null;
    target.etWithdrawNumber = null;
    target.tvMaxBalance = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.cbBank = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.llBank = null;
    target.cbAlipay = null;
    target.etAliCount = null;
    target.llAli = null;
    target.ivFront = null;
    target.ivBack = null;
    target.etId = null;
    target.etMessage = null;

    // The seven listeners are removed through the stored views, because the activity's fields are
    // already null at this point.
    view2131756579.setOnClickListener(null);
    view2131756579 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756175.setOnClickListener(null);
    view2131756175 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756500.setOnClickListener(null);
    view2131756500 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
