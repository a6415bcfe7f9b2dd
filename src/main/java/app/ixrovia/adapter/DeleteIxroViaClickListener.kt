/*
 * Runs when a log's delete icon is tapped. It reaches the adapter through the GroupViewHolder and
 * builds a FuelGenericDialog on the adapter's activity. Only the dialog's done button leads on to
 * the IxroViaUpdater, while its cancel button goes to a DialogDismissListener.
 */
package app.ixrovia.adapter

import android.util.Log
import android.view.View

import app.util.FuelGenericDialog

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddIxroViaRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo

import java.util.ArrayList

/**
 * Asks for confirmation, then sends this log through the adapter's IxroViaUpdater with its id and
 * field values.
 */
class DeleteIxroViaClickListener(val callBack:IxroViaAdapter.GroupViewHolder,private val ixroViaVal:IxroViaResponsePojo.IxroVia):View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val fuelGenericDialog = FuelGenericDialog(callBack.ixroViaAdapter.activity)
            fuelGenericDialog.title = callBack.ixroViaAdapter.activity.resources.getString(R.string.fuel_log_alert_delete_title)
            fuelGenericDialog.message = callBack.ixroViaAdapter.activity.resources.getString(R.string.fuel_log_alert_message)
            fuelGenericDialog.proceedText =
                ""
            val deleteListener = object : View.OnClickListener {
                // This runs later, when the done button is tapped, so the try/catch around the
                // dialog setup does not cover exceptions thrown here.
                override fun onClick(v: View?) {
                    fuelGenericDialog.dismiss()
                    val deleteIxroVia = ArrayList<IxroViaResponsePojo.IxroVia>()
                    deleteIxroVia.addAll(listOf(ixroViaVal))
                    // The request is built from the tapped log's own fields, with the fuel amount
                    // narrowed by toInt() and the litres by toFloat() to match the request's
                    // parameter types.
                    val ixrovia = AddIxroViaRequest(
                        ixroViaVal.getFuelFillDate(),
                        ixroViaVal.getFuelStation(),
                        ixroViaVal.getFuelStationCity(),
                        ixroViaVal.getOdometerReading(),
                        ixroViaVal.getFuelAmount().toInt(),
                        ixroViaVal.getFuelFilled(),
                        ixroViaVal.getLitresOfFuel().toFloat()
                    )
                    Log.e("fueldev", "deleteCalled")

                    // The deletion itself happens in the IxroViaUpdater supplied to the adapter;
                    // this listener only builds the request.
                    callBack.ixroViaAdapter.run {
                        this.viewClickListener.updateIxroVia(
                            this.primaryCustomerId,this.activity,this.vinNumber,"${(ixroViaVal.getId().toInt())}",ixrovia
                        )
                    }

                }
            }

            fuelGenericDialog.dismiss()
            fuelGenericDialog.doneText =
                "Delete"
            // Tapping Delete runs deleteListener, which closes the dialog before calling the
            // updater.
            fuelGenericDialog.doneListener = deleteListener
            val dialogDismissListener = DialogDismissListener(fuelGenericDialog)
            fuelGenericDialog.dismiss()
            fuelGenericDialog.cancelText = "Cancel"
            // Cancel only closes the dialog and sends nothing.
            fuelGenericDialog.cancelListener = dialogDismissListener
            fuelGenericDialog.show()
        } catch (n: NumberFormatException) {
            n.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
