/*
 * Runs nearby searches as the user types into NearByActivity's search box. Text of three or more
 * characters searches against the current coordinates. Clearing the box resets the search, and one
 * or two characters do nothing.
 */
package app.nearby.list

import android.text.Editable
import android.text.TextWatcher

import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity

class SearchTextWatcher(private val activity:NearByActivity):TextWatcher{

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when {
            s.length > 2 -> {
                var destQuery: String =s.toString();
                // Coordinates are sent as "latitude,longitude".
                var latlongString: String=activity.latitude.toString()+","+activity.longitude.toString();
                // Without a token, one is fetched first and the search then runs with the text
                // in the box.
                if(activity.accessToken==null){
                    activity.fetchLocations(1,latlongString,false);
                }else {
                    activity.searchRemote(destQuery,latlongString);
                }
            }
            s.isEmpty() -> {
                activity.resetSearch()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

}
