/*
 * Handles taps on the navigate and call icons of a map marker's info window. It reads the selected
 * location from the activity's suggestion list at the info window adapter's position. Type 0 opens
 * directions in the Google Maps app, starting from the activity's current coordinates. Type 1
 * opens the dialer with the location's phone number, or shows a toast when there is none.
 */
package app.nearby.list

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.sollavan.connectedcars.HCILConnectedCars.R

class InfoWindowClickListener(val type:Int,val adapter: NearByInfoWindowAdapter): View.OnClickListener {

    override fun onClick(v: View) {
        when(type){
            0->{
                //Navigate
                val sourceLatitude:String?  =adapter.activity.latitude
                val sourceLongitude:String? =adapter.activity.longitude
                val destLatitude:String   =adapter.activity.suggestedLocationList!!.get(adapter.position).latitude.toString()
                val destLongitude:String  =adapter.activity.suggestedLocationList!!.get(adapter.position).longitude.toString()

                // saddr is the start and daddr the destination, each written as
                // "latitude,longitude".
                val uri:Uri = Uri.parse("http://maps.google.com/maps?saddr=" + sourceLatitude + "," + sourceLongitude + "&daddr=" + destLatitude + "," + destLongitude)
                val navigation = Intent(Intent.ACTION_VIEW, uri)
                val mapPackageName= "com.google.android.apps.maps"
                // Restricting the intent to the Maps package makes the directions open only in
                // that app rather than in any handler of the URL.
                navigation.setPackage(mapPackageName)
                adapter.activity.startActivity(navigation)

            }

            1->{
                //Call
                if(adapter.activity.suggestedLocationList!!.get(adapter.position).richInfo!=null){

                    // A null and an empty number both lead to the same toast as missing rich info.
                    if(adapter.activity.suggestedLocationList!!.get(adapter.position).richInfo!!.dealerPhNum!=null && adapter.activity.suggestedLocationList!!.get(adapter.position).richInfo!!.dealerPhNum!=""){

                        val phoneNumber:String=adapter.activity.suggestedLocationList!!.get(adapter.position).richInfo!!.dealerPhNum
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data=Uri.parse("tel:"+ adapter.activity.suggestedLocationList!!.get(adapter.position).richInfo!!.dealerPhNum);
                        adapter.activity.startActivity(intent)

                    }else{
                        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.nearby_call_not_found), Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(adapter.activity, adapter.activity.getString(R.string.nearby_call_not_found), Toast.LENGTH_SHORT).show()
                }
            }
            else -> throw NullPointerException()
        }
    }

}
