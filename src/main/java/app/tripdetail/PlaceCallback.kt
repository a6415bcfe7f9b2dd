/*
 * Retrofit callback for a place lookup tied to one TripInsight. It copies the formatted address of
 * the first returned place into both the text view and insight.address, so the two stay in step.
 * Each other outcome shows a toast and leaves both unchanged.
 */
package app.tripdetail

import android.widget.TextView
import android.widget.Toast
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsight
import com.weldazo.services.api.PlaceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlaceCallback(
    val activity: TripDetailActivity,
    val addressView: TextView,
    val insight: TripInsight
) : Callback<PlaceResponse> {

    /**
     * Reached when no HTTP response is produced, for example on a network error, and the
     * throwable's text is shown as is.
     */
    override fun onFailure(call: Call<PlaceResponse>, t: Throwable) {
        Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<PlaceResponse>, response: Response<PlaceResponse>) {
        // Only status 200 counts as success; any other code, including another 2xx such as 204,
        // shows the server's status message instead.
        if (response.code() == 200) {
            if (response.body() != null) {
                // An empty place list or a missing formatted address is reported as no value.
                val place = response.body()!!.places.firstOrNull()
                val add = place?.formattedAddress
                if (add != null) {
                    addressView.text = add
                    insight.address = add
                } else {
                    Toast.makeText(activity, "Not able to get value, Try again.", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(activity, "Not able to get value, Try again.", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show()
        }
    }
}
