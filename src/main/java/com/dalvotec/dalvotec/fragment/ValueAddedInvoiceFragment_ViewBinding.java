// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ValueAddedInvoiceFragment to its inflated layout. The constructor finds every required
 * view in source, assigns it to the fragment's fields and attaches click listeners to six of them.
 * All six forward to the fragment's single onViewClicked method. Each clickable view is also kept
 * in a field of this binding. unbind uses those fields to detach the listeners after clearing the
 * fragment's fields. Calls must follow the order constructor then unbind, and unbind can run only
 * once, since a second call throws.
 */
public class ValueAddedInvoiceFragment_ViewBinding implements Unbinder {
  private ValueAddedInvoiceFragment target;

  /**
   * This and the other view fields below hold the clickable views themselves. unbind can still
   * reach them to remove their listeners after it has nulled the matching fields on target.
   */
  private View view2131755277;

  private View view2131755278;

  private View view2131755280;

  private View view2131756128;

  private View view2131756121;

  private View view2131756122;

  /**
   * target is final because each anonymous listener below captures it, so the listeners call into
   * this fragment instance for as long as they stay attached.
   */
  @UiThread
  public ValueAddedInvoiceFragment_ViewBinding(final ValueAddedInvoiceFragment target,
      View source) {
    this.target = target;

    // view is reused for each clickable view. It is first found as a plain View, then cast into
    // the typed fragment field, then saved in its own binding field, and finally given a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // findRequiredView throws if the id is missing. castView then throws if the view is not the
    // requested class, and both messages quote the description given here.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131755277 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself,
    // so a quick double tap runs onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method and pass the clicked view as p0, so onViewClicked
        // has to tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and typed in one step, because nothing needs the
    // plain View reference afterwards.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The lookups from here to the end only fill fields. The EditText and layout views get no
    // listeners from this binding.
    target.llFirstAdd = Utils.findRequiredViewAsType(source, R.id.ll_first_add, "field 'llFirstAdd'", LinearLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.rlProgress1 = Utils.findRequiredViewAsType(source, R.id.rl_progress1, "field 'rlProgress1'", RelativeLayout.class);
    target.tvUneditCode = Utils.findRequiredViewAsType(source, R.id.tv_unedit_code, "field 'tvUneditCode'", TextView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.llAdded = Utils.findRequiredViewAsType(source, R.id.ll_added, "field 'llAdded'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValueAddedInvoiceFragment target = this.target;
    // this.target is cleared right after this check. That makes a repeated unbind throw here
    // rather than null the fields or detach the listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so after unbind the fragment holds
    // no references into the old view tree.
    target.ivBack = null;
    target.tvType = null;
    target.ivMore = null;
    target.llTitle = null;
    target.tvInfo = null;
    target.tvCheck = null;
    target.llReason = null;
    target.tvReason = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvBank = null;
    target.tvAccount = null;
    target.tvSubmit = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.llFirstAdd = null;
    target.tvReceiver = null;
    target.rlProgress1 = null;
    target.tvUneditCode = null;
    target.ivProgress = null;
    target.llAdded = null;
    target.etName = null;
    target.etCode = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etAccount = null;
    target.etReceiver = null;

    // Setting the listener to null drops the anonymous listener and the fragment it captured. The
    // view then no longer keeps the fragment reachable, and no click after unbind can reach
    // onViewClicked. This needs the saved view reference, because target.ivMore was already
    // cleared above.
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131756122.setOnClickListener(null);
    // After this the binding holds no views, so it cannot be reused. A new binding is needed for a
    // fresh view.
    view2131756122 = null;
  }
}
