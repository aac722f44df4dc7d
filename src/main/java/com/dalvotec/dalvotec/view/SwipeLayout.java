/*
 * A ViewDragHelper drives the row: only the content can be captured, and its left edge is clamped
 * between minus the menu width and 0. On release, the velocity or the position picks open or
 * close. open and close animate the slide, and computeScroll advances it frame by frame. The open
 * flag flips when a slide starts, not when it ends.
 */
package com.dalvotec.dalvotec.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row whose content (second child) slides left to reveal the action buttons (first child)
 * at its right edge. The listener hears when the row opens and closes, so a list can keep one
 * row open at a time.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private View menu;
    private View content;
    private boolean open;
    private OnSwipeStateChangeListener listener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == content;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return menu.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With an 80 px menu, a drag to -120 is held at -80 and a drag to +20 is held at
                // 0.
                return Math.max(-menu.getWidth(), Math.min(0, left));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens the row and a rightward one closes it. With no fling, the
                // row stays open if the content is past half the menu; with an 80 px menu, left
                // -50 opens.
                if (xvel < 0 || (xvel == 0 && content.getLeft() < -menu.getWidth() / 2)) {
                    open();
                } else {
                    close();
                }
            }
        });
    }

    public void setOnSwipeStateChangeListener(OnSwipeStateChangeListener listener) {
        this.listener = listener;
    }

    public void open() {
        slideTo(-menu.getWidth(), true);
    }

    public void close() {
        slideTo(0, false);
    }

    private void slideTo(int left, boolean nowOpen) {
        // Invalidating starts the computeScroll frames that carry the slide forward.
        if (dragHelper.smoothSlideViewTo(content, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        // The listener hears only real changes, so closing a row that is already closed reports
        // nothing.
        if (open != nowOpen) {
            open = nowOpen;
            if (listener != null) {
                if (open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed: the first child is the menu and the second is the content.
        menu = getChildAt(0);
        content = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        menu.layout(getWidth() - menu.getMeasuredWidth(), 0, getWidth(), menu.getMeasuredHeight());
        // FrameLayout puts the content back at left 0, so an open row is shifted by the menu width
        // to stay open across relayouts.
        content.offsetLeftAndRight(open ? -menu.getWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public interface OnSwipeStateChangeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }
}
