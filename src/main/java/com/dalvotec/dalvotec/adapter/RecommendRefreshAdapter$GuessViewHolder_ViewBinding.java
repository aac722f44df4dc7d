// Generated code from Butter Knife. Do not modify!
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalvotec.dalvotec.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects GuessViewHolder's fields to views in its row and clears them again on unbind.
 */
public class RecommendRefreshAdapter$GuessViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set to null on unbind to mark this binding as
   * cleared.
   */
  private RecommendRefreshAdapter.GuessViewHolder target;

  @UiThread
  public RecommendRefreshAdapter$GuessViewHolder_ViewBinding(RecommendRefreshAdapter.GuessViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rv_guess, "field 'rvGuess'", RecyclerView.class);
    target.ivGuess = Utils.findRequiredViewAsType(source, R.id.iv_guess, "field 'ivGuess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRefreshAdapter.GuessViewHolder target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the holder.
    target.rvGuess = null;
    target.ivGuess = null;
  }
}
