// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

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
 * Binds 47 view fields of the fragment and attaches one debounced click handler each to ivBack,
 * tvSubmit, tvBalance, tvAli and tvBank. All five handlers call onViewClicked with the clicked
 * view. The five View fields declared below mirror those click sources so unbind can remove the
 * handlers after the fragment's own fields are nulled.
 */
public class RefundUpdateInfoFragment_ViewBinding implements Unbinder {
  private RefundUpdateInfoFragment target;

  /**
   * Each of these five fields is written once in the constructor and read only by unbind. They are
   * independent of target, so nulling target's fields does not lose the reference needed to detach
   * a listener.
   */
  private View view2131755238;

  private View view2131756128;

  private View view2131756105;

  private View view2131756106;

  private View view2131756107;

  /**
   * Must run on the UI thread. Lookups run top to bottom against source. The first missing id or
   * wrong-typed view throws IllegalStateException; fields assigned and listeners attached before
   * that point stay in place, and no object exists to unbind them.
   */
  @UiThread
  public RefundUpdateInfoFragment_ViewBinding(final RefundUpdateInfoFragment target, View source) {
    this.target = target;

    View view;
    // The untyped result stays in the local view so the same object can be cast into target.ivBack
    // and also stored in view2131755238 for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The listener captures the final target parameter, not this.target. It keeps calling into the
    // fragment, and keeps the fragment reachable from the view, until unbind sets the listener to
    // null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.tvCancleApply = Utils.findRequiredViewAsType(source, R.id.tv_cancle_apply, "field 'tvCancleApply'", TextView.class);
    target.tvServiceApply = Utils.findRequiredViewAsType(source, R.id.tv_service_apply, "field 'tvServiceApply'", TextView.class);
    target.tvSellerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_seller_confirm, "field 'tvSellerConfirm'", TextView.class);
    target.tvBuyerApply = Utils.findRequiredViewAsType(source, R.id.tv_buyer_apply, "field 'tvBuyerApply'", TextView.class);
    target.tvReturnSuccess = Utils.findRequiredViewAsType(source, R.id.tv_return_success, "field 'tvReturnSuccess'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tvPlus and tvMinus are bound here as fields only. This class attaches no click handler to
    // them.
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    // tvReturnCount is requested as EditText. The view with id tv_return_count must therefore be
    // an EditText or a subclass, and the fragment's field type must accept one; a plain TextView
    // there would fail the type check and throw.
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", EditText.class);
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCouponPay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tvCouponPay'", TextView.class);
    // This lookup uses R.id.tv_returnType, which is a different id from tv_return_type. The layout
    // must carry this exact id for tvReturnType to bind.
    target.tvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_returnType, "field 'tvReturnType'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // tvSubmit is the second click source. Its handler only forwards to onViewClicked, so what a
    // submit click does is decided there from p0.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbPart = Utils.findRequiredViewAsType(source, R.id.cb_part, "field 'cbPart'", CheckBox.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // tvBalance, tvAli and tvBank each get their own field, kept view and listener. All three
    // forward to the same onViewClicked, which can tell them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view2131756105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    view2131756106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view2131756107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LinearLayouts and EditTexts from here to the end are plain typed lookups with no
    // listener. Each one is still required, so dropping any of these ids from the layout makes
    // construction throw.
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.llInputAccount = Utils.findRequiredViewAsType(source, R.id.ll_inputAccount, "field 'llInputAccount'", LinearLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", LinearLayout.class);
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    target.llBankPay = Utils.findRequiredViewAsType(source, R.id.ll_bank_pay, "field 'llBankPay'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", EditText.class);
    target.etAliCount = Utils.findRequiredViewAsType(source, R.id.et_ali_count, "field 'etAliCount'", EditText.class);
    target.etBankArea = Utils.findRequiredViewAsType(source, R.id.et_bank_area, "field 'etBankArea'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etBankOwner = Utils.findRequiredViewAsType(source, R.id.et_bank_owner, "field 'etBankOwner'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
  }

  /**
   * Nulls all 47 target fields, then detaches the five listeners through the kept views. A second
   * call throws IllegalStateException because this.target is already null, and that check runs
   * before any field or view is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundUpdateInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivProgress = null;
    target.tvCancleApply = null;
    target.tvServiceApply = null;
    target.tvSellerConfirm = null;
    target.tvBuyerApply = null;
    target.tvReturnSuccess = null;
    target.tvCode = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvCount = null;
    target.tvPlus = null;
    target.tvMinus = null;
    target.tvReturnCount = null;
    target.tvOtherPay = null;
    target.tvScore = null;
    target.tvCouponPay = null;
    target.tvReturnType = null;
    target.tvReturnReason = null;
    target.etContent = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.cbAll = null;
    target.cbPart = null;
    target.ivChoose = null;
    target.tvShow = null;
    target.tvBalance = null;
    target.tvAli = null;
    target.tvBank = null;
    target.llBalance = null;
    target.llUserName = null;
    target.llInputAccount = null;
    target.bankName = null;
    target.llAliPay = null;
    target.llBankPay = null;
    target.tvPayType = null;
    target.etAliName = null;
    target.etAliCount = null;
    target.etBankArea = null;
    target.etBankNumber = null;
    target.etBankOwner = null;
    target.etBankName = null;

    // These calls come after the target fields are nulled, which works only because the views are
    // reached through this object's own fields. Each kept field is then nulled, so the binding
    // holds no view either.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756105.setOnClickListener(null);
    view2131756105 = null;
    view2131756106.setOnClickListener(null);
    view2131756106 = null;
    view2131756107.setOnClickListener(null);
    view2131756107 = null;
  }
}
