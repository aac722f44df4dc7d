/*
 * Connects AssembleSuccessfulActivity's fields to its layout views, including a RecyclerView, a
 * NestedScrollView and three LinearLayout user rows, and sends clicks on the back icon, the home
 * text and the look text to the activity's single onViewClicked method. Construction must happen
 * on the UI thread after the content view is set, because it looks up every view at that point and
 * throws for any missing id or wrong widget type. unbind reverses the binding once: it nulls all
 * bound fields, detaches the three listeners and throws if called again.
 */
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class AssembleSuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private AssembleSuccessfulActivity target;

  /**
   * Separate references to the three clickable views, needed because unbind nulls the activity's
   * own fields before it removes their listeners.
   */
  private View ivBackView;
  private View tvHomeView;
  private View tvLookView;

  @UiThread
  public AssembleSuccessfulActivity_ViewBinding(AssembleSuccessfulActivity target) {
    // Uses the decor view of the activity window as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssembleSuccessfulActivity_ViewBinding(final AssembleSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener: rapid repeated taps are collapsed, and each accepted tap goes to
    // target.onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handling; each call fails at once if the view is missing
    // or not an ImageView.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    // Home and look follow the back icon's pattern, so all three clickable views reach the same
    // handler and are told apart by id there.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    // The scroll container is bound with its exact NestedScrollView type, so a plain ScrollView in
    // the layout would fail this cast.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    // The user rows are bound as LinearLayout containers, separate from the icon and name views
    // inside them.
    target.llUser1 = Utils.findRequiredViewAsType(source, R.id.ll_user1, "field 'llUser1'", LinearLayout.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.llUser3 = Utils.findRequiredViewAsType(source, R.id.ll_user3, "field 'llUser3'", LinearLayout.class);
    target.llUser2 = Utils.findRequiredViewAsType(source, R.id.ll_user2, "field 'llUser2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleSuccessfulActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so the binding stops
    // holding the activity even if a later step fails.
    this.target = null;

    target.ivBack = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.tvHome = null;
    target.tvLook = null;
    target.ivGoods = null;
    target.tvGoodName = null;
    target.tvPrice = null;
    target.tvPrePrice = null;
    target.tvCount = null;
    target.rvOrder = null;
    target.scrollview = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.ivIcon3 = null;
    target.tvName3 = null;
    target.llUser1 = null;
    target.ivIcon4 = null;
    target.tvName4 = null;
    target.ivIcon5 = null;
    target.tvName5 = null;
    target.llUser3 = null;
    target.llUser2 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
