/*
 * Dismisses the progress indicator of TransactionHistoryListActivity when the observed history
 * data arrives; a value that is not a ServiceHistoryResponsePojo throws at the cast before the
 * dismissal.
 */
package app.mycar.listeners

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.TransactionHistoryListActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryResponsePojo

class TransactionHistoryObserver(private val activity: TransactionHistoryListActivity): Observer<Any> {
    override fun onChanged(response: Any){
        response as ServiceHistoryResponsePojo
        activity.dismissProgress()
    }
}
