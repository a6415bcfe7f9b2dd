/*
 * Loads and shows the score card of one vehicle. onCreateView reads the VIN and customer id from
 * the arguments, binds the tiles, adds the child DrivingParameterFragment and observes the daily
 * and last-month scores through observers that receive this fragment. The child reads viewModel,
 * vinNumber, primaryCustomerId, scoreMetric and selectedParameter straight from this host, so
 * these must be set before the child's view is created.
 */
package app.driving.parameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.dalreren.handlers.DalreRenViewModel
import app.dalreren.handlers.LoadingListener
import app.ixrovia.graph.DalreRenChartFragment
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.DalreRenActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyScore

/**
 * Score card of one vehicle: this month's daily score chart, last month's scores with tips, and
 * the driving parameter graph. Arguments: vinNumber, deviceType, primaryCustomerId,
 * scoreCardSelection.
 */
class ScoreCardFragment : Fragment(), LoadingListener {
    /**
     * Scoped to this fragment; the child graph reaches the same instance through this field.
     */
    lateinit var viewModel: DalreRenViewModel
    var vinNumber = ""
    var primaryCustomerId = ""

    lateinit var mAverageScoreText: TextView
    lateinit var mChartXAxisLabel: TextView
    /**
     * showChartFragment reads averageScores and tripDays as parallel arrays: one score and one day
     * number per point.
     */
    var dailyScoreList: List<DailyScore>? = null
    var averageScores: FloatArray? = null
    var tripDays: FloatArray? = null

    lateinit var mEconomyScore: RelativeLayout
    lateinit var mLastMonthTrips: RelativeLayout
    lateinit var mSafetyScore: RelativeLayout
    lateinit var mEconomyScoreText: TextView
    lateinit var mLastMonthTripsText: TextView
    lateinit var mSafetyScoreText: TextView
    lateinit var mLastMonthTripsNumberText: TextView
    lateinit var mSuggestionText: ViewPager

    /**
     * Sent with every load of the parameter graph and used as the type of its behaviour bars.
     */
    var scoreMetric = "degree"
    /**
     * Empty means no parameter is chosen, which makes the child graph show last month's behaviour
     * totals.
     */
    var selectedParameter = ""
    lateinit var drivingParameterFragment: DrivingParameterFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_score_card, container, false)
        // Missing arguments leave empty strings, which are still sent with the loads.
        vinNumber = arguments?.getString("vinNumber") ?: ""
        primaryCustomerId = arguments?.getString("primaryCustomerId") ?: ""
        // Created before the child is added, since the child's onCreateView reads it.
        viewModel = ViewModelProvider(this)[DalreRenViewModel::class.java]

        mAverageScoreText = view.findViewById(R.id.text_average_score)
        mChartXAxisLabel = view.findViewById(R.id.text_chart_x_axis_label)
        mEconomyScore = view.findViewById(R.id.economy_score)
        mLastMonthTrips = view.findViewById(R.id.trip_score)
        mSafetyScore = view.findViewById(R.id.safety_score)
        mEconomyScoreText = view.findViewById(R.id.enconomy_score_value)
        mLastMonthTripsText = view.findViewById(R.id.last_month_trips_value)
        mSafetyScoreText = view.findViewById(R.id.safety_score_value)
        mLastMonthTripsNumberText = view.findViewById(R.id.last_month_trips_text)
        mSuggestionText = view.findViewById(R.id.view_pager_suggestion)
        view.findViewById<RadioGroup>(R.id.radio_group_driving_parameter)
            .setOnCheckedChangeListener(DrivingParameterListener(this))

        drivingParameterFragment = DrivingParameterFragment()
        // The child's view is created after this commit runs, by which time the host's fields are
        // set.
        childFragmentManager.beginTransaction()
            .replace(R.id.layout_driving_parameter, drivingParameterFragment).commit()

        viewModel.dailyScore.observe(viewLifecycleOwner, DailyScoreObserver(this))
        viewModel.lastMonthScore.observe(viewLifecycleOwner, LastMonthScoreObserver(this))
        (activity as? DalreRenActivity)?.scoreCardCallback = this
        resetScoreViews()
        setRefreshing(true)
        return view
    }

    /**
     * Reloads the score card of the vehicle given in the arguments.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        // False requests nothing, and so does a call while detached from an activity.
        if (isRefreshing && activity != null) {
            viewModel.loadScoreCard(requireActivity() as BaseActivity, vinNumber, primaryCustomerId)
        }
    }

    /**
     * Shows the daily scores as a line chart, one point per trip day.
     */
    fun showChartFragment() {
        val days = ArrayList<String>()
        // Day numbers are truncated to whole labels, so 3.0 becomes "3"; with no tripDays the x
        // axis is empty.
        tripDays?.forEach { days.add(it.toInt().toString()) }
        val chart = DalreRenChartFragment()
        val bundle = Bundle()
        bundle.putFloatArray("yAxisValues", averageScores)
        bundle.putStringArrayList("xAxisValues", days)
        bundle.putString("type", getString(R.string.scoreboard_chart_y_axis_text))
        chart.arguments = bundle
        // Replaces the previous chart, allowing state loss so a late answer doesn't throw.
        childFragmentManager.beginTransaction().replace(R.id.layout_daily_score_chart, chart).commitAllowingStateLoss()
    }

    /**
     * Empties the last-month tiles when no score is available.
     */
    fun resetScoreViews() {
        // The tiles stop reacting to taps while they show "-".
        mEconomyScore.isClickable = false
        mLastMonthTrips.isClickable = false
        mSafetyScore.isClickable = false
        mEconomyScoreText.text = "-"
        mLastMonthTripsText.text = "-"
        mSafetyScoreText.text = "-"
        mLastMonthTripsNumberText.text = getString(R.string.scoreboard_lastmonth_trips_text)
    }
}
