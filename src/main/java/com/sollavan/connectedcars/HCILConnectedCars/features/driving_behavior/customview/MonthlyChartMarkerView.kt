/*
 * A chart marker for entries that carry a DailyScore. refreshContent shows the day's average score
 * and reformats the trip day into "MMM dd". getOffset centres the marker above the highlighted
 * point, using an offset computed once from the marker's size and cached. Touches record their
 * down time and compare it on up against a 500 ms limit, then go to the default View handling.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.customview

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
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyScore

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthlyChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource),
    IMarker {

    private val scoreText: TextView
    private val dateText: TextView
    /**
     * Holds the entry shown by the most recent refreshContent call.
     */
    private var dailyScore:DailyScore?=null


    init {
        dateText = findViewById(R.id.marker_view_date)
         scoreText = findViewById(R.id.marker_view_score)
    }


    private var cachedOffset: MPPointF? = null
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        val offsetForDrawingAtPoint = getOffsetForDrawingAtPoint(posX, posY)
        val drawingPosX = offsetForDrawingAtPoint.x + posX
        super.draw(canvas, posX, posY)
    }
    /**
     * For example, width 160 and height 90 give (-80, -90), which puts the marker centred above
     * the point.
     */
    override fun getOffset(): MPPointF {
        if (cachedOffset == null) {
            cachedOffset = MPPointF((-(width / 2)).toFloat(), -height.toFloat())
        }
        return cachedOffset as MPPointF
    }

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP.
     */
    private var lastTouchTime: Long=0
    private val clickTimeoutMillis= 500

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val endTime =  Calendar.getInstance()
                lastTouchTime=endTime.timeInMillis
            }
            MotionEvent.ACTION_UP -> {
                val endTime =  Calendar.getInstance()
                if ((endTime.timeInMillis - lastTouchTime) < clickTimeoutMillis) {
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {

         // There is no null check here, so every highlighted entry must carry a DailyScore;
         // otherwise the cast throws.
         dailyScore=e.data as DailyScore
         scoreText.text = "" + dailyScore!!.avarageScore
         // The trip day's text form must match the parse pattern below, or parse throws
         // ParseException.
         val tripDay=dailyScore!!.tripDay.toString()

         val simpleDateFormat =  SimpleDateFormat("dd-MM-yyy", Locale.getDefault())
         val tripDate = simpleDateFormat.parse(tripDay)
         // Uses the device locale, so month abbreviations follow the user's language.
         val outputDateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
         dateText.text = outputDateFormat.format(tripDate)
         super.refreshContent(e, highlight)
    }

}
