// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects AppAgreeShowActivity's tips text, scroll view and content text to its layout. The back
 * icon is found only so its click can reach onViewClicked.
 */
public class AppAgreeShowActivity_ViewBinding implements Unbinder {
  private AppAgreeShowActivity target;

  private View view2131755238;

  @UiThread
  public AppAgreeShowActivity_ViewBinding(AppAgreeShowActivity target) {
    // Uses the decor view as the lookup root, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAgreeShowActivity_ViewBinding(final AppAgreeShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description names only a method because the activity has no field for the back icon. The
    // view is kept only in view2131755238, and unbind has no ivBack to null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755238 = view;
    // The clicked view is not passed on, because onViewClicked takes no argument and the back icon
    // is its only source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAgreeShowActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.svContent = null;
    target.tvContent = null;

    // This saved view is the only reference to the back icon, so the listener can be removed only
    // here.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
