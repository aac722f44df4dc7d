/*
 * Presents a static screen made only from the fragment_score_use layout, inflated anew on each
 * view creation.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.R;

/**
 * 积分使用: how score is spent on an order.
 */
public class ScoreUseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflated root is returned unattached, and the fragment host adds
        // it to container.
        return View.inflate(getActivity(), R.layout.fragment_score_use, null);
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }
}
