/*
 * Shows the dealers from a search result as a list of rows, each with a name and an address.
 * Tapping a row goes to DealerSelectListener and tapping the call icon goes to DialClickListener.
 * Both listeners get this adapter so they can reach the dealer list and the hosting activity.
 */
package app.booking.servicecentre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.SearchServiceDealerResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.SearchServiceCenterActivity

class DealerListAdapter(
    val context: SearchServiceCenterActivity,
    val dealerInfo: List<SearchServiceDealerResponsePojo.DealerInfo>
) : RecyclerView.Adapter<DealerListAdapter.DealerViewHolder>() {

    /**
     * Looks up the three views once per inflated row, so binding only has to set text and
     * listeners.
     */
    class DealerViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dealerNameText : TextView = itemView.findViewById(ViewIds.txt_dealer_name)
        val addressText : TextView = itemView.findViewById(ViewIds.txt_address)
        val callIcon : ImageView = itemView.findViewById(ViewIds.img_call_service)


    }

    override fun getItemCount(): Int {
        return dealerInfo.size
    }

    /**
     * Listeners are rebuilt on every bind and keep the position from that moment.
     * DealerSelectListener later indexes dealerInfo with that position.
     */
    override fun onBindViewHolder(holder: DealerViewHolder, position: Int) {
        holder.addressText.text = dealerInfo[position].address
        holder.dealerNameText.text = dealerInfo[position].dealerName

        var dialer: String = dealerInfo[position].contactNo

        holder.itemView.setOnClickListener(DealerSelectListener(this, position))

        holder.callIcon.setOnClickListener(DialClickListener(this, dialer))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealerViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        return DealerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_service_center, parent, false))
    }
}
