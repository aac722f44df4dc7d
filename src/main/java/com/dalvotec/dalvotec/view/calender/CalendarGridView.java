package com.dalvotec.dalvotec.view.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A seven-column grid, as tall as all its rows, for the sign-in calendar inside a scrolling page.
 */
public class CalendarGridView extends GridView {

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
