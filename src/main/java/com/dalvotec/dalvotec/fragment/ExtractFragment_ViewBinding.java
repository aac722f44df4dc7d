// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.fragment;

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

/**
 * Binds six views of ExtractFragment and wires the confirm button to the fragment's no-argument
 * onViewClicked; unbind clears the fields and removes that listener.
 */
public class ExtractFragment_ViewBinding implements Unbinder {
  private ExtractFragment target;

  /**
   * Holds the confirm view apart from the fragment's field, so unbind can still detach its
   * listener after nulling target.confirm.
   */
  private View view2131756416;

  @UiThread
  public ExtractFragment_ViewBinding(final ExtractFragment target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Found first as a plain View; castView then throws if confirm is not a Button.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131756416 = view;
    // The debouncing listener drops clicks arriving before an earlier one has been handled, then
    // calls onViewClicked with no view argument, since confirm is the only clickable view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.llInfo = null;
    target.etPassword = null;
    target.confirm = null;
    target.llContainer = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment after unbind.
    view2131756416.setOnClickListener(null);
    view2131756416 = null;
  }
}
