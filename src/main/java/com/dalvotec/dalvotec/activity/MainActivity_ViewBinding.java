// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven views of MainActivity's layout to its fields. None of them gets a click listener
 * here, so unbind() only has to clear fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind(), which is how a repeated unbind() is detected.
   */
  private MainActivity target;

  /**
   * Searches the whole window through its decor view, so the content view must already be set.
   * Every view is required, and a missing one throws IllegalStateException naming the field.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType both finds the view by id and checks that it is the declared
   * widget type. For example, if the layout turns the FrameLayout fl_shopping into a LinearLayout,
   * binding fails here with IllegalStateException rather than later with a ClassCastException.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
    target.mainBottomeSwitcherContainer = Utils.findRequiredViewAsType(source, R.id.main_bottome_switcher_container, "field 'mainBottomeSwitcherContainer'", LinearLayout.class);
    target.flShopping = Utils.findRequiredViewAsType(source, R.id.fl_shopping, "field 'flShopping'", FrameLayout.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCart, "field 'tvShoppingCart'", TextView.class);
    target.ivYnwPresent = Utils.findRequiredViewAsType(source, R.id.iv_ynw_present, "field 'ivYnwPresent'", ImageView.class);
    target.tvYnwPresent = Utils.findRequiredViewAsType(source, R.id.tv_ynw_present, "field 'tvYnwPresent'", TextView.class);
    target.flYnPresent = Utils.findRequiredViewAsType(source, R.id.fl_yn_present, "field 'flYnPresent'", FrameLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so any second call stops here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view tree be collected while the activity
    // object still exists.
    target.mainFragmentContainer = null;
    target.mainBottomeSwitcherContainer = null;
    target.flShopping = null;
    target.ivShopping = null;
    target.tvShoppingCart = null;
    target.ivYnwPresent = null;
    target.tvYnwPresent = null;
    target.flYnPresent = null;
    target.llTop = null;
    target.ivHome = null;
    target.ivMy = null;
  }
}
