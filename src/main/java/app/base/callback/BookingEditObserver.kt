/*
 * Reacts to a booking response on the booking success screen. When the response carries a booking
 * id, it reopens the booking form in edit mode and closes the success screen. The form receives
 * the vehicle, customer, dealer, service type and value added service selections read from that
 * screen. Without a booking id, it shows the generic error toast instead.
 */
package app.base.callback

import android.content.Intent
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_successfull.BookingSuccessFullActivity

class BookingEditObserver<T>(private val activity: BookingSuccessFullActivity) :
    Observer<T> {
    override fun onChanged(serviceModeResponse: T) {
        // The generic T is cast unchecked to ServiceModeResponse, so emitting a value of any other
        // type throws ClassCastException here.
        serviceModeResponse as ServiceModeResponse
        if (serviceModeResponse.bookingId != null) {
            val intent = Intent(activity, BookingServiceActivity::class.java).apply {
                putExtra("vinNumber", activity.vinNumber)
                putExtra("primaryCustomerId", activity.primaryCustomerId)
                putExtra("dealerName", activity.dealerName)
                putExtra("dealerPhoneNo", activity.dealerPhoneNum)
                putExtra("dealerCode", activity.dealerCode)
                putExtra("dealerAddress", activity.dealerAddress)
                putExtra("dealerSelectedServiceType", activity.dealerSelectedServiceType)
                // Both this string flag and the isFromEditBooking boolean below are set, so the
                // next screen can detect edit mode through either key.
                putExtra(
                    "bookingFlag",
                    "editBooking"
                )
                putExtra(
                    "vasSelected",
                    activity.vasList
                )
                putExtra("isFromEditBooking", true)
            }
            activity.startActivity(intent)
            // Finishing right after starting the edit screen removes the success screen from the
            // back stack.
            activity.finish()
        } else {
            activity.showToast(activity.resources.getString(R.string.erro_message))
        }
    }
}
