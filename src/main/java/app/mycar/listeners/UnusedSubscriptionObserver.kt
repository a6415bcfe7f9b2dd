/*
 * Rebuilds the unused-subscription list on the manage-device screen. The activity's list is
 * cleared and refilled from the response. A new layout manager and a new UnusedSubscriptionAdapter
 * over that list are then attached, with the activity registered as the adapter's allocate
 * listener.
 */
package app.mycar.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.mycar.transactions.UnusedSubscriptionAdapter
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.ManageDeviceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class UnusedSubscriptionObserver<T>(private val activity: ManageDeviceActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val subscriptionResponse = o as BaseResponse<*>
        if (activity.unusedSubscriptions != null) {
            activity.unusedSubscriptions.clear()
        }
        // The data is cast to DongleUnusedSubscriptionResponse, so null data or another type
        // throws here.
        activity.unusedSubscriptions.addAll((subscriptionResponse.data as DongleUnusedSubscriptionResponse).unusedsubscriptions)
        activity.recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.unusedSubscriptionAdapter = UnusedSubscriptionAdapter(
            activity,
            activity.unusedSubscriptions,
            activity.deviceName
        )
        activity.unusedSubscriptionAdapter.allocateListener = activity
        activity.recyclerView.adapter = activity.unusedSubscriptionAdapter
        // A new adapter is built on every emission, so state held by the previous adapter is
        // dropped.
        activity.unusedSubscriptionAdapter.notifyDataSetChanged()
    }
}
