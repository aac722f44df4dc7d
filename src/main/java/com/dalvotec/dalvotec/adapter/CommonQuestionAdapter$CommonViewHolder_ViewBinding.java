/*
 * Attaches the eleven views of a common-question row to the holder's fields, and detaches them
 * again. The constructor finds each view by id and casts it to its field's type. unbind clears
 * every field and the holder reference, so it may run only once per binding.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class CommonQuestionAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private CommonQuestionAdapter.CommonViewHolder target;

  @UiThread
  public CommonQuestionAdapter$CommonViewHolder_ViewBinding(CommonQuestionAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the message
    // names the field. Renaming or retyping a view in adapter_common_question therefore fails
    // here.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvUseful = Utils.findRequiredViewAsType(source, R.id.tv_useful, "field 'tvUseful'", TextView.class);
    target.tvUnuseful = Utils.findRequiredViewAsType(source, R.id.tv_unuseful, "field 'tvUnuseful'", TextView.class);
    target.ivUnuseful = Utils.findRequiredViewAsType(source, R.id.iv_unuseful, "field 'ivUnuseful'", ImageView.class);
    target.ivUseful = Utils.findRequiredViewAsType(source, R.id.iv_useful, "field 'ivUseful'", ImageView.class);
    // The four LinearLayouts are the containers the adapter clicks on or toggles: the two feedback
    // areas, the answer container and the question bar.
    target.llUseful = Utils.findRequiredViewAsType(source, R.id.ll_useful, "field 'llUseful'", LinearLayout.class);
    target.llUnuseful = Utils.findRequiredViewAsType(source, R.id.ll_unuseful, "field 'llUnuseful'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonQuestionAdapter.CommonViewHolder target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.ivDown = null;
    target.tvAnswer = null;
    target.tvUseful = null;
    target.tvUnuseful = null;
    target.ivUnuseful = null;
    target.ivUseful = null;
    target.llUseful = null;
    target.llUnuseful = null;
    target.llContainer = null;
    target.llQuestion = null;
  }
}
