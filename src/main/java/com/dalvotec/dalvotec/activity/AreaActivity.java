/*
 * Sets up the current-sale screen as a tabbed page: TabHostActivity receives the title and the
 * pager adapter built here.
 */
package com.dalvotec.dalvotec.activity;

import android.support.v4.view.PagerAdapter;

import com.dalvotec.dalvotec.fragment.StockenAllFragment;
import com.dalvotec.dalvotec.fragment.StockFoodCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockFruitCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockMeatCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockNutritusCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockOilCategaryFragment;

/**
 * 现售专区: the goods on sale now of all categories, then one tab per category.
 */
public class AreaActivity extends TabHostActivity {
    @Override
    protected String getTitleText() {
        return "现售";
    }

    @Override
    protected PagerAdapter createAdapter() {
        // Titles and fragments are given in the same order, six of each, so each title sits at the
        // same position as its fragment; adding a tab means adding to both lists.
        return pages(new String[]{"全部", "果蔬", "休闲食品", "肉禽水产", "粮油", "营养杂粮"},
                new StockenAllFragment(), new StockFruitCategaryFragment(),
                new StockFoodCategaryFragment(), new StockMeatCategaryFragment(),
                new StockOilCategaryFragment(), new StockNutritusCategaryFragment());
    }
}
