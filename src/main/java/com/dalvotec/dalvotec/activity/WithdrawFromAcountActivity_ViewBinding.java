// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class WithdrawFromAcountActivity_ViewBinding implements Unbinder {
  private WithdrawFromAcountActivity target;

  /**
   * These six fields hold the clickable views (back arrow, confirm, delete, container, code button
   * and count field) so that unbind can detach their listeners.
   */
  private View view2131755238;

  private View view2131755476;

  private View view2131756528;

  private View view2131756235;

  private View view2131756375;

  private View view2131756576;

  @UiThread
  public WithdrawFromAcountActivity_ViewBinding(WithdrawFromAcountActivity target) {
    // Convenience constructor rooted at the decor view; it works only once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawFromAcountActivity_ViewBinding(final WithdrawFromAcountActivity target,
      View source) {
    this.target = target;

    View view;
    // Six views follow one pattern: look up by id, cast into the activity's field, store in a view
    // field, and attach a listener that passes the clicked view to the single onViewClicked, which
    // has to tell them apart from that argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney and tvWay are display fields with no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    // tvConfirm is a TextView that takes clicks; its click also arrives at onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131755476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131756528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContainer is a LinearLayout with a click listener, so taps on it that its children do not
    // consume reach onViewClicked with the container as the argument.
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onViewClicked'");
    target.llContainer = Utils.castView(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view2131756235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBank and llAli are bound without listeners.
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    // etName, etPhone and etInput are bound as EditText with no listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // btnCode must be a Button in the layout; otherwise castView throws IllegalStateException
    // naming btnCode.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131756375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCount is an EditText bound with a click listener, so tapping the field also calls
    // onViewClicked with it.
    view = Utils.findRequiredView(source, R.id.et_count, "field 'etCount' and method 'onViewClicked'");
    target.etCount = Utils.castView(view, R.id.et_count, "field 'etCount'", EditText.class);
    view2131756576 = view;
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
    WithdrawFromAcountActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields set in the constructor are nulled here, and the two lists must stay in
    // step, or a field left out keeps its view referenced by the activity.
    target.ivBack = null;
    target.tvMoney = null;
    target.tvWay = null;
    target.tvConfirm = null;
    target.ivDelete = null;
    target.llContainer = null;
    target.llBank = null;
    target.llAli = null;
    target.etName = null;
    target.etPhone = null;
    target.etInput = null;
    target.btnCode = null;
    target.etCount = null;

    // Each listener is removed through its stored view; the listeners hold the activity, so this
    // breaks the reference from the views back to it.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
    view2131756528.setOnClickListener(null);
    view2131756528 = null;
    view2131756235.setOnClickListener(null);
    view2131756235 = null;
    view2131756375.setOnClickListener(null);
    view2131756375 = null;
    view2131756576.setOnClickListener(null);
    view2131756576 = null;
  }
}
