/*
 * Draws a fixed centre disc with rings spreading out from it. start runs creator, which records a
 * start time, redraws and reposts itself every duration / WAVES milliseconds until stop. onDraw
 * draws each ring by its elapsed fraction, drops finished rings and keeps asking for frames while
 * any remain, so rings already spreading still finish after stop.
 */
package com.veldalin.sns.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Circles that keep spreading from the initial radius to the view's edge and fade out, each over
 * the duration; a new one starts every third of the duration while the view runs.
 */
public class WaveView extends View {
    private static final int WAVES = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Wall-clock start times, oldest first; at steady state about WAVES rings are alive at once.
     */
    private final List<Long> startTimes = new ArrayList<>();
    private long duration = 2000;
    private float initialRadius;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    private final Runnable creator = new Runnable() {
        @Override
        public void run() {
            if (running) {
                startTimes.add(System.currentTimeMillis());
                invalidate();
                // With the default 2000 ms, a new ring starts every 666 ms by integer division.
                postDelayed(this, duration / WAVES);
            }
        }
    };

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFF54B64);
        setClickable(true);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Runs at once, so the first ring appears without waiting a full interval.
            creator.run();
        }
    }

    public void stop() {
        running = false;
        // Drops the pending repost; rings already recorded still fade out in onDraw.
        removeCallbacks(creator);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        Iterator<Long> it = startTimes.iterator();
        while (it.hasNext()) {
            // A ring started 500 ms ago with duration 2000 sits at fraction 0.25: with the linear
            // interpolator its alpha is 191 and its radius a quarter of the way out.
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1f) {
                // Removed here so the list shrinks back to empty after stop.
                it.remove();
                continue;
            }
            float f = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (255 * (1f - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * f, paint);
        }
        // the centre disc stays
        paint.setAlpha(255);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius, paint);
        if (!startTimes.isEmpty()) {
            // Frames keep coming only while rings exist; once they have all finished, the disc is
            // drawn alone and redrawing stops.
            postInvalidateOnAnimation();
        }
    }
}
