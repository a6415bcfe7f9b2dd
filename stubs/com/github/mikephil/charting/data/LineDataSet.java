// Stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR }

    private Mode mode = Mode.LINEAR;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Stores the width as given; MPAndroidChart clamps it to 0.2-10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Takes any radius as given; MPAndroidChart converts it from dp to pixels and ignores radii
     * under 1.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }
}
