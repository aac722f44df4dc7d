/*
 * Connects the fields of AssembleTipAdapter.ViewHolder to the child views of a row through
 * ButterKnife. The constructor looks up each id in the source view and assigns the matching field.
 * unbind nulls the fields again. Each binding can be unbound only once.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class AssembleTipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssembleTipAdapter.ViewHolder target;

  @UiThread
  public AssembleTipAdapter$ViewHolder_ViewBinding(AssembleTipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOffered = Utils.findRequiredViewAsType(source, R.id.tv_offered, "field 'tvOffered'", TextView.class);
    target.tvAssemblePerson = Utils.findRequiredViewAsType(source, R.id.tv_assemble_person, "field 'tvAssemblePerson'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.tvMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_millisecond, "field 'tvMillisecond'", TextView.class);
    target.llAssemble = Utils.findRequiredViewAsType(source, R.id.ll_assemble, "field 'llAssemble'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleTipAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvOffered = null;
    target.tvAssemblePerson = null;
    target.tvHour = null;
    target.tvMinus = null;
    target.tvSeconds = null;
    target.tvMillisecond = null;
    target.llAssemble = null;
  }
}
