/*
 * Handles a new spinner choice by clearing the host's trip list and copying the chosen vehicle's
 * registration, device type, VIN and customer id onto the host. It then reloads trips from page 1.
 */
package app.trips.completed

import android.view.View
import android.widget.AdapterView

/**
 * Select vehicle and send new trip list request again.
 */
class VehicleSelectionListener(private val host: CompletedTripsFragment)
  : AdapterView.OnItemSelectedListener {
  override fun onNothingSelected(p: AdapterView<*>?) {}

  override fun onItemSelected(p: AdapterView<*>?, v: View?, position: Int, id: Long) {
    host.completedTrips.clear()
    host.vehicleTV.text = host.customerLoginData?.vehicleDetails?.get(host.getVehicleIndex())?.vehRegNumber
    host.selectedDeviceType = host.customerLoginData?.vehicleDetails?.get(host.getVehicleIndex())?.deviceType
    host.vinNumber = host.customerLoginData?.vehicleDetails?.get(host.getVehicleIndex())?.vinNumber!!
    host.primaryCustomerId =
        host.customerLoginData?.vehicleDetails?.get(host.getVehicleIndex())?.primaryCustomerId!!
    host.pageNo = 1
    // Re-enables pagination, which the scroll listener clears while a page is loading.
    host.firstLoad = true
    host.loadTrips(1)
  }
}
