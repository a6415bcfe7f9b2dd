/*
 * Observer for calculated cost results in the service calculator. Each emission, whatever its
 * value (null included), makes the shared result layout visible, and the emitted data itself is
 * never read here.
 */
package app.service.calculator

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.ServiceCalculatorActivity

class CalculatedCostObserver<T>(private val activity: ServiceCalculatorActivity) :
    Observer<T> {
    // Shows the result layout once a calculated cost arrives.
    override fun onChanged(calculatedCostPojo: T) {
        activity.findViewById<ConstraintLayout>(ViewIds.calculate_layout).apply {
            visibility = View.VISIBLE
        }
    }
}
