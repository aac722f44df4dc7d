/*
 * Gives each screen that extends it a reference to itself and one progress dialog, built on first
 * use and reused, which can be shown and dismissed around work. One overload of showProgressDialog
 * also hides a CustomViewPager for as long as the dialog is up. dismissProgressDialog first makes
 * any hidden pager visible again and then closes the dialog. onDestroy calls it, so neither is
 * left behind when the screen goes away.
 */
package com.dalvotec.dalvotec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.view.CustomViewPager;

/**
 * Base of the app's screens: holds the activity as mActivity and shows a modal progress dialog
 * while a request runs. Each screen decides itself when its loadData runs.
 */
public abstract class BaseAcitivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it is null before that.
     */
    protected Activity mActivity;
    protected Dialog progressDialog;
    private View hiddenWhileLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    public abstract void loadData();

    /**
     * Static so it works with any Context; the dialog has no title bar, a transparent window
     * background around the layout, and stays open when the user touches outside it.
     */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void showProgressDialog() {
        // A finishing activity may no longer be able to show a window, so the call does nothing
        // then.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = createProgressDialog(this);
        }
        // The isShowing check makes repeated calls harmless; the one dialog is shown at most once
        // at a time.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Also keeps the pager's pages out of sight until the dialog is dismissed.
     */
    public void showProgressDialog(CustomViewPager viewPager) {
        // Only one pager is remembered; a second call before dismissing replaces it, and only the
        // last one is made visible again.
        hiddenWhileLoading = viewPager;
        viewPager.setVisibility(View.INVISIBLE);
        showProgressDialog();
    }

    public void dismissProgressDialog() {
        // Runs even when the dialog was never shown or is already closed, so the pager is always
        // restored.
        if (hiddenWhileLoading != null) {
            hiddenWhileLoading.setVisibility(View.VISIBLE);
            hiddenWhileLoading = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to the
        // destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
