/*
 * Connects AssemblePaySuccessActivity's fields to the views in its layout and sends clicks on the
 * back icon, the invite text and the home text to the activity's one onViewClicked method, which
 * tells them apart by the view it receives. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any root that contains every listed id.
 * unbind is meant to run once after binding: it nulls each field it filled and removes the three
 * click listeners, and a second call throws.
 */
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class AssemblePaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AssemblePaySuccessActivity target;

  /**
   * The clickable views are kept here as well as on the activity, because unbind nulls the
   * activity fields before it still needs these views to remove their listeners.
   */
  private View ivBackView;
  private View tvInviteView;
  private View tvHomeView;

  @UiThread
  public AssemblePaySuccessActivity_ViewBinding(AssemblePaySuccessActivity target) {
    // The decor view covers the whole window, so this form only finds the views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssemblePaySuccessActivity_ViewBinding(final AssemblePaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description text names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps that come in quick succession are collapsed by DebouncingOnClickListener, so one tap on
    // back does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which keeps the activity reachable from the view
        // until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call; a wrong widget type
    // in the layout fails here at bind time.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.tvMillisecond = Utils.findRequiredViewAsType(source, R.id.tv_millisecond, "field 'tvMillisecond'", TextView.class);
    // The invite text uses the same pattern as the back icon: bind the field, keep the view,
    // attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon1, "field 'ivHeadIcon1'", ImageView.class);
    target.ivHeadIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon2, "field 'ivHeadIcon2'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.ivHeadIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_headIcon3, "field 'ivHeadIcon3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssemblePaySuccessActivity target = this.target;
    // Guard so that unbinding twice fails loudly instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity even while the remaining fields
    // are nulled.
    this.target = null;

    target.ivBack = null;
    target.tvHour = null;
    target.tvMinus = null;
    target.tvSeconds = null;
    target.tvMillisecond = null;
    target.tvInvite = null;
    target.tvHome = null;
    target.ivHeadIcon1 = null;
    target.ivHeadIcon2 = null;
    target.ivGoods = null;
    target.tvGoodName = null;
    target.tvPrice = null;
    target.tvPrePrice = null;
    target.tvGoodsCount = null;
    target.rvOrder = null;
    target.tvPeopleNum = null;
    target.tvRecommend = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.ivHeadIcon3 = null;
    target.tvName3 = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
  }
}
