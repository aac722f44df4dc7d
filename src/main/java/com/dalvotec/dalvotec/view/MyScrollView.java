/*
 * Records where each gesture starts and, on every move, compares sideways travel with vertical
 * travel to decide whether the scroll view may take the gesture from its children.
 */
package com.dalvotec.dalvotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that takes over only vertical drags, so horizontal swipes reach an image pager
 * inside it.
 */
public class MyScrollView extends ScrollView {

    private float downX;
    private float downY;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move 30 px sideways and 10 px down stays with the child. A tie, or more
                // vertical travel, goes to ScrollView's own intercept logic.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
