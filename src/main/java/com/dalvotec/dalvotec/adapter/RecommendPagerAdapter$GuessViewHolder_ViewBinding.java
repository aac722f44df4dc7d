/*
 * Fills the guess holder's rvGuess and ivGuess fields from a root view by resource id, and clears
 * them again on unbind. Construction does the lookup, and unbind nulls both the stored target and
 * its fields.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotec.dalvotec.R;

public class RecommendPagerAdapter$GuessViewHolder_ViewBinding implements Unbinder {
  private RecommendPagerAdapter.GuessViewHolder target;

  @UiThread
  public RecommendPagerAdapter$GuessViewHolder_ViewBinding(RecommendPagerAdapter.GuessViewHolder target,
      View source) {
    this.target = target;

    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rv_guess, "field 'rvGuess'", RecyclerView.class);
    target.ivGuess = Utils.findRequiredViewAsType(source, R.id.iv_guess, "field 'ivGuess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPagerAdapter.GuessViewHolder target = this.target;
    // Unbind may run only once per binding: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuess = null;
    target.ivGuess = null;
  }
}
