// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the common-question screen's views into fields of the target activity and routes clicks on
 * the back and chat views to its single onViewClicked handler; unbind() undoes both.
 */
public class CommonQuestionActivity_ViewBinding implements Unbinder {
  private CommonQuestionActivity target;

  /**
   * Keeps the clickable back view separately from the activity field, so unbind() can still detach
   * its listener after that field is set to null.
   */
  private View view2131755238;

  private View view2131756328;

  @UiThread
  public CommonQuestionActivity_ViewBinding(CommonQuestionActivity target) {
    // Searches the whole window from its decor view, so this must run after the activity's content
    // view is set; otherwise each required lookup below throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonQuestionActivity_ViewBinding(final CommonQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a double tap calls onViewClicked only once; the listener holds a reference to
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view2131756328 = view;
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
    CommonQuestionActivity target = this.target;
    // A second unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvQuestion = null;
    target.llContainer = null;
    target.refresh = null;
    target.tvChat = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756328.setOnClickListener(null);
    view2131756328 = null;
  }
}
