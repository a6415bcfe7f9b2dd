/*
 * Draws a 270-degree dial. init sets up three paints once. speedTo and setMaxSpeed store a value
 * and call invalidate. onDraw then redraws the grey track, the red filled arc and the rounded
 * number from those two fields on every pass.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.fuellevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge from 0 to maxSpeed: a grey track, the filled part up to the current speed and the
 * number in the middle.
 */
public class Gauge extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float maxSpeed = 100f;
    private float speed = 0f;

    public Gauge(Context context) {
        super(context);
        init();
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12f);
        trackPaint.setColor(Color.GRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(12f);
        valuePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36f);
    }

    public float getSpeed() {
        return speed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    /**
     * Moves the gauge to speed, kept between 0 and the maximum.
     */
    public void speedTo(float speed) {
        // Clamped so the red sweep never passes the track: with maxSpeed 100, speedTo(130) stores
        // 100 and speedTo(-5) stores 0.
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the full stroke width because a stroke is centred on the arc's edge; without it
        // the outer half of the 12-pixel line would be cut off at the view bounds.
        float inset = trackPaint.getStrokeWidth();
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Angles run clockwise from three o'clock, so starting at 135 and sweeping 270 leaves a
        // 90-degree gap at the bottom.
        canvas.drawArc(arc, 135f, 270f, false, trackPaint);
        // The sweep scales with speed: at 50 of 100 it is 135 degrees, ending at the top of the
        // dial.
        canvas.drawArc(arc, 135f, 270f * speed / maxSpeed, false, valuePaint);
        // The y given is the text baseline, so the number sits just above the exact centre.
        canvas.drawText(String.valueOf(Math.round(speed)), getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
