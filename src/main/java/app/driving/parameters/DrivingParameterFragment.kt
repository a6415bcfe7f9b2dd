/*
 * Child of ScoreCardFragment that draws one bar chart from the host's view model: it observes two
 * live data sources, asks for one or the other through updateGraph, and swaps in a new chart
 * fragment whenever an answer arrives.
 */
package app.driving.parameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ixrovia.graph.IxroViaBarChartFragment
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

/**
 * Bar graph of one driving parameter inside the score card: with no parameter selected, last
 * month's total of every behaviour; otherwise the selected behaviour per trip. The metric is
 * "degree" or "count".
 */
class DrivingParameterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_driving_parameter, container, false)
        // Works only inside ScoreCardFragment; any other parent makes this cast throw.
        val host = parentFragment as ScoreCardFragment
        host.viewModel.lastMonthBehaviours.observe(viewLifecycleOwner) { data ->
            val labels = ArrayList<String>()
            val values = ArrayList<Float>()
            // Missing names become empty labels and missing values zero, so labels and values
            // always stay the same length.
            data.behaviours?.forEach {
                labels.add(it.behaviour ?: "")
                values.add((it.value ?: 0).toFloat())
            }
            showBars(labels, values, host.scoreMetric)
        }
        host.viewModel.trips.observe(viewLifecycleOwner) { data ->
            val labels = ArrayList<String>()
            val values = ArrayList<Float>()
            data?.trips?.forEach {
                labels.add(it.tripStartTime ?: "")
                // Trip values arrive as text; anything that is not a number, such as "n/a",
                // becomes a zero bar.
                values.add(it.value?.toFloatOrNull() ?: 0f)
            }
            // Trip bars take the selected parameter as their type, while behaviour bars take the
            // score metric.
            showBars(labels, values, host.selectedParameter)
        }
        updateGraph(host.selectedParameter, host.scoreMetric)
        return view
    }

    fun updateGraph(parameter: String, metric: String) {
        val host = parentFragment as ScoreCardFragment
        val activity = requireActivity() as BaseActivity
        // An empty parameter means nothing is chosen, so it loads last month's totals; otherwise
        // it loads trips for that parameter over "lastMonth".
        if (parameter.isEmpty()) {
            host.viewModel.loadLastMonthBehaviours(activity, host.vinNumber, host.primaryCustomerId, metric)
        } else {
            host.viewModel.loadTrips(activity, host.vinNumber, host.primaryCustomerId, parameter, "lastMonth", metric)
        }
    }

    private fun showBars(labels: ArrayList<String>, values: List<Float>, type: String) {
        val chart = IxroViaBarChartFragment()
        val bundle = Bundle()
        bundle.putFloatArray("yAxisValues", values.toFloatArray())
        bundle.putStringArrayList("xAxisValues", labels)
        bundle.putString("type", type)
        chart.arguments = bundle
        // Allows state loss so an answer that arrives after the fragment's state is saved doesn't
        // throw.
        childFragmentManager.beginTransaction().replace(R.id.layout_parameter_chart, chart).commitAllowingStateLoss()
    }
}
