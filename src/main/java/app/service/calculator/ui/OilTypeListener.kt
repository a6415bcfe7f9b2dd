/*
 * Maps the checked oil radio button's visible label to the oilType code stored on the activity,
 * which later requests can read.
 */
package app.service.calculator.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity

class OilTypeListener(activity : NewServiceCalculatorActivity)
    : RadioGroup.OnCheckedChangeListener {

    private lateinit var serviceCalculatorActivity : NewServiceCalculatorActivity
    init {
        serviceCalculatorActivity = activity
    }

    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        val radioButton = serviceCalculatorActivity!!.findViewById<RadioButton>(checkedId)
        // Labels are matched as exact strings, so "Synthetic Oil 2.0" does not satisfy this first
        // branch. A label matching none of the three leaves oilType unchanged.
        if (radioButton.text.toString().equals("Synthetic Oil")) {
            serviceCalculatorActivity!!.oilType = ("synthetic")
        } else if (radioButton.text.toString().equals("Mineral Oil")) {
            serviceCalculatorActivity!!.oilType = ("mineral")
        } else if (radioButton.text.toString().equals("Synthetic Oil 2.0")) {
            serviceCalculatorActivity!!.oilType = ("synthetic2")
        }
    }

}
