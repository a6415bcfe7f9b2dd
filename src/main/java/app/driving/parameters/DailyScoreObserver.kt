/*
 * Observes daily driving-score data and turns it into chart input on the ScoreCardFragment. For
 * each dailyScore entry it builds two float arrays, and entry i gives both scores[i] and days[i].
 * The arrays and the raw list are stored on the fragment, and the month-average label is filled
 * in, before showChartFragment is called. A null value hides the average text and the x-axis
 * label.
 */
package app.driving.parameters

import android.view.View
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyDalreRenData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class DailyScoreObserver(val fragment: ScoreCardFragment) : Observer<DailyDalreRenData> {

    override fun onChanged(resources: DailyDalreRenData?) {
        // A null value takes the empty branch; otherwise the check is on the text form of the data.
        if (resources != null && resources.toString().isNotEmpty()) {
            val scores: MutableList<Float> = ArrayList()
            val days: MutableList<Float> = ArrayList()
            fragment.mAverageScoreText.visibility = View.VISIBLE
            fragment.mChartXAxisLabel.visibility = View.VISIBLE
            // dailyScore and each avarageScore are force-unwrapped, so a missing list or score
            // throws here.
            for (d in resources!!.dailyScore!!) {
                scores.add(d.avarageScore!!.toFloat())
                // tripDay must parse as dd-MM-yy, or parse throws ParseException out of onChanged;
                // reformatting as dd keeps only the day, so day 07 becomes 7.0f.
                val date = SimpleDateFormat("dd-MM-yy", Locale.getDefault()).parse(d.tripDay.toString())
                val formattedDate = SimpleDateFormat("dd", Locale.getDefault()).format(date!!)
                days.add(formattedDate.toFloat())
            }
            fragment.dailyScoreList = resources.dailyScore
            fragment.averageScores = scores.toFloatArray()
            fragment.tripDays = days.toFloatArray()
            // The string resource is used as a format pattern, and curMonthAvgScore is its
            // argument.
            fragment.mAverageScoreText.text = String.format(
                fragment.resources.getString(R.string.bubble_chart_average_score_text),
                resources.curMonthAvgScore
            )
            fragment.showChartFragment()
            timber.log.Timber.i("Driving Score data is  available ")
        } else {
            timber.log.Timber.i("Driving Score data is not available ")
            fragment.mAverageScoreText.visibility = View.GONE
            fragment.mChartXAxisLabel.visibility = View.GONE
        }
    }
}
