/*
 * Handles the last-service dealer lookup result for BookServiceFragment. It first clears any
 * progress indicator. It then either fills the fragment's last-service dealer fields and shows
 * them, or unchecks the last-service radio when the server returns code 60044 or the data can't be
 * read.
 */
package app.booking.servicecentre

import android.widget.Toast
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.NewSearchServiceDealerResponsePojo

class DealerInfoObserver(val fragment: BookServiceFragment) : Observer<NewSearchServiceDealerResponsePojo?> {
    override fun onChanged(resources: NewSearchServiceDealerResponsePojo?) {

        (fragment.activity as BaseActivity).dismissProgress()
        // progressDialog is set to null in finally, even if dismiss throws, so later emissions
        // skip this block.
        if (fragment.progressDialog != null && fragment.progressDialog?.isShowing == true) {
            try {
                fragment.progressDialog?.dismiss()
            } catch (e: Exception) {

            } finally {
                fragment.progressDialog = null

            }
        }

        try {
            // A null response or a null dealerInfo throws at !! and lands in the catch, which
            // unchecks the radio just as code 60044 does.
            if(resources!!.code == 60044){
                Toast.makeText(fragment.context,resources?.message,Toast.LENGTH_SHORT).show()
                fragment.lastServiceRadio!!.isChecked = false
            }else{
                fragment.lastServiceAddress = resources!!.dealerInfo!!.address
                fragment.lastServiceDealerCode = resources!!.dealerInfo!!.dealerCode
                fragment.lastServicePhone = resources!!.dealerInfo!!.contactNo
                fragment.lastServiceDealerName = resources!!.dealerInfo!!.dealerName

                fragment.showLastServiceCenter()

            }

        } catch (e: Exception) {
            (fragment.activity as BaseActivity).dismissProgress()
            fragment.lastServiceRadio!!.isChecked = false

        }

    }
}
