/*
 * Shows each ServiceCalculatorParts entry in details as one row with its part name and its cost
 * prefixed with Rs. RecyclerView calls onCreateViewHolder to inflate a row and wrap it in a
 * PartsViewHolder, then calls onBindViewHolder to fill that holder for a position. getItemCount
 * limits the positions to the size of the list.
 */
package app.service.costsummary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCalculatorParts
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Rows show details as it is at bind time. After details changes or is replaced, the adapter has
 * to be notified before visible rows update.
 */
class PartsAdapter(var details: ArrayList<ServiceCalculatorParts>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a PartsViewHolder.
        val partsViewHolder = holder as PartsViewHolder
        partsViewHolder.partTitle.text = details[position].part
        // Cost is converted to Float and formatted with no fraction digits, so 1499.6 shows as
        // Rs.1,500.
        partsViewHolder.partCost.text =
            "Rs." + DecimalFormat("##,##,##0").format(details[position].cost.toFloat()).toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_service_cost_summary_list_items, parent, false)
        return PartsViewHolder(itemView)
    }

    class PartsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
        var partTitle: TextView = itemView.findViewById(ViewIds.textViewPartsTitle)
        var partCost: TextView = itemView.findViewById(ViewIds.textViewPartsCost)
    }
}
