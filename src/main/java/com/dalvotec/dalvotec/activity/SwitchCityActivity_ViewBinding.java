// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SwitchCityActivity's two city lists, the no-result text and the back button. Clicks on
 * iv_back call onViewClicked(), which takes no arguments.
 */
public class SwitchCityActivity_ViewBinding implements Unbinder {
  private SwitchCityActivity target;

  /**
   * Keeps iv_back so its listener can be removed in unbind.
   */
  private View view2131755238;

  @UiThread
  public SwitchCityActivity_ViewBinding(SwitchCityActivity target) {
    // Needs setContentView to have run, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCityActivity_ViewBinding(final SwitchCityActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is absent, and castView throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    // Debounced, so a rapid double tap on back reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both lists must be ListView instances with these ids in the layout.
    target.totalCityLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'totalCityLv'", ListView.class);
    target.searchCityLv = Utils.findRequiredViewAsType(source, R.id.search_city_lv, "field 'searchCityLv'", ListView.class);
    target.noSearchResultTv = Utils.findRequiredViewAsType(source, R.id.no_search_result_tv, "field 'noSearchResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCityActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.totalCityLv = null;
    target.searchCityLv = null;
    target.noSearchResultTv = null;

    // The listener is detached so the view no longer references the activity.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
