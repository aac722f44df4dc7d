// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * Binds the views of an ExtractActivty layout into the activity's fields and routes the confirm
 * button's click to the activity; unbind() undoes both and can succeed only once per instance.
 */
public class ExtractActivty_ViewBinding implements Unbinder {
  private ExtractActivty target;

  /**
   * Holds the confirm view separately from the activity's field so unbind() can still detach its
   * listener after that field has been set to null.
   */
  private View view2131756416;

  @UiThread
  public ExtractActivty_ViewBinding(ExtractActivty target) {
    // Searches the whole window's decor view, so the activity must have set its content view
    // first; otherwise every required id is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractActivty_ViewBinding(final ExtractActivty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException that quotes the description string when
    // the id is absent or the view is not of the requested type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131756416 = view;
    // The click calls the no-argument onViewClicked, so the activity is not told which view fired;
    // the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractActivty target = this.target;
    // target is cleared on the first call just below, so a second unbind() always fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIcon = null;
    target.llContainer = null;
    target.confirm = null;
    target.tvName = null;
    target.llInfo = null;
    target.tvRecommend = null;

    // Detaching the listener releases the anonymous listener's reference to the activity held
    // through the captured target.
    view2131756416.setOnClickListener(null);
    view2131756416 = null;
  }
}
