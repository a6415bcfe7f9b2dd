package app.trips.completed

/**
 * Applies the selected vehicle filters to the trip list adapter and refreshes it.
 */
class FilterRefreshTask(private val host: CompletedTripsFragment) : Runnable {
    override fun run() {
        // The adapter reads these on rebind, so they must all be set before notifyDataSetChanged
        // below.
        host.adapter.vehicleType = host.deviceType
        host.adapter.vinNumber = host.vinNumber
        host.adapter.primaryCustomerId = host.primaryCustomerId
        host.adapter.notifyDataSetChanged()
    }
}
