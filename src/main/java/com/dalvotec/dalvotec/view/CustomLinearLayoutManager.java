package com.dalvotec.dalvotec.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout manager whose vertical scrolling can be switched off, for grids laid out inside
 * a scrolling page.
 */
public class CustomLinearLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
