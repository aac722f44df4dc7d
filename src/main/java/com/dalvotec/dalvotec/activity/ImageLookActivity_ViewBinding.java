// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ImageLookActivity's single view ivImage and makes a tap on it call onViewClicked(), which
 * takes no argument.
 */
public class ImageLookActivity_ViewBinding implements Unbinder {
  private ImageLookActivity target;

  /**
   * Keeps ivImage's view so unbind can still detach the listener after the activity field is
   * nulled.
   */
  private View view2131756406;

  @UiThread
  public ImageLookActivity_ViewBinding(ImageLookActivity target) {
    // The decor view holds the layout only after setContentView, so binding earlier throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageLookActivity_ViewBinding(final ImageLookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131756406 = view;
    // Rapid repeat taps are debounced into one call, so a double tap requests finish once.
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
    ImageLookActivity target = this.target;
    // Throws IllegalStateException if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    view2131756406.setOnClickListener(null);
    view2131756406 = null;
  }
}
