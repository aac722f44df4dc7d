// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Binds ten views of an ExtractRightNowActivity into its fields and sends clicks on the back,
 * extract and message views to onViewClicked(View); unbind() clears fields and listeners and works
 * only once.
 */
public class ExtractRightNowActivity_ViewBinding implements Unbinder {
  private ExtractRightNowActivity target;

  /**
   * Each kept view here matches one listener attached in the constructor and is needed only so
   * unbind() can detach that listener.
   */
  private View view2131755238;

  private View view2131756359;

  private View view2131756358;

  @UiThread
  public ExtractRightNowActivity_ViewBinding(ExtractRightNowActivity target) {
    // Looks up views under the decor view, so the activity's content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractRightNowActivity_ViewBinding(final ExtractRightNowActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in two steps so the untyped View can be kept for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single handler distinguish back, extract and message clicks; quick
        // repeat taps are debounced.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get one typed lookup each and no listener, so unbind() just nulls them.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable extract view, wired the same way as the back button and sharing the same handler.
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onViewClicked'");
    target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    view2131756359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout container is made clickable here, so a tap anywhere inside it that children
    // do not consume reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    view2131756358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the clickable views; a missing id here still aborts the constructor with the
    // listeners above already attached.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractRightNowActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvAddress = null;
    target.tvExtract = null;
    target.llMessage = null;
    target.llContainer = null;
    target.tvTip = null;

    // Detaches all three listeners, then drops the kept views, so neither the listeners nor this
    // binding keep the activity or its views reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756359.setOnClickListener(null);
    view2131756359 = null;
    view2131756358.setOnClickListener(null);
    view2131756358 = null;
  }
}
