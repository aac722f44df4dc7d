// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * Fills 25 view fields of PresellCouponReturnActivity and registers seven click sources. Every one
 * of them calls onViewClicked(View), so that handler must tell the clicks apart by the view it
 * receives.
 */
public class PresellCouponReturnActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it and throws if it is already null, so each binding can be
   * released once.
   */
  private PresellCouponReturnActivity target;

  /**
   * The seven stored views below exist only so unbind can remove their listeners; none of them is
   * read anywhere else.
   */
  private View view2131756128;

  private View view2131756157;

  private View view2131756158;

  private View view2131756159;

  private View view2131756375;

  private View view2131755238;

  /**
   * The record view gets a listener but has no field on the activity, so this reference is the
   * only one the binding keeps.
   */
  private View view2131756166;

  @UiThread
  public PresellCouponReturnActivity_ViewBinding(PresellCouponReturnActivity target) {
    // Using the decor view as the root requires setContentView to have run first, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresellCouponReturnActivity_ViewBinding(final PresellCouponReturnActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in source order. The first missing or mistyped view aborts the constructor with
    // IllegalStateException, and fields assigned before it stay set on the activity.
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_penalty, "field 'tvPenalty'", TextView.class);
    // A CheckBox toggles its checked state before it calls its click listener, so the state flips
    // even when the debouncer drops the handler call for a fast second tap.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131756157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the balance checkbox: the field and the click share one view, so the stored
    // reference and the activity field are the same object.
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
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // castView checks the type against Button, so the layout element must be a Button or a
    // subclass, or binding throws naming this field.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131756375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAliCount = Utils.findRequiredViewAsType(source, R.id.et_ali_count, "field 'etAliCount'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    // The back image routes to the same onViewClicked(View) as the form controls, unlike other
    // screens that use a no-argument back handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view feeds no field.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view2131756166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PresellCouponReturnActivity target = this.target;
    // A second call throws before anything is touched, since the listener view fields would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any later use of the views by the activity sees null, so activity
    // code that runs after unbind must check first.
    target.tvTitle = null;
    target.tvSubmit = null;
    target.etName = null;
    target.etInput = null;
    target.etCode = null;
    target.etMessage = null;
    target.tvCode = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvType = null;
    target.tvPenalty = null;
    target.cbBalance = null;
    target.cbBank = null;
    target.cbAlipay = null;
    target.llAli = null;
    target.llBank = null;
    target.tvReturnCount = null;
    target.tvCouponType = null;
    target.tvTip = null;
    target.btnCode = null;
    target.etAliCount = null;
    target.etBankCode = null;
    target.etBankName = null;
    target.ivBack = null;

    // Detaching each listener breaks the link from view to anonymous listener to activity, and
    // nulling the field drops the binding's own hold on the view.
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756157.setOnClickListener(null);
    view2131756157 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756375.setOnClickListener(null);
    view2131756375 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    // The record view is detached here too, even though the activity never held it.
    view2131756166.setOnClickListener(null);
    view2131756166 = null;
  }
}
