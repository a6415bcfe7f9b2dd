/*
 * Opens SearchServiceCenterActivity in "booking" mode, the value
 * DealerSearchViewModel.searchDealers checks to pick the booking search. It passes the vehicle,
 * the customer and the currently shown dealer, and launches through the fragment's
 * dealerSelectLauncher.
 */
package app.booking.servicecentre

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.SearchServiceCenterActivity

class ServiceCenterClickListener (val fragment: BookServiceFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.activity, SearchServiceCenterActivity::class.java)
        intent.putExtra("screenType", "booking")
        intent.putExtra("vinNumber", fragment.vinNumber)
        intent.putExtra("primaryCustomerId", fragment.customerId)
        // Dealer code and phone are read from the fragment's views at click time, so they match
        // whatever dealer is currently displayed.
        intent.putExtra("dealerCode", fragment.requireView().findViewById<TextView>(R.id.txt_selected_dealer_code).text.toString())
        intent.putExtra("dealer_name", fragment.dealerNameView!!.text.toString())
        intent.putExtra("dealer_phone", fragment.requireView().findViewById<TextView>(R.id.txt_selected_phone_no).text.toString())
        intent.putExtra("dealer_address", fragment.dealerAddressView!!.text.toString())
        fragment.dealerSelectLauncher.launch(intent, null)
    }
}
