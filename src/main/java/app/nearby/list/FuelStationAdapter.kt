/*
 * Binds suggested fuel stations into RecyclerView rows built from their own layout, separate from
 * the dealer rows. Each bind writes the station name and puts the distance in kilometres into the
 * address field. It shows or hides the call button's parent depending on the location's rich info.
 * It attaches SuggestedLocationClickListener to the navigate button, call button and whole row,
 * passing a code, the position and this adapter. selectedPosition decides which row gets the
 * highlight background, as in DealerAdapter.
 */
package app.nearby.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.ViewIds

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.SuggestedLocation

import unnamed.SuggestedLocationClickListener

class FuelStationAdapter(val latLong:String,val context:NearByActivity,var suggestedLocations:List<SuggestedLocation> )
    : RecyclerView.Adapter<FuelStationAdapter.FuelStationViewHolder>() {

        /**
         * Compared with each bound position; 999 matches no row in a list shorter than 1000
         * entries.
         */
        @JvmField var selectedPosition=999

        override fun getItemCount(): Int {
                return this.suggestedLocations.size
        }

        override fun onBindViewHolder(holder: FuelStationViewHolder, position: Int) {

                var distanceInKms = ""

                if (suggestedLocations[position].distance != null) {
                        // A distance of 1500 becomes "1.5"; a missing distance leaves the text as
                        // just " km".
                        distanceInKms = (suggestedLocations[position].distance!!.toInt().toFloat() / 1000).toString()
                }

                holder.nameView.text = suggestedLocations[position].name
                // The address view carries only the distance here; the place address is not shown.
                holder.addressView.text = "$distanceInKms km"

                // Codes here are 0 for navigate, 1 for call and 2 for the whole row, unlike
                // DealerAdapter, where 1 is the row and 2 the call button.
                holder.navigateButton.setOnClickListener(
                    SuggestedLocationClickListener(0,position,this))

                // The call button's parent is GONE when rich info is missing and VISIBLE when rich
                // info holds a phone number; with rich info but no number, the visibility stays
                // whatever the holder already had.
                if (suggestedLocations[position].richInfo != null) {

                if (suggestedLocations[position].richInfo!!.dealerPhNum != null) {
                        (holder.callButton.parent as View).visibility = View.VISIBLE
                }
                } else {
                (holder.callButton.parent as View).visibility = View.GONE
                }

                holder.callButton.setOnClickListener(
                    SuggestedLocationClickListener(1,position,this))

                holder.container.setOnClickListener(
                    SuggestedLocationClickListener(2,position,this))

                // Both branches assign a background so a recycled holder never keeps another
                // position's highlight.
                if(selectedPosition == position){
                        holder.itemView.findViewById<LinearLayout>(ViewIds.layout_parent).background=context.getDrawable(R.color.color_manage_device_bg)
                }else{
                        holder.itemView.findViewById<LinearLayout>(ViewIds.layout_parent).background=context.getDrawable(R.drawable.round_border_rectange_black)
                }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelStationViewHolder {
                val parent = parent
                val layout = R.layout.item_near_by_service_dealer_fuelstation
                val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                return FuelStationViewHolder(view)
        }

        class FuelStationViewHolder(itemview:View): RecyclerView.ViewHolder(itemview){

                     val rootView:View=itemview;
                     var nameView: TextView =itemview.findViewById(ViewIds.txt_dealer_name);
                     var addressView:TextView=itemview.findViewById(ViewIds.txt_address);
                     var callButton:ImageView=itemview.findViewById(ViewIds.img_calling_dealer);
                     var navigateButton:ImageView=itemview.findViewById(ViewIds.img_navigate);
                     var container:View =itemView
        }

}
