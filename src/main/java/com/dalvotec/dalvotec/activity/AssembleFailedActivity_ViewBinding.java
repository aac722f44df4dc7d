// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the widgets of the failed group-buy screen under a root view, stores them in
 * AssembleFailedActivity's fields, and sends clicks on the back button, tv_look and tv_home to one
 * onViewClicked(View) handler. Those three views are also kept here so unbind can remove their
 * listeners after clearing the activity's fields. Everything is bound in the constructor, and
 * unbind works only once.
 */
public class AssembleFailedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private AssembleFailedActivity target;

  /**
   * Kept only so unbind can detach the back-button listener; the next two View fields do the same
   * for tv_look and tv_home.
   */
  private View view2131755238;

  private View view2131756190;

  private View view2131756193;

  @UiThread
  public AssembleFailedActivity_ViewBinding(AssembleFailedActivity target) {
    // Searches the activity's whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssembleFailedActivity_ViewBinding(final AssembleFailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two icon and name pairs, numbered 1 and 2, are separate fields, each looked up by its
    // own id.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvLooked = Utils.findRequiredViewAsType(source, R.id.tv_looked, "field 'tvLooked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view2131756190 = view;
    // Debounced, so a fast double tap on tv_look reaches the handler once; the handler tells the
    // three clickable views apart by the view it is given.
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
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131756193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and NestedScrollView are bound as plain fields; this binding sets no
    // adapter or layout manager on them.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  /**
   * Nulls target, then the fifteen activity fields, then detaches the three listeners; a repeat
   * call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssembleFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIcon1 = null;
    target.tvName1 = null;
    target.ivIcon2 = null;
    target.tvName2 = null;
    target.tvLooked = null;
    target.tvLook = null;
    target.ivGoods = null;
    target.tvGoodName = null;
    target.tvPrice = null;
    target.tvPrePrice = null;
    target.tvCount = null;
    target.tvHome = null;
    target.rvOrder = null;
    target.scrollview = null;

    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756190.setOnClickListener(null);
    view2131756190 = null;
    view2131756193.setOnClickListener(null);
    view2131756193 = null;
  }
}
