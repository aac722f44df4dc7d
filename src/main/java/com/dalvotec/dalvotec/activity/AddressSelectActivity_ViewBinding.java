// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects AddressSelectActivity's view fields to views in its layout and sends clicks on the back
 * and close icons to its onClick. unbind undoes both steps, so an instance serves one bind and one
 * unbind.
 */
public class AddressSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null on the first unbind, which lets a second unbind be
   * caught.
   */
  private AddressSelectActivity target;

  /**
   * Keeps the back icon so unbind can still remove its listener after the activity's ivBack field
   * has been cleared.
   */
  private View view2131755238;

  /**
   * Keeps the close icon for the same reason: its listener must be removed after ivClose is
   * nulled.
   */
  private View view2131756085;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Both icons forward the clicked view to the same onClick, so the activity has to tell back
    // from close by the view's id. DebouncingOnClickListener drops a click that arrives while an
    // earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawlayout, "field 'drawlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131756085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.elvCity = Utils.findRequiredViewAsType(source, R.id.elv_city, "field 'elvCity'", ListView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.drawlayout = null;
    target.ivClose = null;
    target.elvCity = null;
    target.llRight = null;
    target.tvCurrent = null;
    target.lv = null;

    // Listeners are removed through the saved views because the matching activity fields are
    // already null at this point.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756085.setOnClickListener(null);
    view2131756085 = null;
  }
}
