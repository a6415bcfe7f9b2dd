/*
 * Returns the tapped dealer to the calling screen. It hides the keyboard and packs the dealer's
 * code, name, address, phone and merchant fields into a result Intent. It then sets RESULT_OK and
 * finishes the activity.
 */
package app.booking.servicecentre

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.SessionUtils

class DealerSelectListener(private val adapter: DealerListAdapter, val position: Int) : View.OnClickListener{
    override fun onClick(view: View?) {

        // Reads the dealer at the position captured when the row was bound.
        val dealer = adapter.dealerInfo[position]
        SessionUtils.hideKeyboard(adapter.context.activity)

        val backToMain = Intent()

        backToMain.putExtra("dealerCode", dealer.dealerCode)
        backToMain.putExtra("address", dealer.address)
        backToMain.putExtra("dealerName", dealer.dealerName)
        backToMain.putExtra("phone", dealer.contactNo)
        backToMain.putExtra("address", dealer.address)
        backToMain.putExtra("merchantId", dealer.merchantId)
        backToMain.putExtra("merchantKey", dealer.merchantKey)
        adapter.context.setResult(Activity.RESULT_OK, backToMain)
        adapter.context.finish()
    }

}
