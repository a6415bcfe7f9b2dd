/*
 * Binds each WarningLampsStatus entry to one lamp row. A row shows only when its status is exactly
 * "ON" and its key matches a known indicator. Such a row gets an icon, the cleaned message text
 * and a click listener that opens the instruction dialog. Every other row is collapsed with
 * View.GONE rather than removed from the list. LampClickListener reads the adapter's customer,
 * device, vehicle fields and arrayList back when a row is tapped, so those fields are the state
 * the two classes share.
 */
package app.dashboard.dtcu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus
import timber.log.Timber

/**
 * Adapter for rendering warning lamps for the Instrument cluster based on the Mal function status.
 *
 */
class WarningLampAdapter(val activity: BaseActivity?, val primaryCustomerId: String,
                         val deviceType: String, val vehiclePosition: Int,
                         val vinNumber: String, val arrayList: ArrayList<WarningLampsStatus>
): RecyclerView.Adapter<WarningLampAdapter.LampHolder>() {
    /**
     * Counts every entry, including rows that onBindViewHolder will hide, so the item count can be
     * larger than the number of visible lamps.
     */
    override fun getItemCount(): Int {
        Timber.d("arrayList.size====%s", arrayList.size)
        return arrayList.size
    }
    override fun onBindViewHolder(holder: LampHolder, position: Int) {
        // The comparison is case sensitive and exact, so a status such as "on" falls to the else
        // branch and hides the row.
        if (arrayList[position].status == "ON"){
            // Visibility is set on each bind because holders are recycled, and a holder hidden for
            // an earlier row would otherwise stay gone.
            holder.layoutEngine.visibility = View.VISIBLE
            // Removes every double quote from the message, so a message stored as "ABS" with its
            // quote marks becomes ABS. The cleaned text is also the title passed to the click
            // listener.
            val lampName = if (arrayList[position].message.contains("\"")){
                    arrayList[position].message.replace("\"","")
            }else{
                arrayList[position].message
            }
            holder.messageText.text = lampName
            val imgEngine  = holder.engineImage
            val lampEngine = holder.layoutEngine
            val lampKey = arrayList[position].key.toString()
            Timber.d("print key status==lampName"+lampKey)
            // Maps each known lamp key to its drawable. An unknown key hides the row even though
            // its status is ON, and the click listener below is still attached to that hidden
            // layout.
            when (lampKey) {
                "MeterIndicator_HeadlightControl_Failure" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_headlightcontrol_failure)
                "MeterIndicator_SmartEntry" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_smartentry)
                "MeterIndicator_LKAS_Amber" -> imgEngine.setImageResource(R.drawable.ic_lkas)
                "MeterIndicator_TEMP_Cold_Hot" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_temp_cold_hot)
                "MeterIndicator_Brake_Amber" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_brake_amber)
                "MeterIndicator__AutoStop_Amber" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator__autostop_amber)
                "MeterIndicator_LowFuel_GAS" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_lowfuel_gas)
                "MeterIndicator_PowerSystem_Failure" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_powersystem_failure)
                "MeterIndicator_Oil_Pressure" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_oil_pressure)
                "MeterIndicator_VSA_Act" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_vsa_act)
                "MeterIndicator_Brake_Red" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_brake_red)
                "MeterIndicator_ABS" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_abs)
                "MeterIndicator_EPS" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_eps)
                "MeterIndicator_SRS" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_srs)
                "MeterIndicator_ACC_Amber" -> imgEngine.setImageResource(R.drawable.ic_acceleration)
                "MeterIndicator_BATT" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_batt)
                "MeterIndicator_CMBS" -> imgEngine.setImageResource(R.drawable.ic_cmbs)
                "MeterIndicator_TPMS_DWS" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_tpms_dws)
                "MeterIndicator_Engine_Failure" -> imgEngine.setImageResource(R.drawable.ic_mil_meterindicator_engine_failure)
                else -> lampEngine.visibility = View.GONE
            }
            Timber.d("print key status==if%s", arrayList[position].key.toString())
            // A new listener is built on each bind so that it captures this row's title and
            // position instead of those of whichever row the recycled holder showed before.
            holder.layoutEngine.setOnClickListener(LampClickListener(this,lampName,position))

          } else {
            Timber.d("print key status==else%s", arrayList[position].key.toString())
            holder.layoutEngine.visibility = View.GONE
        }

    }

    /**
     * The row is inflated without attaching it to parent, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LampHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_car_malfunction, parent, false)
        return LampHolder(view)
    }
    /**
     * Looks up the three views once per holder so that each bind reuses them without calling
     * findViewById again. itemView is the inherited property that holds itemView1.
     */
    class LampHolder(itemView1: View) : RecyclerView.ViewHolder(itemView1) {

        var messageText : TextView = itemView.findViewById(R.id.textMessages)
        var engineImage : ImageView = itemView.findViewById(R.id.imageEngine)
        var layoutEngine: RelativeLayout = itemView.findViewById(R.id.layoutEngine)
    }
}
