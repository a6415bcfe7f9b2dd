/*
 * Shows a maintenance-cost breakdown with two charts. The pie chart shows three category
 * percentages, and the bar chart shows the two sub-amounts of whichever category is selected.
 * onCreate copies amounts, percentages and filter values from the launching intent into fields,
 * builds the pie chart with a custom legend and wires up the click handlers. onResume and onClick
 * each refill a two-value list and call updateBarChart, which rebuilds the bar data, axes and
 * marker every time. The bar y-axis top is the grand total computed in onCreate, so onCreate must
 * run before any bar update. The two nested formatters turn slice values into percent text and bar
 * x positions into category labels.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.ViewIds
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.ixroViaGraphView.IxroViaLineGraphMarkerView
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryActivity
import java.text.DecimalFormat

class CostOfMaintenanceChartsActivity : BaseActivity(), View.OnClickListener{

    /**
     * Used with operationType in the header text and forwarded unchanged to
     * ServiceHistoryActivity.
     */
    var expenseTitleNumber : Int = 0

    /**
     * Sum of all six amounts. It is shown in the pie centre and used as the bar y-axis maximum, so
     * every category's bars share one scale.
     */
    var totalAmount : Double = 0.0


    var pieChart: PieChart? = null
    var barChart: BarChart? = null
    lateinit var pieEntries: ArrayList<PieEntry>
    lateinit var pieData: PieData
    lateinit var pieDataSet: PieDataSet
    /**
     * Raw amounts from the intent, each 0.0 when its extra is absent. They are paired per category
     * for the legend and the bars.
     */
    var accessoryFitmentAmount : Double = 0.0
    var bpCustomerPaidAmount : Double = 0.0
    var bpInsurancePaidAmount : Double = 0.0
    var freePmAmount : Double = 0.0
    var generalRepairAmount : Double = 0.0
    var paidPmAmount : Double = 0.0

    /**
     * These percentages size the pie slices as given; nothing here derives them from the amounts,
     * so the two need not agree.
     */
    var bpPercentage : Double = 0.0
    var generalRepairPercentage : Double = 0.0
    var pmPercentage : Double = 0.0

    lateinit var periodicMaintenanceLayout : RelativeLayout
    lateinit var generalRepairLayout : RelativeLayout
    lateinit var bodyAndPaintLayout : RelativeLayout

    lateinit var expenseReportInfoView : TextView
    lateinit var barChartLabel : TextView
    lateinit var backImageView : ImageView

    /**
     * Each list is cleared and refilled with exactly two values before every updateBarChart call,
     * so values never pile up across clicks.
     */
    private var periodicMaintenanceValues: ArrayList<Float> = ArrayList()
    private var generalRepairValues: ArrayList<Float> = ArrayList()
    private var bodyAndPaintValues: ArrayList<Float> = ArrayList()

    var operationType : String = ""

    /**
     * Passed through to ServiceHistoryActivity; a missing extra becomes an empty string.
     */
    var customerId : String = ""
    var vinNumber : String = ""
    var emailId : String = ""
    var vehicleType : String = ""
    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_cost_of_maintenance_charts)

        accessoryFitmentAmount = intent.getDoubleExtra("amountForAccessoryFitment",0.0)
        bpCustomerPaidAmount = intent.getDoubleExtra("amountForBPCustomerPaid",0.0)
        bpInsurancePaidAmount = intent.getDoubleExtra("amountForBPInsurancePaid",0.0)
        freePmAmount = intent.getDoubleExtra("amountForFreePM",0.0)
        generalRepairAmount = intent.getDoubleExtra("amountForGeneralRepair",0.0)
        paidPmAmount = intent.getDoubleExtra("amountForPaidPM",0.0)

        bpPercentage = intent.getDoubleExtra("percentageForBP",0.0)
        generalRepairPercentage = intent.getDoubleExtra("percentageForGeneralRepair",0.0)
        pmPercentage = intent.getDoubleExtra("percentageForPm",0.0)

        expenseTitleNumber = intent.getIntExtra("expenseTitleNumber",0)

        // Unlike the string extras below, this has no empty-string fallback, so the !! throws if
        // the extra is absent.
        operationType = intent.getStringExtra("expenseTitleOperationType")!!

        pieChart = findViewById(R.id.pieChartCostOfMaintenance)
        barChart = findViewById(R.id.barChartCostOfMaintenance)

        customerId = intent.getStringExtra("primaryCustomerId") ?: "";
        vinNumber = intent.getStringExtra("vinNumber") ?: "";
        emailId = intent.getStringExtra("email_id") ?: "";
        vehicleType = intent.getStringExtra("vehicleType") ?: "";

        generalRepairLayout = findViewById(R.id.relativeGeneralRepair)
        bodyAndPaintLayout = findViewById(R.id.relativeLayoutBodyAndPaint)
        periodicMaintenanceLayout = findViewById(R.id.relativeLayoutPeriodicMaintenance)

        expenseReportInfoView = findViewById(R.id.textViewExpenseReportInfo)
        barChartLabel = findViewById(R.id.textViewBarChartLabel)

        backImageView = findViewById(R.id.imageBackCostOfMaintenanceChart)

        // With expenseTitleNumber 3 and operationType "Month", this reads "Details for last 3
        // Months"; a plain "s" is always appended.
        expenseReportInfoView.text = "Details for last ".plus(expenseTitleNumber).plus(" ").plus(operationType).plus("s")

        generalRepairLayout.setOnClickListener(this)
        bodyAndPaintLayout.setOnClickListener(this)
        periodicMaintenanceLayout.setOnClickListener(this)

        backImageView.setOnClickListener(this);

        // Opens service history with the same vehicle and customer ids and the same period filter,
        // so that list covers the same range as this summary.
        findViewById<TextView>(ViewIds.view_details).setOnClickListener {
            val intent = Intent(this, ServiceHistoryActivity::class.java)
            intent.putExtra("vinNumber",vinNumber)
            intent.putExtra("primaryCustomerId",customerId)
            intent.putExtra("email_id",emailId)
            intent.putExtra("vehicleType",vehicleType)
            intent.putExtra("expenseTitleOperationType",operationType)
            intent.putExtra("expenseTitleNumber",expenseTitleNumber)
            startActivity(intent)
        }

        pieChart?.setRotationEnabled(false)


        // Slice order is PM, general repair, body & paint. pieColors, valueTextColors and
        // customLegends are matched to it by index.
        pieEntries = ArrayList()
        pieEntries.add(PieEntry(pmPercentage.toFloat()))
        pieEntries.add(PieEntry(generalRepairPercentage.toFloat()))
        pieEntries.add(PieEntry(bpPercentage.toFloat()))

        pieDataSet = PieDataSet(pieEntries, "")
        pieData = PieData(pieDataSet)

        // Set on PieData, so it formats every slice value label.
        pieData.setValueFormatter(PercentValueFormatter())

        val pieColors = listOf<Int>(
            getColor(R.color.colorPrimary),
            getColor(R.color.white),
            getColor(R.color.gold)
        )

        val valueTextColors = listOf(getColor(R.color.white), getColor(R.color.black), getColor(R.color.black))

        // For example, 1000 + 0 + 2000 + 500 + 300 + 1200 gives 5000, and the centre text becomes
        // "Total Amount\nRs.5,000".
        totalAmount = paidPmAmount + freePmAmount + bpInsurancePaidAmount + bpCustomerPaidAmount + accessoryFitmentAmount +  generalRepairAmount

        // DecimalFormat uses only the last grouping interval, so this groups by three (1234567 ->
        // "1,234,567") and rounds to a whole number.
        val totalAmountValue = DecimalFormat("##,##,##0").format(totalAmount)

        pieChart?.centerText = "Total Amount\nRs.".plus(totalAmountValue)
        pieChart?.setCenterTextSize(12f)
        pieChart?.setCenterTextColor(Color.WHITE)
        pieChart?.data = pieData
        pieChart?.description?.isEnabled = false

        val legend = pieChart?.legend!!
        legend.isEnabled = true
        legend.textSize = 12f
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.textColor = Color.WHITE
        legend.isWordWrapEnabled = true

        // Replaces the automatic legend. Each entry shows one category's summed rupees in slice
        // order: free plus paid PM, general repair plus accessory fitment, then customer plus
        // insurance body & paint. Square colours are set here, separately from pieColors.
        val customLegends = arrayOf(
            LegendEntry(
                "Rs.".plus(DecimalFormat("##,##,##0").format(freePmAmount + paidPmAmount).toString()),
                Legend.LegendForm.SQUARE, 10f, 2f, null, Color.RED
            ),
            LegendEntry(
                "Rs.".plus(DecimalFormat("##,##,##0").format(generalRepairAmount + accessoryFitmentAmount).toString()),
                Legend.LegendForm.SQUARE, 10f, 2f, null, Color.WHITE
            ),
            LegendEntry(
                "Rs.".plus(DecimalFormat("##,##,##0").format(bpCustomerPaidAmount + bpInsurancePaidAmount).toString()),
                Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#b5965e")
            )
        )
        legend.setCustom(customLegends)

        // A transparent hole lets the white centre text sit directly on the screen background.
        pieChart?.isDrawHoleEnabled = true
        pieChart?.holeColor = getColor(R.color.transparent)

        // Colours are applied by entry index, after the data set has already been attached to the
        // chart.
        pieDataSet.colors = pieColors
        pieDataSet.sliceSpace = 2f
        pieDataSet.setValueTextColors(valueTextColors)
        pieDataSet.valueTextSize = 14f
        pieDataSet.valueTypeface = Typeface.DEFAULT_BOLD


    }




    /**
     * Turns a slice value into one-decimal percent text, e.g. 42.56f -> "42.6 %", and logs each
     * formatted value.
     */
    class PercentValueFormatter : ValueFormatter() {

        private val decimalFormat: DecimalFormat = DecimalFormat("###,###,##0.0")

        override fun getFormattedValue(value: Float): String {
            // Format the float value to 1 decimal place
            timber.log.Timber.i("Value : %s", decimalFormat.format(value.toDouble()))
            return decimalFormat.format(value.toDouble()) + " %"
        }
    }


    /**
     * Runs on every resume, including the return from service history. It resets the bars and
     * label to periodic maintenance, but does not change the layout highlight backgrounds set in
     * onClick.
     */
    override fun onResume() {
        super.onResume()
        periodicMaintenanceValues.clear()
        periodicMaintenanceValues.add(freePmAmount.toFloat())
        periodicMaintenanceValues.add(paidPmAmount.toFloat())
        updateBarChart(periodicMaintenanceValues , "PM")
        barChartLabel.text = "Amount spent on Periodic Maintenance (Rs)"
    }

    /**
     * Expects two values in the same order as the labels chosen by type. An unrecognised type
     * falls back to the PM labels.
     */
    fun updateBarChart(
        yAxisValues: ArrayList<Float>?,
        type: String
    ) {
        //Define axis labels here

        val xAxisLabels = when(type){
            "PM" -> arrayOf("Free Service","Paid Service")
            "GR" -> arrayOf("General Repair","Accessory Fitment")
            "BP" -> arrayOf("Insurer Paid","Self Paid")
            else -> arrayOf("Free Service","Paid Service")
        }

        // The leading blank puts the real labels at indexes 1 and 2, matching the bar x positions,
        // so x = 0 has no label.
        val xAxisValues = ArrayList<String>()
        xAxisValues.add("")
        xAxisValues.addAll(xAxisLabels)

        // Each x is yVals.size + 1, giving x = 1 for the first bar and x = 2 for the second. The y
        // value is also attached as the entry's data.
        val yVals: ArrayList<BarEntry> = ArrayList()
        if (yAxisValues != null) {
            for (i in yAxisValues.indices) {
                yVals.add(
                    BarEntry(
                        (yVals.size + 1).toFloat(),
                        yAxisValues[i],
                        yAxisValues[i] // Use this if you need additional data along with y-values
                    )

                )
            }
        }

        // Zoom is disabled so the two bars always stay in view.
        barChart?.description?.isEnabled = false
        barChart?.setDoubleTapToZoomEnabled(false)
        barChart?.setPinchZoom(false)

        val set1 = BarDataSet(yVals, "")

        set1.color = resources.getColor(R.color.warm_grey_color, theme)
        set1.highLightColor = Color.WHITE

        val dataSets: ArrayList<IBarDataSet> = ArrayList()
        dataSets.add(set1)

        val data = BarData(dataSets)
        barChart?.data = data
        // Bar width is set on the same BarData already attached to the chart, so it still takes
        // effect.
        data.barWidth = 0.25f
        data.setDrawValues(false)
        data.setValueTextSize(10f)

        val xAxisL : XAxis? = barChart?.xAxis
        xAxisL?.position = XAxis.XAxisPosition.BOTTOM
        xAxisL?.setDrawGridLines(false)
        // With the minimum at 0 and the first bar at x = 1, there is an empty gap to the left of
        // the bars.
        xAxisL?.granularity = 0f
        xAxisL?.axisMinimum = 0f
        xAxisL?.axisLineColor = Color.DKGRAY
        // One label per value, so two labels for the two bars. The !! requires a non-null list
        // here.
        xAxisL?.labelCount = yAxisValues?.size!!
        val xAxixFomatter : ValueFormatter = AxisLabelFormatter(xAxisValues)
        xAxisL?.valueFormatter = xAxixFomatter
        xAxisL?.textColor = Color.GRAY
        xAxisL?.textSize = 10f
        xAxisL?.typeface = Typeface.DEFAULT_BOLD


        val yAxisL : YAxis? = barChart?.axisLeft
        yAxisL?.textColor = Color.GRAY
        yAxisL?.textSize = 10f
        yAxisL?.typeface = Typeface.DEFAULT_BOLD
        yAxisL?.axisLineColor = Color.DKGRAY
        yAxisL?.isEnabled = true

        val yAxisR : YAxis? = barChart?.axisRight
        yAxisR?.isEnabled = false
        yAxisL?.gridColor = Color.DKGRAY

        val granularity = 1f
        // A granularity of 1 keeps y-axis steps at whole rupees or more.
        yAxisL?.granularity = granularity
        yAxisL?.axisMinimum = 0f
        // With a total of 5000, a 1000 PM bar fills a fifth of the height. A bar can only reach
        // the top if one sub-amount equals the whole total.
        yAxisL?.axisMaximum = totalAmount.toFloat()
        yAxisL?.spaceTop = 10f
        yAxisL?.removeAllLimitLines()
        yAxisL?.setDrawZeroLine(false)
        yAxisL?.setDrawLimitLinesBehindData(true)


        barChart?.axisRight?.isEnabled = false

        // The marker receives the same values as a float array, in bar order.
        val iMarker: MarkerView = IxroViaLineGraphMarkerView(this, R.layout.fuel_log_graph_chart_marker_view,yAxisValues!!.toFloatArray())
        iMarker.chartView = barChart
        barChart?.marker = iMarker

        barChart?.data = data
        barChart?.legend?.isEnabled = false

        barChart?.data = data
        // The y-animation replays on every call, so each category switch animates its bars from
        // zero.
        barChart?.animateY(500)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Each category branch rebuilds its list from the fields, gives its own layout a bordered
     * drawable, clears the other two to transparent, and then redraws the bars.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.relativeLayoutPeriodicMaintenance ->{
                barChartLabel.text = "Amount spent on Periodic Maintenance (Rs)"
                periodicMaintenanceValues.clear()
                periodicMaintenanceValues.add(freePmAmount.toFloat())
                periodicMaintenanceValues.add(paidPmAmount.toFloat())
                periodicMaintenanceLayout.background = resources.getDrawable(R.drawable.three_side_border_red)
                bodyAndPaintLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                generalRepairLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                updateBarChart(periodicMaintenanceValues , "PM")
            }
            R.id.relativeLayoutBodyAndPaint ->{
                barChartLabel.text = "Amount spent on Body & Paint (Rs)"
                bodyAndPaintValues.clear()
                // Insurer amount goes first to match "Insurer Paid" at x = 1, with the self-paid
                // amount at x = 2.
                bodyAndPaintValues.add(bpInsurancePaidAmount.toFloat())
                bodyAndPaintValues.add(bpCustomerPaidAmount.toFloat())
                bodyAndPaintLayout.background = resources.getDrawable(R.drawable.three_side_border_gold)
                periodicMaintenanceLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                generalRepairLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                updateBarChart(bodyAndPaintValues , "BP")
            }
            R.id.relativeGeneralRepair ->{
                barChartLabel.text = "Amount spent on General Repair (Rs)"
                generalRepairValues.clear()
                // General repair goes first, then accessory fitment, matching the "GR" label
                // order.
                generalRepairValues.add(generalRepairAmount.toFloat())
                generalRepairValues.add(accessoryFitmentAmount.toFloat())
                generalRepairLayout.background = resources.getDrawable(R.drawable.three_side_border_white)
                bodyAndPaintLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                periodicMaintenanceLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                updateBarChart(generalRepairValues , "GR")
            }
            R.id.imageBackCostOfMaintenanceChart ->{
                finish()
            }
        }
    }

    /**
     * Maps a bar x position to its label. The value is truncated by toInt, so 1.0 gives "Free
     * Service" for PM. Index 0 yields the blank label, and out-of-range indexes such as 3 or -1
     * give "".
     */
    class AxisLabelFormatter(val xAxisLabels: java.util.ArrayList<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (xAxisLabels.size > index && index >= 0) {
                xAxisLabels[index]
            } else {
                ""
            }
        }
    }

}
