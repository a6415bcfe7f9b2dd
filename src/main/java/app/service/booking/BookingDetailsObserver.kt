/*
 * Registered as an observer of the remarks reply. Each change replaces the activity's remark list
 * and rebuilds the service-mode fragment's argument bundle from the activity's current fields.
 */
package app.service.booking

import android.os.Bundle
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData

/**
 * Keeps the remark choices on the booking screen and hands them, with the customer, the car and
 * the services already chosen, to its service-mode step as that step's arguments.
 */
class BookingDetailsObserver(private val activity: BookingServiceActivity) : Observer<GetRemarksData?> {
    override fun onChanged(remarksData: GetRemarksData?) {
        // A null reply or a null remark list becomes an empty list, so later readers never see
        // null.
        activity.remarkItems = remarksData?.remarks ?: ArrayList()
        // Fragment.setArguments throws once the fragment's state is saved; in that case the update
        // is skipped and the older arguments stay.
        if (!activity.serviceModeFragment.isStateSaved) {
            activity.serviceModeFragment.arguments = Bundle().apply {
                putParcelableArrayList("getRemarkList", activity.remarkItems)
                putString("primaryCustomerId", activity.primaryCustomerId)
                putString("vinNumber", activity.vinNumber)
                putStringArrayList("vasSelectedList", activity.vasSelectedItemNameList)
                putStringArrayList("vasCodeList", activity.vasCodeList)
            }
        }
    }
}
