/*
 * Binds a list of suggested locations into dealer rows of a RecyclerView, one row per list entry.
 * Each bind writes the name with the distance in kilometres and the address. It attaches a
 * LocationRowClickListener to the navigate button, the whole row and the call button, and picks
 * the row background from selectedPosition. Every listener receives a code, the row position and
 * this adapter. The holder looks up its child views once, when the row is created.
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

import unnamed.LocationRowClickListener

class DealerAdapter(val latAndLong:String,val context:NearByActivity,var suggestedLocations:List<SuggestedLocation> )
    : RecyclerView.Adapter<DealerAdapter.DealerViewHolder>() {

        /**
         * The row whose position equals this value is drawn with the highlight colour; at 999, no
         * row in a list shorter than 1000 entries is highlighted.
         */
        @JvmField var selectedPosition=999

        override fun getItemCount(): Int {
                return this.suggestedLocations.size
        }

        override fun onBindViewHolder(holder: DealerViewHolder, position: Int) {

                // Stays empty when the location has no distance, so the name line then ends in " |
                // km".
                var distanceInKms = ""

                if (suggestedLocations[position].distance != null) {
                        // The whole distance is divided by 1000: a distance of 2345 gives "2.345",
                        // shown as "Name | 2.345 km".
                        distanceInKms = (suggestedLocations[position].distance!!.toInt().toFloat() / 1000).toString()
                }

                holder.nameView.text= suggestedLocations[position].name + " | " + "$distanceInKms km";
                holder.addressView.text= suggestedLocations[position].placeAddress;

                // Codes passed here are 0 for the navigate button, 1 for the whole row and 2 for
                // the call button; FuelStationAdapter numbers these differently.
                holder.navigateButton.setOnClickListener(
                        LocationRowClickListener(0,position,this));

                holder.container.setOnClickListener(
                        LocationRowClickListener(1,position,this));

                // Both branches set a background because recycled holders keep the previous row's
                // look; setting only the highlight would leave old highlights on reused rows.
                if(selectedPosition == position){
                      holder.itemView.findViewById<LinearLayout>(ViewIds.layout_parent).background=context.getDrawable(R.color.color_manage_device_bg)
                }else{
                        holder.itemView.findViewById<LinearLayout>(ViewIds.layout_parent).background=context.getDrawable(R.drawable.round_border_rectange_black)
                }

                holder.callButton.setOnClickListener(
                        LocationRowClickListener(2,position,this));

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealerViewHolder {
                val parent = parent
                val layout = R.layout.item_near_by_service_dealer
                val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                return DealerViewHolder(view)
        }

        class DealerViewHolder(itemview:View): RecyclerView.ViewHolder(itemview){
                val rootView:View=itemview;
                var nameView: TextView =itemview.findViewById(ViewIds.txt_dealer_name);
                var addressView:TextView=itemview.findViewById(ViewIds.txt_address);
                var container:View =itemView
                var navigateButton:ImageView=itemview.findViewById(ViewIds.img_navigate);
                var callButton:ImageView=itemView.findViewById(ViewIds.img_calling_dealer);
        }

}
