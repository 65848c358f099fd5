/*
 * Draws a fixed grey ring and an orange arc whose sweep follows the percentage field.
 * setPercentage triggers a repaint. onDraw recomputes the geometry from the current size each
 * time, so the ring stays a centred circle for any aspect ratio.
 */
package com.valtevio.helpcat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.droidlover.xdroidmvp.utils.DisplayUtil;

/**
 * Progress ring: a grey circle with a coloured arc from the top, clockwise, over the given
 * percentage (0 to 100). ObjectAnimator drives it through the "percentage" property.
 */
public class CirclePercentView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Not clamped: values above 100 sweep a full turn or more, and negative values sweep
     * counter-clockwise.
     */
    private int percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = DisplayUtil.dp2px(context, 3.0F);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFE5E5E5);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFFF7D2D);
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
        // invalidate schedules onDraw, so each animated value shows on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view; without it, the
        // outer half would be cut off at the edges.
        float half = ringPaint.getStrokeWidth() / 2F;
        float diameter = Math.min(getWidth(), getHeight());
        float left = (getWidth() - diameter) / 2F + half;
        float top = (getHeight() - diameter) / 2F + half;
        oval.set(left, top, left + diameter - 2 * half, top + diameter - 2 * half);
        canvas.drawOval(oval, ringPaint);
        // -90 degrees starts the arc at twelve o'clock. Example: a percentage of 25 gives a
        // 90-degree sweep that ends at three o'clock.
        canvas.drawArc(oval, -90F, 360F * percentage / 100F, false, arcPaint);
    }
}
