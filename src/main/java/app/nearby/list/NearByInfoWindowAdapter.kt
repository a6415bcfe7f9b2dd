/*
 * Builds the Mapbox info window shown over a marker. It fills the window from NearByActivity's
 * suggestion list at the position given when the adapter was created, not from the marker itself.
 * The window shows the name and address and wires the navigate and call icons to
 * InfoWindowClickListener with types 0 and 1. The call row is shown only on the dealer tab.
 */
package app.nearby.list

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap

class NearByInfoWindowAdapter(val activity:NearByActivity,val position:Int):MapboxMap.InfoWindowAdapter{
    override fun getInfoWindow(marker: Marker):View?{
        val inflater:LayoutInflater=LayoutInflater.from(activity)
        // Inflated with a null root, so the returned view is not attached to any parent.
        val v:View?=inflater.inflate(R.layout.over_marker_item_near_by_service_dealer_fuelstation,null)

        val txtView_DealerName: TextView? =v?.findViewById<TextView>(R.id.txt_dealer_name)
        val txtView_Address: TextView?=v?.findViewById<TextView>(R.id.txt_address)
        val imgView_Navigate: ImageView?=v?.findViewById<ImageView>(R.id.img_navigate)
        val imgView_Call: ImageView?=v?.findViewById<ImageView>(R.id.img_calling_dealer)

        // With a null or empty list, the inflated layout is returned unfilled and without click
        // listeners.
        if(activity.suggestedLocationList!=null){
            if(activity.suggestedLocationList!!.size>0){
                timber.log.Timber.i("Nearby Suggestion List Size --> %s", activity.suggestedLocationList!!.size)
                val pos:Int=position
                timber.log.Timber.i("Nearby Suggestion List Position --> %s", pos)
                // The layout must contain all four ids, or the !! calls throw; pos must also lie
                // inside the list.
                txtView_DealerName!!.setText(activity.suggestedLocationList!!.get(pos).name)
                txtView_Address!!.setText(activity.suggestedLocationList!!.get(pos).placeAddress)

                imgView_Navigate!!.setOnClickListener(InfoWindowClickListener(0,this))
                if(activity.isDealerTab){
                    //Enable
                    (imgView_Call!!.parent as View).visibility= View.VISIBLE
                }else{
                    //Disable
                    (imgView_Call!!.parent as View).visibility= View.GONE
                }
                // The call listener is set even when its row is hidden on other tabs.
                imgView_Call!!.setOnClickListener(InfoWindowClickListener(1,this))
            }
        }
        return v;
    }

}
