/*
 * Decodes the resource once into a Movie, measures the view from its size, and picks each frame
 * from the time elapsed since the first draw after a load.
 */
package com.dalvotec.dalvotec.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from a raw resource in a loop, scaled to the view's size.
 */
public class GifView extends View {

    private Movie movie;
    private long startTime;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie frames are drawn through a software layer, which Movie drawing needs to show
        // reliably.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        try (InputStream is = getResources().openRawResource(resId)) {
            movie = Movie.decodeStream(is);
        } catch (IOException ignored) {
            // only close() can throw here; the movie is already decoded
        }
        // Zero makes the next onDraw restart the loop from the new movie's first frame.
        startTime = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The movie's own size, limited by the parent; e.g. a 200x100 GIF under an AT_MOST width
        // of 150 measures 150x100.
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        // A zero duration would divide by zero in the modulo below, so 1000 ms is used instead.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        // e.g. 2500 ms after the start of a 1000 ms GIF, the frame at 500 ms is shown.
        movie.setTime((int) ((now - startTime) % duration));
        canvas.save();
        // Each axis is scaled on its own, so the GIF's aspect ratio is not kept.
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // The next frame is scheduled only while visible; once hidden, the loop stops until
        // something invalidates the view again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
