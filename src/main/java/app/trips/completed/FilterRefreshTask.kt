package app.trips.completed

/**
 * Applies the selected vehicle filters to the trip list adapter and refreshes it.
 */
class FilterRefreshTask(private val host: CompletedTripsFragment) : Runnable {
    override fun run() {
        // The adapter reads these on rebind, so they must all be set before notifyDataSetChanged
        // below.
        host.getAdapter().vehicleType = host.deviceType
        host.getAdapter().vinNumber = host.vinNumber
        host.getAdapter().primaryCustomerId = host.primaryCustomerId
        host.getAdapter().notifyDataSetChanged()
    }
}
