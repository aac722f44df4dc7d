/*
 * Draws 26 letters in equal-height cells down the view and maps a touch's y position to the cell
 * under it. touched holds the current cell between events, so moves within one letter are reported
 * only once.
 */
package com.dalvotec.dalvotec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z strip. Touching or dragging over it reports each newly touched letter; lifting
 * the finger reports the release.
 */
public class QuickIndexView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    private int touched = -1;

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, converted to pixels with the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline is cell top plus (cellHeight - ascent - descent) / 2, which centres the
            // text vertically. For example, with ascent -11 and descent 3 in a 40 px cell, the
            // baseline falls 24 px below the cell top.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, a height of 520 gives 20 px cells, so y 45 gives index 2, "C". A
                // finger below the view gives 26 or more, which the next check drops.
                int index = (int) (event.getY() * LETTERS.length / getHeight());
                if (index != touched && index >= 0 && index < LETTERS.length) {
                    touched = index;
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the same letter be reported again on the next touch.
                touched = -1;
                if (listener != null) {
                    listener.onRelease();
                }
                break;
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving.
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onRelease();
    }
}
