/*
 * Copies the email of the first CustomerLastLogin in the observed list into
 * TransactionHistoryListActivity. An empty list throws IndexOutOfBoundsException.
 */
package app.mycar.listeners

import androidx.lifecycle.Observer
import app.data.local.CustomerLastLogin
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.TransactionHistoryListActivity

class CustomerEmailObserver<T>(val activity: TransactionHistoryListActivity) : Observer<T>  {
    override fun onChanged(t: T) {
        activity.customerEmail = (t as List<CustomerLastLogin>)[0].email
    }
}
