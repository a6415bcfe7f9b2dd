/*
 * Lists suggested locations by name and address and highlights one chosen row. On each bind, the
 * call icon and the whole row each get their own LocationItemClickListener. The two are built with
 * different first arguments and with this adapter, so they can reach selectedPosition and
 * fragment.
 */
package app.booking.servicecentre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.SuggestedLocation
import unnamed.LocationItemClickListener

class SuggestedLocationAdapter(
    val activity: FragmentActivity?,
    var suggestedLocations: List<SuggestedLocation>,
    var fragment: BookServiceFragment
) : RecyclerView.Adapter<SuggestedLocationAdapter.SuggestedLocationViewHolder>() {

    // Index of the highlighted item, starts at 999
    var selectedPosition: Int = 999

    /**
     * Views are found once per inflated row.
     */
    class SuggestedLocationViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dealerNameText : TextView = itemView.findViewById(ViewIds.txt_dealer_name)
        val addressText : TextView = itemView.findViewById(ViewIds.txt_address)
        val callIcon : ImageView = itemView.findViewById(ViewIds.img_call_dealer)


    }

    override fun getItemCount(): Int {
        return suggestedLocations.size
    }

    /**
     * Both branches set the same call icon; only the background of the parent layout differs.
     * activity is forced non-null, so binding a row throws if it is null.
     */
    override fun onBindViewHolder(holder: SuggestedLocationViewHolder, position: Int) {
        holder.dealerNameText.text = suggestedLocations[position].name
        holder.addressText.text = suggestedLocations[position].placeAddress
        holder.callIcon.setOnClickListener(LocationItemClickListener(0, position, this))
        // A row is highlighted only when its position equals selectedPosition. Any value outside 0
        // until itemCount highlights no row, and a new value shows only after rows are bound
        // again.
        if (selectedPosition == position) {
            holder.itemView.findViewById<LinearLayout>(ViewIds.layout_parent).background = activity!!.getDrawable(R.color.color_manage_device_bg)
            holder.callIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_svg_call_blue_gold))
        } else {
            holder.itemView.findViewById<LinearLayout>(ViewIds.layout_parent).background = activity!!.getDrawable(R.drawable.round_border_rectange_black)
            holder.callIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_svg_call_blue_gold))
        }
        holder.itemView.setOnClickListener(LocationItemClickListener(1, position, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedLocationViewHolder {
        // Rows inflate item_near_by_service_center without attaching it, and RecyclerView adds
        // them itself.
        return SuggestedLocationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_near_by_service_center, parent, false))
    }

}
