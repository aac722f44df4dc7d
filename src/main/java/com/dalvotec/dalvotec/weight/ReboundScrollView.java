package com.dalvotec.dalvotec.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that lets its content be pulled past the top or bottom by half the drag and
 * springs it back on release.
 */
public class ReboundScrollView extends ScrollView {

    private float lastY;
    private boolean pulling;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    boolean atTop = !canScrollVertically(-1);
                    boolean atBottom = !canScrollVertically(1);
                    float offset = content.getTranslationY() + dy / 2;
                    if (pulling || (atTop && dy > 0) || (atBottom && dy < 0)) {
                        if ((atTop && offset > 0) || (atBottom && offset < 0)) {
                            pulling = true;
                            content.setTranslationY(offset);
                            return true;
                        }
                        pulling = false;
                        content.setTranslationY(0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pulling) {
                        pulling = false;
                        content.animate().translationY(0).setDuration(300).start();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
