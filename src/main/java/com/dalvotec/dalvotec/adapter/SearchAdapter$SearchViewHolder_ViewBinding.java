/*
 * Binds the six view fields of a search-result row holder to views found by id in the row's
 * layout, and clears them again on unbind. The constructor looks up each id under the source view
 * and casts it to the field's type. A missing view makes ButterKnife's required lookup throw.
 * unbind works once per binding.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class SearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so that a later unbind can detect that
   * it already ran.
   */
  private SearchAdapter.SearchViewHolder target;

  @UiThread
  public SearchAdapter$SearchViewHolder_ViewBinding(SearchAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is not found under
    // source.
    target.storeIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeIcon'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.costPrice = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'costPrice'", TextView.class);
    target.storeQuanlity = Utils.findRequiredViewAsType(source, R.id.store_quanlity, "field 'storeQuanlity'", TextView.class);
    target.categoryItem = Utils.findRequiredViewAsType(source, R.id.category_item, "field 'categoryItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws instead of silently
    // passing.
    this.target = null;

    target.storeIcon = null;
    target.storeName = null;
    target.sellPrice = null;
    target.costPrice = null;
    target.storeQuanlity = null;
    target.categoryItem = null;
  }
}
