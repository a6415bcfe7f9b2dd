/*
 * Opens the phone dialer filled in with the dealer's number; ACTION_DIAL does not place the call,
 * so the user must confirm it.
 */
package app.booking.servicecentre

import android.content.Intent
import android.net.Uri
import android.view.View

class DialClickListener( private val adapter: DealerListAdapter, val phoneNo: String) : View.OnClickListener{
    override fun onClick(view: View?) {
        var dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + phoneNo)
        this.adapter.context.startActivity(dialIntent)
    }
}
