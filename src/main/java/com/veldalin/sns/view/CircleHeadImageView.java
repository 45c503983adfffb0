/*
 * An ImageView that clips its image to a centred circle whose radius is half the smaller side,
 * then strokes a ring on top when a border width is set. The ring's colour and width are kept in
 * borderPaint, and both setters invalidate so the change gets redrawn.
 */
package com.veldalin.sns.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An avatar clipped to a circle, with an optional ring around it.
 */
public class CircleHeadImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int borderWidth;

    public CircleHeadImageView(Context context) {
        this(context, null);
    }

    public CircleHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre crop fills the square behind the circle, so no gaps show inside the clip.
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public int getBorderColor() {
        return borderPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Rebuilt on every draw because the view's size can change between frames.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // Inset by half the stroke so the ring's outer edge meets the clip: width 4 on radius
            // 50 strokes at 48, covering 46 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
        }
    }
}
