package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Score help tabs: use, obtain, rules, in the order they are added.
 */
public class HelpExplainTabAdapter extends MyTabAdapter {
    public HelpExplainTabAdapter(FragmentManager fm) {
        super(fm, "积分使用", "积分获取", "积分规则");
    }
}
