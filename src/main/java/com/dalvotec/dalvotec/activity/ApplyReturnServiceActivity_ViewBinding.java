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
 * Looks up each widget of the return-request screen under a root view, stores it in the matching
 * field of ApplyReturnServiceActivity, and routes clicks on seven of them to the activity's single
 * onViewClicked(View) handler. The constructor does all lookups and wiring in one pass, so the
 * layout must already be inflated when it runs. The activity fields and the seven View fields here
 * are shared state that unbind later clears, and unbind may be called only once per binding.
 */
public class ApplyReturnServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null value is what marks the bindings
   * as already cleared.
   */
  private ApplyReturnServiceActivity target;

  /**
   * Keeps the back-button view so unbind can detach its click listener; the other six View fields
   * below do the same for the other clickable widgets.
   */
  private View view2131755238;

  private View view2131756128;

  private View view2131756166;

  private View view2131756175;

  private View view2131756157;

  private View view2131756159;

  private View view2131756158;

  @UiThread
  public ApplyReturnServiceActivity_ViewBinding(ApplyReturnServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnServiceActivity_ViewBinding(final ApplyReturnServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable widgets are fetched as a plain View first, so the same object can both fill the
    // typed field and be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been re-enabled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget passes itself here, so the shared handler has to tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that are never clicked are looked up and cast in one call and are not kept anywhere
    // but the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvDamages = Utils.findRequiredViewAsType(source, R.id.tv_damages, "field 'tvDamages'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view2131756166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131756175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
    target.edBanNum = Utils.findRequiredViewAsType(source, R.id.ed_banNum, "field 'edBanNum'", EditText.class);
    target.tvTicketType = Utils.findRequiredViewAsType(source, R.id.tv_ticketType, "field 'tvTicketType'", TextView.class);
    target.tvActualDamages = Utils.findRequiredViewAsType(source, R.id.tv_actualDamage, "field 'tvActualDamages'", TextView.class);
    // A CheckBox toggles its checked state before its click listener runs, so the handler already
    // sees the new state of cbBalance, cbAlipay or cbBank.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131756157 = view;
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
    view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'onViewClicked'");
    target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    view2131756158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.edReceiveName = Utils.findRequiredViewAsType(source, R.id.ed_receiveName, "field 'edReceiveName'", EditText.class);
    target.aliAccount = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'aliAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  /**
   * Clears target first, then nulls every bound field, then detaches the seven listeners; a second
   * call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyReturnServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvCode = null;
    target.ivPic = null;
    target.tvDamages = null;
    target.tvType = null;
    target.tvRecord = null;
    target.etMessage = null;
    target.etPhone = null;
    target.tvSendCode = null;
    target.etBankName = null;
    target.edBanNum = null;
    target.tvTicketType = null;
    target.tvActualDamages = null;
    target.cbBalance = null;
    target.cbAlipay = null;
    target.cbBank = null;
    target.llBank = null;
    target.llAli = null;
    target.edReceiveName = null;
    target.aliAccount = null;
    target.etCode = null;

    // Removing the listeners also drops the anonymous listeners that hold the captured activity,
    // so these views no longer keep it reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756166.setOnClickListener(null);
    view2131756166 = null;
    view2131756175.setOnClickListener(null);
    view2131756175 = null;
    view2131756157.setOnClickListener(null);
    view2131756157 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
  }
}
