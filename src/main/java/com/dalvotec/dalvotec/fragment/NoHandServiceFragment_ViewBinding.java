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
 * Butter Knife binder for NoHandServiceFragment: it assigns 30 view fields, attaches debouncing
 * listeners to three of them that all call the fragment's onViewClicked, and keeps those three
 * views for unbind.
 */
public class NoHandServiceFragment_ViewBinding implements Unbinder {
  private NoHandServiceFragment target;

  /**
   * This and the next two View fields hold the back, modify and cancel views so unbind can remove
   * their listeners; the names are used as they stand.
   */
  private View view2131755238;

  private View view2131756741;

  private View view2131756740;

  /**
   * Runs on the UI thread against the inflated root; lookups proceed in order, and the first
   * missing or wrongly typed view throws, leaving earlier fields and listeners in place while no
   * binder is returned.
   */
  @UiThread
  public NoHandServiceFragment_ViewBinding(final NoHandServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Back, modify and cancel all forward to one onViewClicked, so the fragment can distinguish
    // them only by the view passed in; the debounce also blocks a second tap that arrives before
    // the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvModifyApply and tvCancleApply are the only TextViews here with a listener; the fragment's
    // field names must match this spelling exactly.
    view = Utils.findRequiredView(source, R.id.tv_modify_apply, "field 'tvModifyApply' and method 'onViewClicked'");
    target.tvModifyApply = Utils.castView(view, R.id.tv_modify_apply, "field 'tvModifyApply'", TextView.class);
    view2131756741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_apply, "field 'tvCancleApply' and method 'onViewClicked'");
    target.tvCancleApply = Utils.castView(view, R.id.tv_cancle_apply, "field 'tvCancleApply'", TextView.class);
    view2131756740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvBuyerApply = Utils.findRequiredViewAsType(source, R.id.tv_buyer_apply, "field 'tvBuyerApply'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCouponPay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tvCouponPay'", TextView.class);
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The two CheckBoxes get no listener from this binder, so it attaches nothing that reacts to
    // their checked state.
    target.cbPart = Utils.findRequiredViewAsType(source, R.id.cb_part, "field 'cbPart'", CheckBox.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    // tvSubmit and tvReset are bound without click listeners, so this binder routes no taps on
    // them to onViewClicked.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // etContent is the only EditText; the binder reads nothing from it and only stores the
    // reference.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The three add images are separate fields with no listeners bound here.
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    target.tvReturnSuccess = Utils.findRequiredViewAsType(source, R.id.tv_return_success, "field 'tvReturnSuccess'", TextView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // llTip is cast to TextView, so the fragment field must be a TextView or a supertype.
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvServiceApply = Utils.findRequiredViewAsType(source, R.id.tv_service_apply, "field 'tvServiceApply'", TextView.class);
    target.tvSellerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_seller_confirm, "field 'tvSellerConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before nulling makes unbind single-use: a repeat call throws instead of
    // reaching the listener holders, which are null after the first run.
    NoHandServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 30 view fields are nulled, so nothing in the fragment points at the destroyed view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvModifyApply = null;
    target.tvCancleApply = null;
    target.ivPic = null;
    target.tvBuyerApply = null;
    target.tvPrice = null;
    target.tvCouponPay = null;
    target.tvOtherPay = null;
    target.tvScore = null;
    target.tvCode = null;
    target.tvCount = null;
    target.cbPart = null;
    target.cbAll = null;
    target.tvReturnCount = null;
    target.tvReturnReason = null;
    target.tvSubmit = null;
    target.tvReset = null;
    target.etContent = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.tvReturnSuccess = null;
    target.ivProgress = null;
    target.llProgress = null;
    target.llTip = null;
    target.llTop = null;
    target.tvType = null;
    target.tvServiceApply = null;
    target.tvSellerConfirm = null;

    // Detaching the three listeners removes the views' references to the fragment held by the
    // anonymous listeners; each holder is cleared only after its listener is removed.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756741.setOnClickListener(null);
    view2131756741 = null;
    view2131756740.setOnClickListener(null);
    view2131756740 = null;
  }
}
