// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import com.nex3z.flowlayout.FlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a SearchActivity's search bar, result lists, history area and two flow layouts to its
 * fields, and routes five views to one onViewClicked(View): the back image, the input field, the
 * search label, and the clean and delete images. All lookups run in one pass in the constructor,
 * so a missing or mistyped id stops binding at that point with an IllegalStateException. unbind
 * reverses the work once: it nulls every field it set, then strips the five listeners held in the
 * view fields below.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131756522;

  private View view2131756371;

  private View view2131756524;

  private View view2131756523;

  private View view2131756528;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view serves as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131756522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input EditText also gets a click listener, so tapping the field calls onViewClicked with
    // it, and the field still accepts text entry as usual.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    view2131756371 = view;
    // All debouncing listeners share one enabled flag, so a second tap on any bound view before
    // the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131756524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are plain lookups; their order only decides which missing id is
    // reported first.
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.llSearchGoods = Utils.findRequiredViewAsType(source, R.id.ll_search_goods, "field 'llSearchGoods'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view2131756523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131756528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.flowed = Utils.findRequiredViewAsType(source, R.id.flowed, "field 'flowed'", FlowLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here, because this.target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etInput = null;
    target.tvSearch = null;
    target.llHistory = null;
    target.rvOrder = null;
    target.llSearchGoods = null;
    target.rvSearch = null;
    target.ivClean = null;
    target.llSearchHistory = null;
    target.ivDelete = null;
    target.rlSearchHistory = null;
    target.flow = null;
    target.flowed = null;
    target.llContainer = null;

    // Only the five click views need this step, because the other bound views never received
    // listeners.
    view2131756522.setOnClickListener(null);
    view2131756522 = null;
    view2131756371.setOnClickListener(null);
    view2131756371 = null;
    view2131756524.setOnClickListener(null);
    view2131756524 = null;
    view2131756523.setOnClickListener(null);
    view2131756523 = null;
    view2131756528.setOnClickListener(null);
    view2131756528 = null;
  }
}
