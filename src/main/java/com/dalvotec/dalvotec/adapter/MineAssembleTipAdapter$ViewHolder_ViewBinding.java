/*
 * Fills the view fields of a MineAssembleTipAdapter.ViewHolder from an inflated row, then clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary class name plus the _ViewBinding suffix. The constructor does every lookup at
 * once.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class MineAssembleTipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAssembleTipAdapter.ViewHolder target;

  @UiThread
  public MineAssembleTipAdapter$ViewHolder_ViewBinding(MineAssembleTipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.tvMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_millisecond, "field 'tvMillisecond'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAssembleTipAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at once instead of
    // clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvHour = null;
    target.tvMinus = null;
    target.tvSeconds = null;
    target.tvMillisecond = null;
    target.tvInvite = null;
    target.llTop = null;
  }
}
