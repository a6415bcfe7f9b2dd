/*
 * A bar chart that sends touches landing inside a drawn BarChartMarkerView to that marker instead
 * of to the chart's own handling. When no marker is drawn, none is highlighted, or the touch falls
 * outside the marker, the chart's usual touch handling applies.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import com.github.mikephil.charting.charts.BarChart

class DalreRenBarChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mMarker == null || !isDrawMarkersEnabled || !valuesToHighlight()) {
            return super.onTouchEvent(event)
        }

        // Touches inside the drawn marker go to the marker instead of the chart
        if (mMarker is BarChartMarkerView) {
            val markerView = mMarker as BarChartMarkerView

            // The rectangle spans the marker's recorded top-left corner plus its width and height.
            val rect=Rect(markerView.drawingPosX!!.toInt(),markerView.drawingPosY!!.toInt(),markerView.drawingPosX!!.toInt()+markerView.width,markerView.drawingPosY!!.toInt()+markerView.height)

            val markerTouched = rect.contains(event!!.x.toInt(),event.y.toInt())

            if (markerTouched) {
                markerView.dispatchTouchEvent(event)
                // Returning true consumes the touch, so the chart does not also change its
                // highlight.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
