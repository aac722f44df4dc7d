// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.donkingliang.labels.LabelsView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds EvaluateActivity's form: back icon, checkbox, picture, rating bar, LabelsView, share text,
 * three add-image icons, an add-more text and a submit text. Seven of these also send clicks, with
 * the clicked view, to onViewClicked(View).
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * The seven view fields hold the clickable views in binding order (back, checkbox, the three add
   * icons, add-more, submit), so unbind can clear their listeners.
   */
  private View view2131755238;

  private View view2131756352;

  private View view2131756121;

  private View view2131756122;

  private View view2131756123;

  private View view2131756357;

  private View view2131756128;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method when iv_back is missing or is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles itself before calling its click listener, so onViewClicked already sees
    // the new checked state.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onViewClicked'");
    target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view2131756352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are for display or input only and get no listener.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rbValuate = Utils.findRequiredViewAsType(source, R.id.rb_valuate, "field 'rbValuate'", RatingBar.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", LabelsView.class);
    target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", EditText.class);
    // Each add icon passes itself to onViewClicked, so the three can be told apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    view2131756121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    view2131756122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onViewClicked'");
    target.ivAdd3 = Utils.castView(view, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    view2131756123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add-more and submit follow the same pattern: look up, cast, keep, listen.
    view = Utils.findRequiredView(source, R.id.tv_add_more, "field 'tvAddMore' and method 'onViewClicked'");
    target.tvAddMore = Utils.castView(view, R.id.tv_add_more, "field 'tvAddMore'", TextView.class);
    view2131756357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756128 = view;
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
    EvaluateActivity target = this.target;
    // A repeated unbind throws here rather than failing on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are cleared so the activity no longer points at its views.
    target.ivBack = null;
    target.cbCheck = null;
    target.ivPic = null;
    target.rbValuate = null;
    target.labelsView = null;
    target.etShare = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.tvAddMore = null;
    target.tvSubmit = null;

    // Each of the seven listeners captures the activity, so each is removed before its view
    // reference is dropped.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131756352.setOnClickListener(null);
    view2131756352 = null;
    view2131756121.setOnClickListener(null);
    view2131756121 = null;
    view2131756122.setOnClickListener(null);
    view2131756122 = null;
    view2131756123.setOnClickListener(null);
    view2131756123 = null;
    view2131756357.setOnClickListener(null);
    view2131756357 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
  }
}
