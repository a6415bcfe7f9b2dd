/*
 * Shows warning lamps as rows in a RecyclerView, one row per WarningLamps entry in the given list.
 * A row is visible only when its status is exactly "ON". It then shows the message with all double
 * quotes removed and an icon picked by lamp key in setWarningLampsImages. Any other status, or a
 * key with no icon, sets the row's layout to GONE. Because of this, the item count can be larger
 * than the number of visible rows.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import timber.log.Timber

class VehicleTrackingAlertAdapter(val context: BaseActivity?, val arrayList: ArrayList<VehicleTrackingResponseModel.WarningLamps>) : RecyclerView.Adapter<VehicleTrackingAlertAdapter.VehicleAlertViewHolder>() {
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: VehicleAlertViewHolder, position: Int) {
       val item= arrayList[position]
        // The compare is case-sensitive: "on", or "ON" still wrapped in quotes, hides the row. The
        // view model strips those quotes before building the list.
        if (item.status == "ON") {
            // Holders are recycled, so visibility is set back to VISIBLE here. Otherwise a row
            // hidden at an earlier position would stay gone.
            holder.layoutEngine.visibility = View.VISIBLE
            var textMessage = item.message

            // For example, a message that arrives wrapped in quotes is shown without them; inner
            // quotes are removed too.
            if (textMessage.contains("\"")) {
                textMessage = textMessage.replace("\"", "")
            }

            holder.textMessages.text=textMessage

            // If key is null, toString() gives "null", which falls to the else branch and hides
            // the row.
            setWarningLampsImages(
                holder.imageEngine,
            holder.layoutEngine,
                item.key.toString())


        }else{
            // Only the layout is hidden; the text and icon keep their earlier values, but they are
            // not visible.
            holder.layoutEngine.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleAlertViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        var view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_tracking_alert, parent, false)
        return  VehicleAlertViewHolder(view)
    }

    /**
     * Looks up the three views once when the holder is created, so binding does not repeat the
     * lookup.
     */
    class  VehicleAlertViewHolder(val itemview: View): RecyclerView.ViewHolder(itemview){
        var textMessages: TextView
        var imageEngine: ImageView
        var layoutEngine: LinearLayout

        init {
            textMessages= itemView.findViewById(R.id.textMessages)
            imageEngine= itemView.findViewById(R.id.imageEngine)
            layoutEngine = itemView.findViewById(R.id.layoutEngine)

        }

    }

    // Unknown lamp keys hide the row
    private fun setWarningLampsImages(
        imageEngine: ImageView,
        layoutEngine: LinearLayout,
        key: String?,
    ) {
        Timber.d("print key status==lampName vehicle" + key)
        // The else branch does not clear the image, so a recycled holder keeps its old icon while
        // hidden. Keys are matched case-sensitively here, unlike the case-insensitive filter in
        // the view model.
        when (key) {
            "MeterIndicator_Engine_Failure" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_engine_failure)
            }
            "MeterIndicator_AutoStop_Amber" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator__autostop_amber)
            }
            "MeterIndicator_PowerSystem_Failure" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_powersystem_failure)
            }
            "MeterIndicator_SRS" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_srs)
            }
            "MeterIndicator_Brake_Red" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_brake_red)
            }
            "MeterIndicator_Headlight_High" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_headlight_high)
            }
            "MeterIndicator_EPS" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_eps)
            }
            "MeterIndicator_TEMP_Cold_Hot" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_temp_cold_hot)
            }
            "MeterIndicator_CMBS" -> {
                // VehicleLiveTrackingViewModel never adds MeterIndicator_CMBS,
                // MeterIndicator_LKAS_Amber or MeterIndicator_ACC_Amber to its lamp list.
                imageEngine.setImageResource(R.drawable.ic_cmbs)
            }
            "MeterIndicator_LKAS_Amber" -> {
                imageEngine.setImageResource(R.drawable.ic_lkas)
            }
            "MeterIndicator_FrontFog" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_front_fog)
            }
            "MeterIndicator_HeadlightControl_Failure" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_headlightcontrol_failure)
            }
            "MeterIndicator_LowFuel_GAS" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_lowfuel_gas)
            }
            "MeterIndicator_SmartEntry" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_smartentry)
            }
            "MeterIndicator_TPMS_DWS" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_tpms_dws)
            }
            "MeterIndicator_ABS" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_abs)
            }
            "MeterIndicator_SportMode" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_sport_mode)
            }
            "MeterIndicator_TEMP_Hot" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_temp_hot)
            }
            "MeterIndicator_Oil_Pressure" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_oil_pressure)
            }
            "MeterIndicator_VSA_Act" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_vsa_act)
            }
            "MeterIndicator_CruiseControl" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_cruise_control)
            }
            "MeterIndicator_Headlight_Small" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_headlight_small)
            }
            "MeterIndicator_ECO" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_eco)
            }
            "MeterIndicator_DoorOpen" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_door_open)
            }
            "MeterIndicator_Brake_Amber" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_brake_amber)
            }
            "MeterIndicator_ACC_Amber" -> {
                imageEngine.setImageResource(R.drawable.ic_acceleration)
            }
            "MeterIndicator_BATT" -> {
                imageEngine.setImageResource(R.drawable.ic_mil_meterindicator_batt)
            }
            else -> {
                layoutEngine.visibility = View.GONE
            }
        }
    }

}
