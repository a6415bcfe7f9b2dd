/*
 * A chart marker for bars whose entries carry TripsData. It shows the trip's occurrence count, its
 * day, and its start-to-end hour range. The chart library calls refreshContent with the
 * highlighted entry and then draw. refreshContent fills the texts and notifies the registered
 * OnBarClickListener. draw records the marker's on-screen top-left corner in
 * drawingPosX/drawingPosY, which DalreRenBarChart reads to decide whether a touch belongs to the
 * marker. onTouchEvent turns a quick down/up pair on the marker into a click on the time text.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.customview

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripsData

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements View.OnClickListener so refreshContent can register this marker as the time text's
 * click handler.
 */
class BarChartMarkerView(context: Context, layoutResource: Int, val vinNumber: String, val primaryCustomerId: String, val deviceType: String) :
    MarkerView(context, layoutResource), IMarker, View.OnClickListener {

    private val occurrencesText: TextView
    private val dateText: TextView
    private val timeText: TextView
    private var tripsData: TripsData? = null
    private var clickListener: OnBarClickListener? = null
    /**
     * Public so DalreRenBarChart can build its hit rectangle from them; they are in the same pixel
     * space as the chart's touch events.
     */
    var drawingPosX: Float?=null
    var drawingPosY: Float?=null
    private val verticalLine: RelativeLayout

    init {
        occurrencesText = findViewById(R.id.number_of_occurrences)
        dateText = findViewById(R.id.marker_view_date)
        timeText = findViewById(R.id.marker_view_time)
        val detailsTextView: TextView = findViewById(R.id.marker_view_details)
        verticalLine = findViewById(R.id.vertical_line)
    }

    interface OnBarClickListener {
        fun onBarClick(tripsData: TripsData?)
    }

    /**
     * Filled on the first getOffset call and reused after that, so later size changes are not
     * picked up.
     */
    private var cachedOffset: MPPointF? = null
    /**
     * Records where the marker's top-left corner lands so DalreRenBarChart can hit-test
     * touches; both positions stay null until the first draw.
     */
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        // The library may shift this offset so the marker stays inside the chart, which means the
        // marker is not always centred over the bar.
        val offsetForDrawingAtPoint = getOffsetForDrawingAtPoint(posX, posY)
         drawingPosX = offsetForDrawingAtPoint.x + posX

        drawingPosY = offsetForDrawingAtPoint.y + posY

        verticalLine.x = posX-drawingPosX!!
        super.draw(canvas, posX, posY)
    }
    /**
     * Centres the marker horizontally above the point. For example, width 200 and height 120 give
     * (-100, -120).
     */
    override fun getOffset(): MPPointF {
        if (cachedOffset == null) {
            cachedOffset = MPPointF((-(width / 2)).toFloat(), -height.toFloat())
        }
        return cachedOffset as MPPointF
    }
    override fun onClick(view: View?) {

    }

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to tell a tap from a longer press.
     */
    private var lastTouchTime: Long=0
    private val clickTimeoutMillis= 500
    // A short tap on the marker is treated as a click on the time text
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val endTime =  Calendar.getInstance()
                lastTouchTime=endTime.timeInMillis
            }
            MotionEvent.ACTION_UP -> {
                val endTime =  Calendar.getInstance()
                // A down at 1000 ms and an up at 1300 ms differ by 300, which is under 500, so
                // this counts as a click.
                if ((endTime.timeInMillis - lastTouchTime) < clickTimeoutMillis) {
                    timeText.performClick()
                }
            }
        }
        // The event still goes through the default View handling after the tap check.
        return super.onTouchEvent(event)
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // An entry without data leaves the previous texts in place and skips super.refreshContent.
        if (e.data != null) {
            tripsData = e.data as TripsData
            // When value is "0", the occurrences text is not updated and keeps whatever it showed
            // before.
            if (!tripsData?.value.equals("0")){
                occurrencesText.text =
                    tripsData?.value.toString()
            }
            // tripStartTime and tripEndTime must be non-null. Both must also match the parse
            // pattern, or parse throws ParseException.
            val tripStartTime=tripsData?.tripStartTime!!

            var apiFormat =  SimpleDateFormat("dd-MM-yyy hh:mm:ss a", Locale.ENGLISH)
            val apiDate = apiFormat.parse(tripStartTime)
            val outputDateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
            dateText.text = outputDateFormat.format(apiDate)

            val tripEndTime=tripsData?.tripEndTime !!

            val simpleDateFormat =  SimpleDateFormat("dd-MM-yyy hh:mm:ss a", Locale.ENGLISH)
            val startDate = simpleDateFormat.parse(tripStartTime)
            val endDate = simpleDateFormat.parse(tripEndTime)
            val simpleTimeFormat =  SimpleDateFormat("h a", Locale.getDefault())
            // "h a" gives hour ranges such as "9 AM-11 AM" for a trip from 9:15 AM to 11:40 AM.
            timeText.text=simpleTimeFormat.format(startDate)+"-"+simpleTimeFormat.format(endDate)


            verticalLine.invalidate()
            timeText.isClickable = true
            timeText.setOnClickListener(this)
            // Runs on every refresh, which means on every highlight of a bar with data, not only
            // on taps.
            clickListener?.onBarClick(tripsData)
            super.refreshContent(e, highlight)
        }
    }

    fun setBarChartViewClickListener(viewClickListener: OnBarClickListener) {
        clickListener = viewClickListener
    }
}
