/*
 * Fills the TabHostActivity base with the presell title 预售 and a pager of six tabs. The first page
 * shows all presell goods, and each remaining page shows one category.
 */
package com.dalvotec.dalvotec.activity;

import android.support.v4.view.PagerAdapter;

import com.dalvotec.dalvotec.fragment.PresellAllFragment;
import com.dalvotec.dalvotec.fragment.PresellFoodCategaryFragment;
import com.dalvotec.dalvotec.fragment.PresellFruitCategaryFragment;
import com.dalvotec.dalvotec.fragment.PresellMeatCategaryFragment;
import com.dalvotec.dalvotec.fragment.PresellNutritusCategaryFragment;
import com.dalvotec.dalvotec.fragment.PresellOilCategaryFragment;

/**
 * 预售专区: the presell goods of all categories, then one tab per category.
 */
public class PresellActivity extends TabHostActivity {
    @Override
    protected String getTitleText() {
        return "预售";
    }

    @Override
    protected PagerAdapter createAdapter() {
        // Titles follow the fragments in the same order: 全部 (all) with PresellAllFragment, through
        // 营养杂粮 (nutritious grains) with PresellNutritusCategaryFragment. Fresh fragment instances
        // are made on each call.
        return pages(new String[]{"全部", "果蔬", "休闲食品", "肉禽水产", "粮油", "营养杂粮"},
                new PresellAllFragment(), new PresellFruitCategaryFragment(),
                new PresellFoodCategaryFragment(), new PresellMeatCategaryFragment(),
                new PresellOilCategaryFragment(), new PresellNutritusCategaryFragment());
    }
}
