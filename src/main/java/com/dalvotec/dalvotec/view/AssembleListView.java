package com.dalvotec.dalvotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The rolling list of open group buys on a detail page. It keeps the touches it gets, so dragging
 * it scrolls the list rather than the page around it.
 */
public class AssembleListView extends ListView {

    public AssembleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
