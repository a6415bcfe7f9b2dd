/*
 * Shows fuel logs grouped by month in a RecyclerView, with one row for each key in keys; each row
 * holds, as inflated child views, the logs that listDataHashMap stores under that key. Every bind
 * clears and rebuilds those children and wires each child's edit and delete icons to listeners
 * that reach back into this adapter. It then shows or hides the children according to the isExpand
 * flag of the group's first log. FuelGroupClickListener flips that flag and requests a rebind,
 * while confirmed deletes end in the supplied IxroViaUpdater.
 */
package app.ixrovia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.ViewIds
import app.ixrovia.IxroViaViewModel
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddIxroViaRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo

import java.text.DecimalFormat

/**
 * keys fixes row order and count and must name only groups present in listDataHashMap; ixroVia is
 * the full log list that the edit listener forwards, minus the log being edited.
 */
class IxroViaAdapter(
    var primaryCustomerId: String,
    var activity: BaseActivity,
    var vinNumber: String,
    ixroViaViewModel: IxroViaViewModel,
    var listDataHashMap: LinkedHashMap<String, ArrayList<IxroViaResponsePojo.IxroVia>>,
    var keys: ArrayList<String>,
    var vehicleType: String,
    var ixroVia: ArrayList<IxroViaResponsePojo.IxroVia>,
    var viewClickListener: IxroViaUpdater
)
    : RecyclerView.Adapter<IxroViaAdapter.GroupViewHolder>() {


    inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Gives the click listeners access to the owning adapter
        val ixroViaAdapter: IxroViaAdapter
            get() = this@IxroViaAdapter

    }

    /**
     * There is one row per group, not per log: three month keys holding ten logs give three rows.
     */
    override fun getItemCount(): Int {
        return keys.size
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // listDataHashMap is declared non-null, so this block always runs with the map as it.
        holder.ixroViaAdapter.listDataHashMap?.let {
            val dateHeader = holder.ixroViaAdapter.keys[position]
            // When formatting returns null, the header text is not set during this bind.
            if(SessionUtils.formatMonthYear(dateHeader)!=null)
                holder.itemView.findViewById<TextView>(ViewIds.textFuelHeaderDate).text =
                    SessionUtils.formatMonthYear(dateHeader)

            val list = it[dateHeader]

            // Rows are recycled, so children from an earlier bind are cleared first; without this,
            // logs would pile up on every rebind.
            holder.itemView.findViewById<LinearLayout>(ViewIds.layoutChild)
                .removeAllViews()
            // The !! throws if the key has no list in the map.
            for (ixroVia in list!!) {
                val vi1: View
                val service = Context.LAYOUT_INFLATER_SERVICE
                val li =
                    holder.ixroViaAdapter.activity.getSystemService(service) as LayoutInflater
                vi1 = li.inflate(R.layout.fuel_child_list, null)
                if (ixroVia.distanceTravelled != null)
                    vi1.findViewById<TextView>(ViewIds.textChildDistanceValue).text =
                        "" + ixroVia.distanceTravelled.toString() + " km"
                if (ixroVia.fuelAmount != null) {
                    // DecimalFormat uses the last grouping interval, so this groups by threes and
                    // rounds to a whole number: 1234.6 becomes "Rs.1,235", with the separator
                    // taken from the default locale.
                    vi1.findViewById<TextView>(ViewIds.textChildTotalAmountValue).text =
                        "Rs." + DecimalFormat(
                            "##,##,##0"
                        ).format(
                            ixroVia.fuelAmount.toFloat()
                        )
                }
                if (ixroVia.ratePerLitre != null)
                    vi1.findViewById<TextView>(ViewIds.textChildRatePerLitreValue).text =
                        "Rs." + ixroVia.ratePerLitre.toString() + " /L"
                if (ixroVia.fuelFillDate != null) {
                    if(SessionUtils.formatDateDisplay(ixroVia.fuelFillDate)!=null)
                    vi1.findViewById<TextView>(ViewIds.textChildDate).text =
                        SessionUtils.formatDateDisplay(ixroVia.fuelFillDate)
                }

                vi1.findViewById<TextView>(ViewIds.textChildFuelLitreValue).text =
                    "" + ixroVia.litresOfFuel.toString() + " L"

                vi1.findViewById<TextView>(ViewIds.textChildOdometerValue).text =
                    "" + ixroVia.odometerReading.toString() + " km"
                if (ixroVia.mileage != null) {
                    // The "N/A" text is shown unchanged; any other value gets a unit, so 14.2
                    // becomes "14.2 km/l".
                    if (ixroVia.mileage.toString() == "N/A") {
                        vi1.findViewById<TextView>(ViewIds.textChildMileageValue).text = ixroVia.mileage
                    } else {

                        vi1.findViewById<TextView>(ViewIds.textChildMileageValue).text =
                            "" + ixroVia.mileage.toString() + " km/l"
                    }
                }
                // Both listeners keep this child's own log, so edit and delete act on the tapped
                // entry.
                vi1.findViewById<ImageView>(ViewIds.imageChildEdit).setOnClickListener (
                 EditIxroViaClickListener(holder,ixroVia)
                )

                vi1.findViewById<ImageView>(ViewIds.imageChildDelete).setOnClickListener(
                    DeleteIxroViaClickListener(holder,ixroVia)
                )
                holder.itemView.findViewById<LinearLayout>(ViewIds.layoutChild)
                    .addView(
                        vi1
                    )
            }
            var isExpand: Boolean
            isExpand = false
            // The group's expanded state lives on its first log; an empty list leaves the group
            // collapsed.
            if (holder.ixroViaAdapter.listDataHashMap[dateHeader]!!.size > 0)
                isExpand = holder.ixroViaAdapter.listDataHashMap[dateHeader]?.get(0)?.isExpand!!

            // Both branches set all four of arrow, child visibility, row colour and group
            // background, so a recycled row never keeps another group's look.
            if (isExpand) {
                timber.log.Timber.i(
                    "Position inside is expand$position"
                )
                holder.itemView.findViewById<LinearLayout>(ViewIds.layoutChild).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ImageView>(ViewIds.imageArrowHeader)
                    .setImageResource(
                        R.drawable.ic_arrow_up_golden
                    )
                holder.itemView.findViewById<LinearLayout>(ViewIds.layoutFuelRow)
                    .setBackgroundColor(
                        holder.ixroViaAdapter.activity.getColor(
                            R.color.color_manage_device_bg
                        )
                    )
                holder.itemView.findViewById<RelativeLayout>(ViewIds.layoutGroup).setBackgroundResource(0)

            } else {
                holder.itemView.findViewById<ImageView>(ViewIds.imageArrowHeader)
                    .setImageResource(
                        R.drawable.ic_arrow_down_golden
                    )
                holder.itemView.findViewById<LinearLayout>(ViewIds.layoutChild).visibility =
                    View.GONE
                holder.itemView.findViewById<LinearLayout>(ViewIds.layoutFuelRow)
                    .setBackgroundColor(
                        holder.ixroViaAdapter.activity.getColor(
                            R.color.transparent
                        )
                    )
                holder.itemView.findViewById<RelativeLayout>(ViewIds.layoutGroup).setBackgroundResource(
                    R.drawable.round_border_fuel_header
                )

            }
            // The listener keeps the position this bind received and later asks the adapter to
            // rebind that position.
            holder.itemView.findViewById<RelativeLayout>(ViewIds.layoutGroup).setOnClickListener(FuelGroupClickListener(holder,position,dateHeader))
        }
    }

    /**
     * Passing parent with attachToRoot false keeps the layout's params and leaves attaching the
     * view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.fuel_group_header_list, parent, false
            )
        )
    }

    /**
     * The adapter's creator supplies this. The delete listener calls it with the adapter's
     * customer id, activity and VIN, the log id as text and a request built from that log.
     */
    interface IxroViaUpdater {
        fun updateIxroVia(primaryCustomerId: String,activityReference:BaseActivity,vin:String,ixroViaId:String,ixroVia:AddIxroViaRequest)
    }

}
