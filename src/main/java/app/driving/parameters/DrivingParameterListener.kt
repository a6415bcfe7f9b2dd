/*
 * Maps the two radio buttons to the fragment's scoreMetric, "degree" or "count". It then asks
 * drivingParameterFragment to redraw the currently selected parameter with that metric.
 */
package app.driving.parameters

import android.widget.RadioGroup
import com.sollavan.connectedcars.HCILConnectedCars.R

class DrivingParameterListener(val fragment: ScoreCardFragment) : RadioGroup.OnCheckedChangeListener{

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id, including a cleared group, changes nothing.
        when(checkedId){
            R.id.radioByDegree ->{
                fragment.scoreMetric = "degree"
                fragment.drivingParameterFragment.updateGraph(fragment.selectedParameter, fragment.scoreMetric)
            }

            R.id.radioByCount ->{
                fragment.scoreMetric = "count"
                fragment.drivingParameterFragment.updateGraph(fragment.selectedParameter, fragment.scoreMetric)
            }
        }
    }

}
