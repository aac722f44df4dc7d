// Replacement for Captcha 1.1 (com.luozm.captcha): a slide check where the block is dragged onto the gap.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {
    private static final int MAX_FAILED = 3;
    private static final int TOLERANCE = 3;
    private final Random random = new Random();
    private final View board;
    private final SeekBar slider;
    private final TextView result;
    private CaptchaListener listener;
    private int gap;
    private int failed;
    private long start;

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failedCount);

        String onMaxFailed();
    }

    /**
     * The board draws two plain rectangles instead of a picture, and no attributes are read, so an
     * image, mode or failure limit set in XML has no effect, unlike Captcha, which takes them from
     * its attributes.
     */
    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        final Paint paint = new Paint();
        board = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                int block = getHeight() / 2;
                float unit = (getWidth() - block) / 100f;
                canvas.drawColor(0xFFE8E8E8);
                paint.setColor(0xFF9E9E9E);
                canvas.drawRect(gap * unit, block / 2f, gap * unit + block, block * 1.5f, paint);
                paint.setColor(0xFF3F8CFF);
                float x = slider.getProgress() * unit;
                canvas.drawRect(x, block / 2f, x + block, block * 1.5f, paint);
            }
        };
        slider = new SeekBar(context);
        result = new TextView(context);
        result.setGravity(Gravity.CENTER);
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (100 * getResources().getDisplayMetrics().density)));
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(result, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                board.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                start = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
        reset();
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    private void reset() {
        gap = 30 + random.nextInt(61);
        slider.setProgress(0);
        board.invalidate();
    }

    private void check() {
        if (Math.abs(slider.getProgress() - gap) <= TOLERANCE) {
            slider.setEnabled(false);
            result.setText(listener.onAccess(System.currentTimeMillis() - start));
        } else if (++failed < MAX_FAILED) {
            slider.setProgress(0);
            result.setText(listener.onFailed(failed));
        } else {
            failed = 0;
            reset();
            result.setText(listener.onMaxFailed());
        }
    }
}
