// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * Binds nine views of a LoginActivity. The EditTexts etName and etPsd are only looked up; the
 * other seven each get a click listener calling onViewClicked(View) with the tapped view, so the
 * activity tells tvPsd, confirm, ivWeibo, ivQq, ivWechat, tvCancle and tvLogin apart by that
 * argument.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it and treats an already null value as a repeated call.
   */
  private LoginActivity target;

  /**
   * Seven fields, one per clickable view, kept so unbind can detach every listener after the
   * activity's own fields are cleared.
   */
  private View view2131756415;

  private View view2131756416;

  private View view2131756419;

  private View view2131756418;

  private View view2131756417;

  private View view2131756412;

  private View view2131756413;

  /**
   * Searches from the decor view, so it must follow setContentView.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If et_name or any later id is missing, or its view is of another class, Butter Knife throws
    // IllegalStateException naming the field, and the remaining fields stay unset.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_psd, "field 'tvPsd' and method 'onViewClicked'");
    target.tvPsd = Utils.castView(view, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    view2131756415 = view;
    // The enable flag behind these debouncing listeners is shared, so after one accepted tap, a
    // tap on any of the seven is ignored until the posted re-enable step runs; a double tap on
    // confirm calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    // confirm must be a Button in the layout, and ivWeibo, ivQq and ivWechat below must be
    // ImageViews, or the cast throws.
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131756416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    view2131756419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view2131756418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view2131756417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131756412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogin holds the view with id tv_register; the handler receives that view as p0.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_register, "field 'tvLogin'", TextView.class);
    view2131756413 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's nine fields are null, so activity code that dereferences them
    // after unbind gets a NullPointerException.
    target.etName = null;
    target.etPsd = null;
    target.tvPsd = null;
    target.confirm = null;
    target.ivWeibo = null;
    target.ivQq = null;
    target.ivWechat = null;
    target.tvCancle = null;
    target.tvLogin = null;

    // The anonymous listeners capture the final target, so clearing all seven keeps these views
    // from holding the activity.
    view2131756415.setOnClickListener(null);
    view2131756415 = null;
    view2131756416.setOnClickListener(null);
    view2131756416 = null;
    view2131756419.setOnClickListener(null);
    view2131756419 = null;
    view2131756418.setOnClickListener(null);
    view2131756418 = null;
    view2131756417.setOnClickListener(null);
    view2131756417 = null;
    view2131756412.setOnClickListener(null);
    view2131756412 = null;
    view2131756413.setOnClickListener(null);
    view2131756413 = null;
  }
}
