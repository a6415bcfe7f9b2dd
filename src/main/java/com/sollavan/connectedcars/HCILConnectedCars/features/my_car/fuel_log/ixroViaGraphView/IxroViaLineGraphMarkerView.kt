/*
 * Shows a chart marker that displays the value stored in the highlighted entry's data field. When
 * the chart highlights an entry, refreshContent reads that value into the text view and then lets
 * the base class lay out the view. getOffset then places the marker's bottom-centre on the touched
 * point. Touch events are timed between down and up but are otherwise passed unchanged to the base
 * view.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.ixroViaGraphView

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.TextView
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.sollavan.connectedcars.HCILConnectedCars.R
import java.util.Calendar

class IxroViaLineGraphMarkerView(context: Context, layoutResource: Int, values: FloatArray) : MarkerView(context, layoutResource), IMarker {

    var markerText: TextView
    /**
     * Cached by getOffset so the offset is only built once.
     */
    var offsetPoint: MPPointF? = null
    /**
     * Set on each ACTION_DOWN and compared against the ACTION_UP time.
     */
    var touchDownTime: Long = 0
    val tapTimeoutMillis = 500
    var lastValue: Float = 0f

    init {
        markerText = findViewById(R.id.ixroViaMarkerViewText)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // The computed offset is not used; drawing is left to the base class.
        val offset = this.getOffsetForDrawingAtPoint(posX, posY).x
        super.draw(canvas, posX, posY)
    }

    /**
     * The offset is computed from the view's size on the first call and reused after that. For
     * example, a 120 by 40 view gives (-60, -40), which puts the marker's bottom-centre on the
     * point.
     */
    override fun getOffset(): MPPointF {
        if (offsetPoint == null) {
            offsetPoint = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
        return offsetPoint!!
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.getAction()){
            MotionEvent.ACTION_DOWN -> touchDownTime = Calendar.getInstance().timeInMillis
            MotionEvent.ACTION_UP -> {
                val timeSpan = Calendar.getInstance().timeInMillis - touchDownTime
                if (timeSpan < tapTimeoutMillis){
                    // released within the tap timeout; no action is taken
                }
            }
        }
        // The event always goes on to the base handling, so its default touch behaviour is
        // unchanged.
        return super.onTouchEvent(event)
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Entries shown with this marker must carry a Float in their data field, because the cast
        // throws on null or any other type.
        lastValue = e.data as Float
        markerText.text = lastValue.toString()
        super.refreshContent(e, highlight)
    }
}
