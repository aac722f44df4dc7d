package com.dalvotec.dalvotec.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalvotec.dalvotec.activity.BaseAcitivity;

/**
 * Base of the app's fragments: holds the host as mActivity, shows a modal progress dialog while
 * a request runs, and calls onFragmentFirstVisible once, the first time the fragment is started
 * while visible to the user (for a pager page: when it is first selected).
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Dialog progressDialog;
    private boolean firstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    public abstract void loadData(String url, boolean isRefresh, boolean isTurn);

    protected void onFragmentFirstVisible() {
    }

    @Override
    public void onStart() {
        super.onStart();
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            checkFirstVisible();
        }
    }

    private void checkFirstVisible() {
        if (!firstVisibleDone && getUserVisibleHint()) {
            firstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    public void showProgressDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = BaseAcitivity.createProgressDialog(activity);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * A fresh dialog each time, so one left from an earlier request is replaced.
     */
    public void showProgressDialogNew() {
        dismissProgressDialog();
        progressDialog = null;
        showProgressDialog();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        progressDialog = null;
        super.onDestroyView();
    }
}
