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
 * Binds 67 view fields of the fragment from one view hierarchy. It attaches a debounced click
 * handler to nine of them: ivBack, tvSubmit, ivAdd1, ivAdd2, ivAdd3, tvBalance, tvAli, tvBank and
 * llLogistic. Every handler calls the same onViewClicked with the clicked view. The nine View
 * fields exist so unbind can remove those handlers once target's own fields are null, and only one
 * unbind can succeed.
 */
public class ServiceReviewPassFragment_ViewBinding implements Unbinder {
  private ServiceReviewPassFragment target;

  /**
   * The nine View fields are declared in a different order from the one in which the constructor
   * fills them; view2131756124 comes ahead of view2131756121. unbind follows this declaration
   * order, which has no effect because each removal is independent of the others.
   */
  private View view2131755238;

  private View view2131756128;

  private View view2131756105;

  private View view2131756106;

  private View view2131756107;

  private View view2131756124;

  private View view2131756121;

  private View view2131756122;

  private View view2131756123;

  /**
   * Requires the UI thread. Lookups run top to bottom against source, so all 67 ids must be
   * present with compatible view types. The first failure throws IllegalStateException, which
   * carries the quoted field text. Fields assigned and listeners attached before that point stay,
   * and no binding object is returned to undo them.
   */
  @UiThread
  public ServiceReviewPassFragment_ViewBinding(final ServiceReviewPassFragment target,
      View source) {
    this.target = target;

    View view;
    // Click sources use findRequiredView and then castView instead of one typed lookup, because
    // the untyped View must also be saved in a field of this class. The quoted text names both the
    // field and the method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The anonymous listener captures the final target parameter rather than reading this.target,
    // so it still reaches the fragment after unbind clears this.target; that is why unbind also
    // clears every listener. Debouncing drops a click that arrives before the re-enable posted
    // after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvReturnCount is requested as a TextView here, whereas RefundUpdateInfoFragment_ViewBinding
    // requests the same id name as EditText. Each class checks the view against its own fragment's
    // field and layout.
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvReturnSuccess = Utils.findRequiredViewAsType(source, R.id.tv_return_success, "field 'tvReturnSuccess'", TextView.class);
    target.tvSellerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_seller_confirm, "field 'tvSellerConfirm'", TextView.class);
    target.tvBuyerApply = Utils.findRequiredViewAsType(source, R.id.tv_buyer_apply, "field 'tvBuyerApply'", TextView.class);
    target.tvServiceApply = Utils.findRequiredViewAsType(source, R.id.tv_service_apply, "field 'tvServiceApply'", TextView.class);
    // tvSellerName through tvPostcode are TextView lookups; etDetailAddress right after them is
    // the only EditText in that run.
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // cbAll and cbPart are plain CheckBox fields; this class wires no check-change listener to
    // them.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbPart = Utils.findRequiredViewAsType(source, R.id.cb_part, "field 'cbPart'", CheckBox.class);
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    target.tvCouponPay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tvCouponPay'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    // etNumber, etRemmber and the bank and Ali fields below are EditText lookups, so the views
    // with those ids must be EditText or a subclass.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etRemmber = Utils.findRequiredViewAsType(source, R.id.et_remmber, "field 'etRemmber'", EditText.class);
    // etContent is requested only as TextView, so an EditText or any other TextView subclass at
    // et_content passes the type check.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", LinearLayout.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etBankArea = Utils.findRequiredViewAsType(source, R.id.et_bank_area, "field 'etBankArea'", EditText.class);
    target.etBankOwner = Utils.findRequiredViewAsType(source, R.id.et_bank_owner, "field 'etBankOwner'", EditText.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", EditText.class);
    target.etAliCount = Utils.findRequiredViewAsType(source, R.id.et_ali_count, "field 'etAliCount'", EditText.class);
    // tvSubmit comes after the bank and Ali EditTexts but is simply another click source routed to
    // onViewClicked. The order of lookups only decides which failure gets reported first.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAdd1, ivAdd2 and ivAdd3 are each bound as ImageView and each gets its own listener. Three
    // separate views can trigger onViewClicked, and they are distinguishable there only by p0.
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view2131756121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view2131756122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onViewClicked'");
    target.ivAdd3 = Utils.castView(view, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    view2131756123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInfo sits between the ivAdd click sources and the tvBalance one, but it is bound as a
    // plain LinearLayout with no listener.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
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
    // llBalance, llAliPay and llBankPay are bound without listeners, while tvBalance, tvAli and
    // tvBank just above each carry one.
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    target.llBankPay = Utils.findRequiredViewAsType(source, R.id.ll_bank_pay, "field 'llBankPay'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    // llLogistic is the only LinearLayout in this class that gets a click listener. It is stored
    // in view2131756124 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_logistic, "field 'llLogistic' and method 'onViewClicked'");
    target.llLogistic = Utils.castView(view, R.id.ll_logistic, "field 'llLogistic'", LinearLayout.class);
    view2131756124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from tvLogistic down to tvInputLogistics are plain typed lookups. Removing any of
    // these ids from the layout makes construction throw, so the layout and this list must change
    // together.
    target.tvLogistic = Utils.findRequiredViewAsType(source, R.id.tv_logistic, "field 'tvLogistic'", TextView.class);
    target.llEleCode = Utils.findRequiredViewAsType(source, R.id.ll_eleCode, "field 'llEleCode'", LinearLayout.class);
    target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    target.llOddNumber = Utils.findRequiredViewAsType(source, R.id.ll_oddNumber, "field 'llOddNumber'", LinearLayout.class);
    target.llRemmber = Utils.findRequiredViewAsType(source, R.id.ll_remmber, "field 'llRemmber'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llPostcode = Utils.findRequiredViewAsType(source, R.id.ll_postcode, "field 'llPostcode'", LinearLayout.class);
    target.llLandLine = Utils.findRequiredViewAsType(source, R.id.ll_landLine, "field 'llLandLine'", LinearLayout.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.llMerchantPhone = Utils.findRequiredViewAsType(source, R.id.ll_merchantPhone, "field 'llMerchantPhone'", LinearLayout.class);
    target.llMerchantName = Utils.findRequiredViewAsType(source, R.id.ll_merchantName, "field 'llMerchantName'", LinearLayout.class);
    target.llInputAccount = Utils.findRequiredViewAsType(source, R.id.ll_inputAccount, "field 'llInputAccount'", LinearLayout.class);
    target.llAddressDetails = Utils.findRequiredViewAsType(source, R.id.ll_addressDetails, "field 'llAddressDetails'", LinearLayout.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.llBusinessInfo = Utils.findRequiredViewAsType(source, R.id.ll_businessInfo, "field 'llBusinessInfo'", LinearLayout.class);
    target.tvMerchantMsg = Utils.findRequiredViewAsType(source, R.id.tv_merchant_msg, "field 'tvMerchantMsg'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.tvInputLogistics = Utils.findRequiredViewAsType(source, R.id.tv_input_logistics, "field 'tvInputLogistics'", TextView.class);
  }

  /**
   * Copies this.target to a local and clears it first, so a second call throws
   * IllegalStateException before anything else runs. The 67 fields are then nulled, and the nine
   * listeners are removed through the views this object kept.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceReviewPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivProgress = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvReturnCount = null;
    target.tvReturnSuccess = null;
    target.tvSellerConfirm = null;
    target.tvBuyerApply = null;
    target.tvServiceApply = null;
    target.tvSellerName = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvTelephone = null;
    target.tvAddress = null;
    target.tvPostcode = null;
    target.etDetailAddress = null;
    target.tvCode = null;
    target.cbAll = null;
    target.cbPart = null;
    target.tvOtherPay = null;
    target.tvCouponPay = null;
    target.tvScore = null;
    target.tvReturnReason = null;
    target.etNumber = null;
    target.etRemmber = null;
    target.etContent = null;
    target.bankName = null;
    target.etBankName = null;
    target.etBankNumber = null;
    target.etBankArea = null;
    target.etBankOwner = null;
    target.etAliName = null;
    target.etAliCount = null;
    target.tvSubmit = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.llInfo = null;
    target.tvBalance = null;
    target.tvAli = null;
    target.tvBank = null;
    target.llBalance = null;
    target.llAliPay = null;
    target.llBankPay = null;
    target.tvPayType = null;
    target.llLogistic = null;
    target.tvLogistic = null;
    target.llEleCode = null;
    target.llMerchant = null;
    target.llOddNumber = null;
    target.llRemmber = null;
    target.llAddress = null;
    target.llPostcode = null;
    target.llLandLine = null;
    target.llUserName = null;
    target.llMerchantPhone = null;
    target.llMerchantName = null;
    target.llInputAccount = null;
    target.llAddressDetails = null;
    target.llPass = null;
    target.llBusinessInfo = null;
    target.tvMerchantMsg = null;
    target.tvMoneyTip = null;
    target.tvInputLogistics = null;

    // Each kept view loses its listener and then its own reference. After unbind, neither the
    // fragment's fields nor this object point at any view, and no view keeps a listener that holds
    // target.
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
    view2131756124.setOnClickListener(null);
    view2131756124 = null;
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131756122.setOnClickListener(null);
    view2131756122 = null;
    view2131756123.setOnClickListener(null);
    view2131756123 = null;
  }
}
