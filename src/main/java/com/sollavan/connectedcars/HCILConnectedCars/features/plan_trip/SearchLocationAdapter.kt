/*
 * Binds location search results into rows that show the place name and address with a leading
 * icon, and sends a tapped row's place back to SearchLocationActivity. locationType chooses both
 * the icon and the callback: "Curr" marks a current-location search, and any other value is
 * treated as a destination. The adapter reads list directly, so replacing or changing it needs a
 * matching notify call on the adapter.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.weldazo.services.api.autosuggest.model.ELocation

class SearchLocationAdapter(
    val context: SearchLocationActivity,
    var list: ArrayList<ELocation>,
    val locationType: String
) :
    RecyclerView.Adapter<SearchLocationAdapter.SearchLocationViewHolder>() {

    /**
     * Looks up the row's text and container views once per inflated row instead of on every bind.
     */
    inner class SearchLocationViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val placeTV = view.findViewById<TextView>(R.id.place_tv)
        val placeLL = view.findViewById<LinearLayout>(R.id.place_ll)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchLocationViewHolder, index: Int) {
        // Joins name and address with a comma, e.g. "A" and "B" become "A, B".
        holder.placeTV.text = list[index].placeName + ", " + list[index].placeAddress
        // An exact, case-sensitive match; every other value gets the navigation icon.
        if (locationType == "Curr") {
            holder.placeTV.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(
                    R.drawable.ic_current_location
                ), null, null, null
            )
        } else
            holder.placeTV.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(
                    R.drawable.ic_green_navigation
                ), null, null, null
            )
        // A fresh listener is set on each bind, so a recycled row reports the item it was last
        // bound to.
        holder.placeLL.setOnClickListener {
            if (locationType == "Curr") {
                context.updateCurrentLocation(
                    list[index].placeAddress,
                    list[index].placeName,
                    list[index].latitude,
                    list[index].longitude
                )
            } else {
                context.updateDestinationLocation(
                    list[index].placeAddress,
                    list[index].placeName,
                    list[index].latitude,
                    list[index].longitude
                )
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SearchLocationViewHolder {
        return SearchLocationViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.search_location_list_item, parent, false)
        )
    }
}
