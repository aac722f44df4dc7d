// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns 32 view fields of the fragment from its layout and attaches debounced click handling to
 * two of them, ivBack and tvCancleApply. Both handlers call onViewClicked. unbind nulls every
 * field and then detaches both handlers, and it can succeed only once.
 */
public class RefundSellerPassFragment_ViewBinding implements Unbinder {
  private RefundSellerPassFragment target;

  /**
   * Kept so unbind can still reach the ivBack view to detach its listener after target.ivBack has
   * already been nulled.
   */
  private View view2131755238;

  /**
   * Holds the tvCancleApply view for the same reason. The anonymous listener captures target, so
   * it has to be removed in unbind or clicks could still reach a fragment whose fields are null.
   */
  private View view2131756740;

  /**
   * target is final because the anonymous listeners capture it. Every lookup runs against source
   * in order, so all 32 ids must exist there with compatible types. The first failure throws
   * IllegalStateException; fields and listeners set before it stay assigned, and no binding object
   * is returned.
   */
  @UiThread
  public RefundSellerPassFragment_ViewBinding(final RefundSellerPassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView splits the lookup. The untyped View is kept for later
    // listener removal, while the field still receives a typed ImageView. The quoted text names
    // both the field and the method for the error report.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener ignores a click that arrives before the re-enable step posted after
    // the previous click has run. A fast double tap on back therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers call the same method and pass the clicked view. p0 is the only thing that
        // distinguishes ivBack from tvCancleApply inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuyerApply = Utils.findRequiredViewAsType(source, R.id.tv_buyer_apply, "field 'tvBuyerApply'", TextView.class);
    target.tvServiceApply = Utils.findRequiredViewAsType(source, R.id.tv_service_apply, "field 'tvServiceApply'", TextView.class);
    target.tvSellerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_seller_confirm, "field 'tvSellerConfirm'", TextView.class);
    target.tvReturnSuccess = Utils.findRequiredViewAsType(source, R.id.tv_return_success, "field 'tvReturnSuccess'", TextView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTipRight = Utils.findRequiredViewAsType(source, R.id.tv_tip_right, "field 'tvTipRight'", TextView.class);
    // tvCancleApply gets the same two-step lookup as ivBack because it is both a field and a click
    // source. tvModifyApply just below is bound as a field only, with no listener from this class.
    view = Utils.findRequiredView(source, R.id.tv_cancle_apply, "field 'tvCancleApply' and method 'onViewClicked'");
    target.tvCancleApply = Utils.castView(view, R.id.tv_cancle_apply, "field 'tvCancleApply'", TextView.class);
    view2131756740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyApply = Utils.findRequiredViewAsType(source, R.id.tv_modify_apply, "field 'tvModifyApply'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tvReturnType'", TextView.class);
    // cbAll and cbPart are bound as plain CheckBox fields. This class attaches no check-change
    // listener to either.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbPart = Utils.findRequiredViewAsType(source, R.id.cb_part, "field 'cbPart'", CheckBox.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTipOne = Utils.findRequiredViewAsType(source, R.id.tv_tip_one, "field 'tvTipOne'", TextView.class);
    target.tvTipSecond = Utils.findRequiredViewAsType(source, R.id.tv_tip_second, "field 'tvTipSecond'", TextView.class);
    target.tvTipThree = Utils.findRequiredViewAsType(source, R.id.tv_tip_three, "field 'tvTipThree'", TextView.class);
    target.tvTipThree1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_three1, "field 'tvTipThree1'", TextView.class);
    target.tvTipFour = Utils.findRequiredViewAsType(source, R.id.tv_tip_four, "field 'tvTipFour'", TextView.class);
    target.tvCouponPay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tvCouponPay'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
  }

  /**
   * Reads this.target into a local and clears it before any other work, so a repeated call throws
   * instead of nulling fields twice. The 32 fields are nulled next, then the two listeners are
   * detached through the views this object kept.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundSellerPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBuyerApply = null;
    target.tvServiceApply = null;
    target.tvSellerConfirm = null;
    target.tvReturnSuccess = null;
    target.ivProgress = null;
    target.tvTip = null;
    target.tvTipRight = null;
    target.tvCancleApply = null;
    target.tvModifyApply = null;
    target.tvCode = null;
    target.tvReset = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvReturnReason = null;
    target.tvReturnType = null;
    target.cbAll = null;
    target.cbPart = null;
    target.tvReturnCount = null;
    target.ivAdd1 = null;
    target.etContent = null;
    target.tvTipOne = null;
    target.tvTipSecond = null;
    target.tvTipThree = null;
    target.tvTipThree1 = null;
    target.tvTipFour = null;
    target.tvCouponPay = null;
    target.tvScore = null;
    target.tvType = null;
    target.tvOtherPay = null;

    // The detach goes through view2131755238 rather than target.ivBack because that field was
    // nulled above. Setting the listener to null drops the anonymous object that holds the
    // fragment.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756740.setOnClickListener(null);
    view2131756740 = null;
  }
}
