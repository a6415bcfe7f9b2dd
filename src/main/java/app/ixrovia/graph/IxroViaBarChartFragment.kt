/*
 * Shows a bar chart of one series of values, passed in as fragment arguments, against month-style
 * x labels. onCreateView reads the arguments, turns each value into a bar, and styles the single
 * data set and both axes. It then attaches a marker that gets the same value array. Bars sit at x
 * = 1, 2, … and XAxisLabelFormatter turns each x position back into a label from a list whose
 * first entry is blank. Because of that shared offset, the bar positions and the label list must
 * change together.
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
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.customview.DalreRenBarChart
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.ixroViaGraphView.IxroViaLineGraphMarkerView

class IxroViaBarChartFragment : Fragment() {

    lateinit var barChart : DalreRenBarChart
    lateinit var textViewYaxisLabel : TextView
    /**
     * Stays null when the "yAxisValues" argument is absent; the chart then gets no bars and no
     * marker.
     */
    var yAxisValues : FloatArray? = null
    var xAxisValues : ArrayList<String> = ArrayList()
    var chartType = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        yAxisValues = arguments?.getFloatArray("yAxisValues")
        // "xAxisValues" and "type" must both be in the arguments, because the !! throws if the
        // bundle or either key is missing. A missing "yAxisValues" is tolerated.
        xAxisValues = arguments?.getStringArrayList("xAxisValues")!!
        chartType = arguments?.getString("type")!!

        val view : View = inflater.inflate(R.layout.layout_fuel_log_bar_chart, container, false)

        barChart = view.findViewById(R.id.barChartIxroVia)
        textViewYaxisLabel = view.findViewById(R.id.textViewYaxisLabel)
        textViewYaxisLabel.text = chartType

        //Labels for the x axis
        var typesHashMap = ArrayList<String>()
        // The blank entry at index 0 shifts every label up by one so that it lines up with the
        // bars. For example, with x labels ["Jan","Feb"] the list becomes ["","Jan","Feb"], and
        // the bar at x=1 is labelled "Jan".
        typesHashMap.add("") //First empty label
        typesHashMap.addAll(xAxisValues)

        //Bar Entries
        fun getBarEntries1( weekMap : ArrayList<String>, dalreRen : FloatArray) : MutableList<BarEntry> {
            var list : MutableList<BarEntry> = ArrayList()

            // Value i becomes a bar at x = i+1 with height dalreRen[i], and the float itself is
            // stored as the entry's data. For example, [10, 20] gives bars at (1,10) and (2,20).
            for (i in 0 until dalreRen.size) {
                //For Empty Label
                list.add(
                    BarEntry(
                        (i+1).toFloat(),
                        (dalreRen[i]).toFloat(),
                        dalreRen[i] as Any
                    )
                )

                timber.log.Timber.i("Fuel Log --> "+" getBarEntries() : i :$i, list.size : ${list.size}, value-> ${dalreRen[i]}")
            }

            return list
        }

        val entries1 : List<BarEntry> = yAxisValues?.let { getBarEntries1(typesHashMap, it) } ?: ArrayList()


        //Create Bar Chart
        barChart.description.isEnabled = false

        barChart.isDoubleTapToZoomEnabled = false
        barChart.setPinchZoom(false)

        var dataSets : MutableList<IBarDataSet> = ArrayList()

        var drivingAccelerateSet = BarDataSet(entries1, "")
        // Needs the fragment to be attached to an activity: a null activity makes the !! throw.
        drivingAccelerateSet.color = activity?.resources?.getColor(R.color.warm_grey_color, activity?.theme)!!
        drivingAccelerateSet.highLightColor = Color.WHITE
        dataSets.add(drivingAccelerateSet)

        var data = BarData(dataSets)
        barChart.data = data

        // Bar width is in x-axis units. Bars are 1 apart, so each bar fills a quarter of its slot.
        data.barWidth = .25f

        data.setDrawValues(false)
        data.setValueTextSize(10f)

        val xAxis : XAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        xAxis.granularity = 0f

        // Starting the axis at 0 keeps an empty slot, under the blank label, to the left of the
        // first bar at x=1.
        xAxis.axisMinimum = 0f
        xAxis.axisLineColor = Color.DKGRAY

        // With no "yAxisValues" the label count falls back to 0, matching the empty entry list
        // built for that case above.
        xAxis.setLabelCount(yAxisValues?.size ?: 0)
        xAxis.valueFormatter = XAxisLabelFormatter(typesHashMap)

        xAxis.textColor = Color.GRAY
        xAxis.textSize = 10f
        xAxis.typeface = Typeface.DEFAULT_BOLD
        
        barChart.axisLeft.textColor = Color.GRAY
        barChart.axisLeft.textSize = 10f
        barChart.axisLeft.typeface = Typeface.DEFAULT_BOLD

        barChart.axisLeft.axisLineColor = Color.DKGRAY
        barChart.axisLeft.isEnabled = true
        barChart.axisRight.isEnabled = false

        barChart.axisLeft.gridColor = Color.DKGRAY
        // A granularity of 1 keeps the left-axis labels at whole-number steps, and its minimum of
        // 0 anchors the bars at the baseline.
        barChart.axisLeft.granularity = 1.0f
        barChart.axisLeft.axisMinimum = 0f
        barChart.axisLeft.spaceTop = 10f
        barChart.axisLeft.removeAllLimitLines()
        barChart.axisLeft.setDrawZeroLine(false)

        barChart.axisLeft.setDrawLimitLinesBehindData(true)
        barChart.axisRight.isEnabled = false

        val marker1: MarkerView? = if (yAxisValues != null) {

            // The marker gets the same value array that the bars were built from.
            IxroViaLineGraphMarkerView(requireContext(), R.layout.fuel_log_graph_chart_marker_view, yAxisValues!!)



        } else {

            null

        }

        marker1?.chartView = barChart // For bounds control
        barChart.marker = marker1 // Set the marker to the chart

        barChart.data = data
        barChart.legend.isEnabled = false
        barChart.data = data
        // Bars rise from the baseline over 500 ms each time the view is created.
        barChart.animateY(500)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    /**
     * Truncates the x value to an index into the label list, and returns "" for any index outside
     * the list. For example, 2.0 and 2.7 both give labels[2], while 0.0 gives the blank first
     * label.
     */
    class XAxisLabelFormatter(private val labels : ArrayList<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String? {
            var index = value.toInt()
            return if (labels.size > index && index>=0) labels[index] else ""
        }
    }

}
