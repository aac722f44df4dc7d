// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.lxj.xrefreshlayout.XRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up a refresh layout and a list view in the activity's view tree, stores them in the
 * activity's fields, and sends taps on the back view to the activity's no-argument onViewClicked.
 * The constructor does all the binding in one pass. unbind undoes it and may run only once, so the
 * activity's fields hold views only between the two calls.
 */
public class RedPocketActivity_ViewBinding implements Unbinder {
  private RedPocketActivity target;

  private View view2131755238;

  @UiThread
  public RedPocketActivity_ViewBinding(RedPocketActivity target) {
    // The window's decor view is the search root, so this must run after the activity's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPocketActivity_ViewBinding(final RedPocketActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshLayout.class);
    target.lvRedPocket = Utils.findRequiredViewAsType(source, R.id.lv_red_pocket, "field 'lvRedPocket'", ListView.class);
    // The back view is not stored on the activity, only in view2131755238, so that unbind can
    // still detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755238 = view;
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
    RedPocketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.lvRedPocket = null;

    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
