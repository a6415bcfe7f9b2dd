package app.ixrovia.adapter

import android.view.View

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo

/**
 * Opens the edit screen with the chosen log and every other log of the adapter passed separately.
 */
class EditIxroViaClickListener(
    private val adapter: IxroViaAdapter.GroupViewHolder,
    private val ixroVia: IxroViaResponsePojo.IxroVia) : View.OnClickListener{
    override fun onClick(v: View?) {
        val currenIxroVia = java.util.ArrayList<IxroViaResponsePojo.IxroVia>()
        // currenIxroVia[0] is read below, so this call must yield at least one element.
        currenIxroVia.addAll(listOf(ixroVia))

        val newIxroVia = java.util.ArrayList<IxroViaResponsePojo.IxroVia>()
        newIxroVia.addAll(adapter.ixroViaAdapter.ixroVia)

        android.util.Log.e(" Fuel Position of child ", newIxroVia.size.toString())
        // Removes by equals(), so only the first matching entry goes; if none matches, all logs
        // are passed on.
        newIxroVia.remove(currenIxroVia[0])
        android.util.Log.e(" Fuel Position of child2 ", newIxroVia.size.toString())
        val i = android.content.Intent(adapter.ixroViaAdapter.activity, com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.CreateIxroViaActivity::class.java)
        // The extra keys and the "updateIxroVia" screen type are read by the receiving activity;
        // renaming either side breaks the hand-off.
        i.putParcelableArrayListExtra("fuelData", currenIxroVia)
        i.putExtra("vinNumber", adapter.ixroViaAdapter.vinNumber)
        i.putExtra("primaryCustomerId", adapter.ixroViaAdapter.primaryCustomerId)
        i.putExtra(
            "screenType",
            "updateIxroVia"
        )
        i.putExtra("vehicleType", adapter.ixroViaAdapter.vehicleType)
        i.putParcelableArrayListExtra("all_fuel_log", newIxroVia)
        adapter.ixroViaAdapter.activity.startActivity(i)

    }
}
