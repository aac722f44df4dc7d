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

public class ApplyReturnAfterSaleServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null on the first unbind, and a second unbind uses that
   * to detect the repeat.
   */
  private ApplyReturnAfterSaleServiceActivity target;

  /**
   * Each of the eight view fields keeps one clickable view, so unbind can remove its listener
   * after the activity's own fields have been nulled.
   */
  private View view2131755238;

  private View view2131756105;

  private View view2131756106;

  private View view2131756107;

  private View view2131756119;

  private View view2131756120;

  private View view2131756124;

  private View view2131756128;

  @UiThread
  public ApplyReturnAfterSaleServiceActivity_ViewBinding(ApplyReturnAfterSaleServiceActivity target) {
    // Looks views up under the decor view. The activity calls ButterKnife.bind(this) right after
    // setContentView in onCreate, so the layout is already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnAfterSaleServiceActivity_ViewBinding(final ApplyReturnAfterSaleServiceActivity target,
      View source) {
    // Binding completes inside onCreate before that method styles tvBalance as the starting tab,
    // so the styling needs tvBalance to be set by this constructor.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if the id is not in
    // the layout. castView throws if the view has the wrong type, so a layout change fails at bind
    // time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // All eight listeners pass the clicked view to onViewClicked(View). Its switch on getId
    // chooses the branch: finish, the checkbox pair, one of the three tab branches, the courier
    // picker or the submit popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuyerApply = Utils.findRequiredViewAsType(source, R.id.tv_buyer_apply, "field 'tvBuyerApply'", TextView.class);
    target.tvSellerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_seller_confirm, "field 'tvSellerConfirm'", TextView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.tvServiceApply = Utils.findRequiredViewAsType(source, R.id.tv_service_apply, "field 'tvServiceApply'", TextView.class);
    target.tvReturnSuccess = Utils.findRequiredViewAsType(source, R.id.tv_return_success, "field 'tvReturnSuccess'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    // tv_balance, tv_ali and tv_bank are the three refund tabs. Each tab's click branch restyles
    // all three and toggles llAliPay and llBankPay, which are bound further down.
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
    // These fields are only looked up, with no listener, so unbind has nothing to detach for them.
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvCouponPay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tvCouponPay'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.cancelApplay = Utils.findRequiredViewAsType(source, R.id.cancel_applay, "field 'cancelApplay'", TextView.class);
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_noPass, "field 'llNoPass'", LinearLayout.class);
    // A CheckBox toggles itself before its click listener runs. The handler then sets both boxes
    // explicitly, and that explicit set is what keeps cb_all and cb_part exclusive.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view2131756119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_part, "field 'cbPart' and method 'onViewClicked'");
    target.cbPart = Utils.castView(view, R.id.cb_part, "field 'cbPart'", CheckBox.class);
    view2131756120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    // A click on ll_logistic opens the courier picker. Its choice is written into tvLogistic,
    // bound just below, so both views must be in the layout.
    view = Utils.findRequiredView(source, R.id.ll_logistic, "field 'llLogistic' and method 'onViewClicked'");
    target.llLogistic = Utils.castView(view, R.id.ll_logistic, "field 'llLogistic'", LinearLayout.class);
    view2131756124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogistic = Utils.findRequiredViewAsType(source, R.id.tv_logistic, "field 'tvLogistic'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // et_content is cast to TextView to match the activity's field type. The cast check passes for
    // any TextView, and that includes an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    // A submit click opens the confirmation popup, which finishes the activity when its button is
    // pressed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // llBankPay and llAliPay are the panels that the ali and bank tab branches show or hide. The
    // balance branch hides both.
    target.llBankPay = Utils.findRequiredViewAsType(source, R.id.ll_bank_pay, "field 'llBankPay'", LinearLayout.class);
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankOwner = Utils.findRequiredViewAsType(source, R.id.et_bank_owner, "field 'etBankOwner'", EditText.class);
    target.etBankArea = Utils.findRequiredViewAsType(source, R.id.et_bank_area, "field 'etBankArea'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", EditText.class);
    target.etAliCount = Utils.findRequiredViewAsType(source, R.id.et_ali_count, "field 'etAliCount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReturnAfterSaleServiceActivity target = this.target;
    // A second unbind throws instead of acting again on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds views after unbind. Code that reads
    // them afterward sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvBuyerApply = null;
    target.tvSellerConfirm = null;
    target.ivProgress = null;
    target.tvServiceApply = null;
    target.tvReturnSuccess = null;
    target.tvCode = null;
    target.tvSellerName = null;
    target.tvReturnReason = null;
    target.tvCount = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvOtherPay = null;
    target.tvBalance = null;
    target.tvAli = null;
    target.tvBank = null;
    target.tvReturnCount = null;
    target.tvCouponPay = null;
    target.tvScore = null;
    target.tvAddress = null;
    target.tvPostcode = null;
    target.tvTelephone = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.llPass = null;
    target.cancelApplay = null;
    target.llNoPass = null;
    target.cbAll = null;
    target.cbPart = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.llLogistic = null;
    target.tvLogistic = null;
    target.etNumber = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.ivPic = null;
    target.llBankPay = null;
    target.llAliPay = null;
    target.etDetailAddress = null;
    target.etBankName = null;
    target.etBankOwner = null;
    target.etBankArea = null;
    target.etBankNumber = null;
    target.etAliName = null;
    target.etAliCount = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled above.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756105.setOnClickListener(null);
    view2131756105 = null;
    view2131756106.setOnClickListener(null);
    view2131756106 = null;
    view2131756107.setOnClickListener(null);
    view2131756107 = null;
    view2131756119.setOnClickListener(null);
    view2131756119 = null;
    view2131756120.setOnClickListener(null);
    view2131756120 = null;
    view2131756124.setOnClickListener(null);
    view2131756124 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
  }
}
