/*
 * Plots one line series on a LineChart from fragment arguments: a float array of y values, a list
 * of x labels and a label text shown beside the y axis. onCreateView turns the y values into
 * entries at x = 1, 2, 3…, styles both axes, and attaches the data set and a marker built from the
 * same y values only when there is at least one entry. AxisLabelFormatter maps each integer x
 * position to a label from a list whose index 0 is blank, so the first point gets the first x
 * label. This fragment registers itself as the chart's selection listener, but both callbacks are
 * empty.
 */
package app.ixrovia.graph

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.ixroViaGraphView.IxroViaLineGraphMarkerView

class DalreRenChartFragment: Fragment(), OnChartValueSelectedListener {


    lateinit var lineChart: LineChart
    /**
     * Stays null when the "yAxisValues" argument is absent; getLineEntries then returns an empty
     * list and no data set is attached.
     */
    private var yAxisValues: FloatArray?= null
    private var xAxisValues: ArrayList<String> = ArrayList()
    private var yAxisLabel = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_driving_score_chart, container, false)
        yAxisValues = arguments?.getFloatArray("yAxisValues")
        // The !! here and on the next line throws a NullPointerException if arguments are missing
        // or the key is absent, so callers must supply both "xAxisValues" and "type".
        xAxisValues = arguments?.getStringArrayList("xAxisValues")!!
        yAxisLabel = arguments?.getString("type")!!
        lineChart = view.findViewById(R.id.lineChart)

        view.findViewById<TextView>(R.id.tv_y_axis_text).text = yAxisLabel

        // one entry per y value, x positions starting at 1
        fun getLineEntries(): ArrayList<Entry> {

            val list = ArrayList<Entry>()
            yAxisValues?.indices?.forEach {
                // One entry is added per index, so list.size + 1 equals it + 1; for y values [4,
                // 7] this yields entries (1, 4) and (2, 7), each also carrying its y value as the
                // entry's data object.
                list.add(Entry(list.size.plus(1).toFloat(), yAxisValues!![it], yAxisValues!![it]))
                timber.log.Timber.i("Fuel Log --> ${" getLineEntries() : i :"}$it, list.size : ${list.size}, value-> ${yAxisValues?.get(it)}")
            }
            return list
        }

        val entries: ArrayList<Entry> = getLineEntries()

        // no description text
        val description = lineChart.description
        description.isEnabled = false

        // enable touch gestures
        lineChart.setPinchZoom(true)
        lineChart.isClickable = true
        lineChart.setBackgroundColor(Color.TRANSPARENT)
        lineChart.setTouchEnabled(true)

        lineChart.setDrawGridBackground(false)
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.axisLeft.setDrawGridLines(true)
        lineChart.axisRight.setDrawGridLines(false)

        val labels:ArrayList<String> = ArrayList()
        // A blank label at index 0 shifts the labels so that x = 1 shows the first x label; for
        // xAxisValues ["A", "B"], labels become ["", "A", "B"].
        labels.add("")
        labels.addAll(xAxisValues)

        val xAxis: XAxis = lineChart.xAxis
        lineChart.setOnChartValueSelectedListener(this)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.axisLineColor = Color.LTGRAY
        xAxis.textColor = Color.GRAY
        xAxis.textSize = 10f
        xAxis.typeface = Typeface.DEFAULT_BOLD
        lineChart.axisLeft.textColor = Color.GRAY
        lineChart.axisLeft.textSize = 10f
        lineChart.axisLeft.typeface = Typeface.DEFAULT_BOLD
        xAxis.valueFormatter = AxisLabelFormatter(labels)
        lineChart.axisLeft.isEnabled = true
        lineChart.axisRight.isEnabled = false
        // The y axis always starts at 0, and with granularity 2 its labels are spaced at least 2
        // units apart.
        lineChart.axisLeft.axisMinimum = 0f
        lineChart.axisLeft.enableGridDashedLine(10f, 0f, 0f)
        lineChart.axisLeft.granularity = 2f
        lineChart.axisLeft.axisLineColor = Color.DKGRAY
        lineChart.axisLeft.gridColor = Color.DKGRAY
        // The x range is fixed to 0..6, so only entries at x 1 to 6 (the first six y values) fall
        // inside it; x = 0 shows the blank label.
        lineChart.xAxis.axisMinimum = 0f
        lineChart.xAxis.axisMaximum = 6f

        // get the legend
        val legend = lineChart.legend

        legend.isEnabled = false

        if (entries.isNotEmpty()) {
            // create a dataset and give it a type
            val set1 = LineDataSet(entries, "")
            set1.color = Color.DKGRAY
            set1.mode = LineDataSet.Mode.LINEAR
            set1.setDrawFilled(false)
            set1.setDrawCircles(true)
            set1.lineWidth = 1.5f
            set1.circleRadius = 5f
            set1.setCircleColor(Color.WHITE)
            set1.isHighlightEnabled = true
            // Highlighting stays enabled so that tapping a point shows the marker, while the
            // transparent colour and the disabled horizontal indicator keep any highlight lines
            // from being visible.
            set1.highLightColor = Color.TRANSPARENT
            set1.fillColor = Color.TRANSPARENT
            set1.setDrawHorizontalHighlightIndicator(false)

            // create a data object with the data sets
            val dataSets: MutableList<ILineDataSet> = mutableListOf<ILineDataSet>()
            dataSets.add(set1)
            val data: LineData = LineData(dataSets)
            // Value labels are drawn transparent, which hides the numbers above each point and
            // leaves the marker to show values.
            data.setValueTextColor(Color.TRANSPARENT)
            data.setValueTextSize(9f)

            // Marker
            val markerView: MarkerView? = if (yAxisValues != null) {
                IxroViaLineGraphMarkerView(
                    context = requireContext(),
                    layoutResource = R.layout.fuel_log_graph_chart_marker_view,
                    values = yAxisValues!!
                )
            } else {
                null
            }
            // The marker gets a reference to the chart that it is drawn on.
            markerView?.chartView = lineChart
            lineChart.marker = markerView

            // set data
            lineChart.data = data
        }

        // draw points over time
        lineChart.animateY(500)

        return view
    }
    class AxisLabelFormatter(private val xAxisLabels: ArrayList<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // toInt truncates the axis value, and positions outside the list give an empty string;
            // for labels ["", "A", "B"], 1.0 gives "A", while 3.0 and -1.0 give "".
            return if(xAxisLabels.size > value.toInt() && value.toInt() >= 0) xAxisLabels[value.toInt()]
            else ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Required by OnChartValueSelectedListener; selection only drives the marker, so nothing
     * happens here or in onNothingSelected.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

}
