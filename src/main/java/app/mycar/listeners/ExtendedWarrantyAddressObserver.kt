/*
 * Fills the address and purchase-date labels of the warranty/RSA info screen from an
 * EwRsaInfoAddressResponse. Each label is set only when its own field is present, so a missing
 * value leaves the label's current text. A null response or null data changes nothing.
 */
package app.mycar.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.ExtendedWarrantyOrRsaInfoActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.EwRsaInfoAddressResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class ExtendedWarrantyAddressObserver<T>(private val activity: ExtendedWarrantyOrRsaInfoActivity) :
    Observer<T> {
    override fun onChanged(o: T) {
        // The generic argument is not checked at runtime, so a wrong payload type fails only when
        // its fields are read.
        val response = o as BaseResponse<EwRsaInfoAddressResponse>?
        if (response != null && response.data != null) {
            if (response.data!!.addressDetails != null
                && response.data!!.addressDetails.mobileAddress != null
            ) {
                activity.findViewById<TextView>(ViewIds.textViewUserAddress)
                    .text = response.data!!.addressDetails.mobileAddress
            }
            if (response.data!!.vehSaleDate != null) {
                // A vehSaleDate of X is shown as "Purchase Date : X", appended as received without
                // any formatting.
                activity.findViewById<TextView>(ViewIds.textCarPurchaseDateEwRsaInfo)
                    .text = java.lang.StringBuilder().append("Purchase Date : ")
                    .append(response.data!!.vehSaleDate).toString()
            }
        }
    }
}
