/*
 * Observer for mineral cost results. Every emission reveals the calculator's result layout; the
 * emitted value is ignored, so even null makes the layout visible.
 */
package app.service.calculator

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.ServiceCalculatorActivity

class MineralCostObserver<T>(private val activity: ServiceCalculatorActivity) :
    Observer<T> {
    // Shows the result layout once a calculated mineral cost arrives.
    override fun onChanged(calculatedMineralPojo: T) {
        activity.findViewById<ConstraintLayout>(ViewIds.calculate_layout).apply {
            visibility = View.VISIBLE
        }
    }
}
