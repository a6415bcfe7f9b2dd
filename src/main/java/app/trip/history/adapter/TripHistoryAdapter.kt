/*
 * Binds a list of trips to RecyclerView rows, each showing a formatted start and end time, both
 * locations, distance, average speed, duration and, for non-dongle devices, a score with a
 * progress bar. onCreateViewHolder inflates a row and chooses which blocks show based on device
 * type. onBindViewHolder fills the views from the trip at that position and attaches listeners
 * that capture the adapter and the position. The delete callback removes the trip from the
 * activity's tripHistoryList and then notifies this adapter, so getItemCount stays in step only
 * when that list is the one held here.
 */
package app.trip.history.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import unnamed.LocationTextClickListener
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class TripHistoryAdapter(val activity: TripHistoryActivity?, var tripHistoryList: ArrayList<TripHistory>?, var deviceType: String, var vinNumber: String, var primaryCustomerId: String): RecyclerView.Adapter<TripHistoryAdapter.TripHistoryViewHolder>(){

    /**
     * Parses text in the English pattern dd-MM-yyyy hh:mm:ss a and re-renders it as dd MMM yyyy,
     * hh:mm a, dropping the seconds; input that fails to parse yields an empty string instead of
     * an exception.
     */
    fun formatDateTime(strTime : String):String{
        val inputPattern = "dd-MM-yyyy hh:mm:ss a"
        val outputPattern = "dd MMM yyyy, hh:mm a"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
        // The output format uses the device's default locale, so month names and AM/PM markers
        // follow it, while the input must be English.
        val outputFormat = SimpleDateFormat(outputPattern);

        try {
            val date = inputFormat.parse(strTime)
            val output = outputFormat.format(date)

            Timber.d(output)
            return output
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }


    /**
     * Every child view is looked up once when the row is created, so binding only sets values.
     */
    class TripHistoryViewHolder(val itemview: View): RecyclerView.ViewHolder(itemview){
        var dateTimeText= itemview.findViewById<TextView>(ViewIds.txt_trip_date_time)
        @JvmField var startLocationText= itemview.findViewById<TextView>(ViewIds.txt_start_location)
        @JvmField var endLocationText= itemview.findViewById<TextView>(ViewIds.txt_endlocation)
        var distanceText= itemview.findViewById<TextView>(ViewIds.txt_distance)
        var avgSpeedText= itemview.findViewById<TextView>(ViewIds.txt_avg_speed)
        var tripDurationText= itemview.findViewById<TextView>(ViewIds.txt_trip_duration)
        var deleteImage = itemview.findViewById<ImageView>(ViewIds.img_trip_delete)
        var reviewText= itemview.findViewById<TextView>(ViewIds.review_trip)
        var dalreRenText = itemview.findViewById<TextView>(R.id.txt_prg_counter)
        var scoreLayout = itemview.findViewById<RelativeLayout>(R.id.layout_tripscore)
        var progressBar = itemview.findViewById<ProgressBar>(R.id.progress_otp)
    }

    override fun getItemCount(): Int {
        // A null list throws here; an empty list shows no rows.
        return tripHistoryList!!.size
    }

    @SuppressLint("SetTextI18n")

    override fun onBindViewHolder(holder: TripHistoryViewHolder, position: Int) {
        val startDate = tripHistoryList!![position].tripStartTime
        val endDate = tripHistoryList!![position].tripEndTime
        // A missing end time may arrive as null, the text "null" or an empty string; all three
        // skip formatting and show the raw values, so a null end gives "<start> -null".
        if(endDate != null && endDate != "null" && endDate.isNotEmpty() ) {
            try {
                // A start or end that fails to parse comes back empty, so one side of the range
                // can be blank.
                val startDateFormatted = formatDateTime(startDate)
                val endDateFormatted = formatDateTime(endDate)
                holder.dateTimeText.text = "$startDateFormatted - $endDateFormatted"
            }
            catch (e:Exception){
            }
        }
        else{
            try {
                holder.dateTimeText.text = "$startDate -$endDate"
            }
            catch (e:Exception){
            }
        }
        holder.startLocationText.text = tripHistoryList!![position].tripStartLocation
        holder.endLocationText.text = tripHistoryList!![position].tripEndLocation
        try {
            if (tripHistoryList!![position].tripSummary != null) {
                // HALF_EVEN rounds the distance to two places, e.g. 7.125 gives 7.12 and 7.375
                // gives 7.38; a value BigDecimal cannot take throws into the fallback below.
                holder.distanceText.text = "${BigDecimal(tripHistoryList!![position].tripSummary!!.tripDistance).setScale(2, RoundingMode.HALF_EVEN)} km"
                holder.avgSpeedText.text = "${tripHistoryList!![position].tripSummary!!.averageSpeed.toString()} km/h"
                // The raw duration is shown first; the hours-and-minutes form built further down
                // replaces it.
                holder.tripDurationText.text = tripHistoryList!![position].tripSummary!!.tripDuration
                val driving = tripHistoryList!![position].dalreRen
                if (driving != null) {
                    // N/A zeroes the bar but leaves the score text unchanged, an empty score
                    // changes nothing, and any other value must be a whole number or toInt throws
                    // and the catch block refills the row.
                    if (driving == "N/A" ) {
                        holder.progressBar.progress = 0
                    } else {
                        if (driving != "") {
                            holder.dalreRenText.text = driving
                            holder.progressBar.progress = driving.toInt()
                        }
                    }
                }

                // The duration must have at least two colon-separated parts, or durationParts[1]
                // throws into the fallback; for example 02:35:10 becomes 02h 35m, keeping the
                // leading zero because 2 is not above 12 and dropping the seconds.
                val durationParts = tripHistoryList!![position].tripSummary!!.tripDuration.split(":")
                var hours = durationParts[0]
                val minutes = durationParts[1]
                // Hours above 12 are shown as they are, without leading zeros, e.g. 14 stays 14.
                if(hours.toInt() > 12){
                    hours = (hours.toInt()).toString()
                }

                holder.tripDurationText.text = "$hours"+"h "+"$minutes"+"m"


            }
        }
        catch (e:Exception){
            // Fall back to the unformatted summary values
            if (tripHistoryList!![position].tripSummary != null) {
                // Same fields without rounding or hour rewriting; a non-numeric score here leaves
                // the progress bar as it was.
                holder.distanceText.text = "${tripHistoryList!![position].tripSummary!!.tripDistance} km"
                holder.avgSpeedText.text = "${tripHistoryList!![position].tripSummary!!.averageSpeed} km/hr"
                holder.tripDurationText.text = tripHistoryList!![position].tripSummary!!.tripDuration
                // Unlike the main path, the score text is set here even when it is N/A or null.
                holder.dalreRenText.text = tripHistoryList!![position].dalreRen
                val driving = tripHistoryList!![position].dalreRen
                if (driving != null) {
                    if (driving == "N/A") {
                        holder.progressBar.progress = 0
                    } else {
                        driving.toIntOrNull()?.let { holder.progressBar.progress = it }
                    }
                }
            }
        }

        // LocationTextClickListener gets 0 for the start text and 1 for the end text, together
        // with the holder rather than a position.
        holder.startLocationText.setOnClickListener(LocationTextClickListener(0, holder))
        holder.endLocationText.setOnClickListener(LocationTextClickListener(1, holder))

        // The row itself gets a no-op listener, which replaces any listener the recycled view
        // still carried.
        holder.itemview.setOnClickListener(EmptyClickListener)
        // Listeners are created anew on each bind so they capture this row's current position, and
        // a recycled holder never keeps an old index.
        holder.deleteImage.setOnClickListener(TripDeleteClickListener(this,position))
        // TripActionClickListener gets 0 for the review text and 1 for the score block, plus the
        // position and this adapter.
        holder.reviewText.setOnClickListener(TripActionClickListener(0,position,this))
        holder.scoreLayout.setOnClickListener(TripActionClickListener(1,position,this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripHistoryViewHolder {
        val itemView: View =  LayoutInflater.from(parent.context)
            .inflate(R.layout.item_trip_history, parent, false)
        // Visibility is decided once per inflated view from deviceType at that moment, so changing
        // deviceType later affects only rows created afterwards.
        if (deviceType.equals("Dongle", ignoreCase = true)) {
            itemView.findViewById<RelativeLayout>(R.id.layout_tripscore).visibility = View.GONE
            // The share text is hidden for every device type, dongle or not.
            itemView.findViewById<TextView>(R.id.share_trip).visibility = View.GONE

        }
        else {
            itemView.findViewById<RelativeLayout>(R.id.layout_tripscore).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.share_trip).visibility = View.GONE

        }
        return TripHistoryViewHolder(itemView)
    }
}
