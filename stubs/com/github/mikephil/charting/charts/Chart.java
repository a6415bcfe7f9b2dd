// Stand-in for MPAndroidChart's Chart: a plain View that keeps the data it is given (getData()) and draws it
// plainly. A tap selects the nearest entry: the listener is told and the marker, if any, is
// refreshed and drawn at it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The description and legend are kept but never drawn here, while MPAndroidChart draws both
     * when they are enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public boolean isDrawMarkersEnabled() {
        return drawMarkers;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public boolean valuesToHighlight() {
        return mHighlight != null;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Nothing is animated here: the data is simply drawn again. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Draws the data sets. */
    protected abstract void drawData(Canvas canvas);

    /** The selectable entry nearest a touch (with its draw position set), or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected Entry entryFor(Highlight highlight) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Only a lifted finger is handled; drag, fling and zoom gestures, which MPAndroidChart's
        // touch listener handles, are ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A second tap on the same entry selects it again, whereas MPAndroidChart clears a
            // highlight that is tapped twice.
            mHighlight = highlightAt(event.getX(), event.getY());
            if (selectionListener != null) {
                if (mHighlight == null) {
                    selectionListener.onNothingSelected();
                } else {
                    selectionListener.onValueSelected(entryFor(mHighlight), mHighlight);
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        drawData(canvas);
        if (mMarker != null && drawMarkers && mHighlight != null) {
            Entry e = entryFor(mHighlight);
            if (e != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
            }
        }
    }
}
