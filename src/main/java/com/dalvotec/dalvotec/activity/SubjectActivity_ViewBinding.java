// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SubjectActivity's pager, list and refresh layout and routes clicks on iv_back to its
 * onViewClicked() method, which takes no arguments.
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  /**
   * Keeps the iv_back view so its listener can be removed in unbind.
   */
  private View view2131755238;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // The decor view holds the layout's ids only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: throws IllegalStateException naming the field and the method if iv_back is
    // absent, and castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, because back is the only click bound in this class.
        target.onViewClicked();
      }
    });
    target.vpSubject = Utils.findRequiredViewAsType(source, R.id.vp_subject, "field 'vpSubject'", ViewPager.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // Throws if called twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.vpSubject = null;
    target.rvSubject = null;
    target.refresh = null;

    // Removing the listener stops the kept view from holding the activity through it.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
