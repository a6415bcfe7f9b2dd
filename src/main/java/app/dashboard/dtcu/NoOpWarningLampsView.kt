package app.dashboard.dtcu

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.GpsData
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashboardFireStoreResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus

/**
 * Has no fields, so each fragment can create a fresh instance at no cost, and instances differ
 * only by identity.
 */
class NoOpWarningLampsView : DashboardView {
    override fun showRefreshing() {
        TODO("Not yet implemented")
    }

    override fun showEmptyState() {
        TODO("Not yet implemented")
    }

    override fun showFirestoreResult(primaryCustomerId: String, vinNumber: String) {
        TODO("Not yet implemented")
    }

    override fun showRemoteResult(vinNumber: String, primaryCustomerId: String) {
        TODO("Not yet implemented")
    }

    override fun showRequestId(message: String) {
        TODO("Not yet implemented")
    }

    override fun showGpsData(gpsData: GpsData?) {
        TODO("Not yet implemented")
    }

    /**
     * The throw happens on entry, before the list is read, so null, empty and filled lists all end
     * the same way.
     */
    override fun showWarningLamps(warningLampsStatusList: ArrayList<WarningLampsStatus>?) {
        TODO("Not yet implemented")
    }

    /**
     * The eight set...Warning methods from here to setOilWarning each take one on/off flag and
     * throw without reading it.
     */
    override fun setEngineWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setTyreWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setFuelWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setDoorWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setSeatbeltWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setBatteryWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setLightWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setOilWarning(on: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showToastMessage(message: String?) {
        TODO("Not yet implemented")
    }

    override fun hideProgress() {
        TODO("Not yet implemented")
    }

    /**
     * setLoading and setConnected also throw on entry, so no loading or connection state is ever
     * recorded here.
     */
    override fun setLoading(loading: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setConnected(connected: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showDismissed() {
        TODO("Not yet implemented")
    }

    override fun showDongleData(responsePojo: LiveDashboardResponsePojo?) {
        TODO("Not yet implemented")
    }

    override fun showLocation(latitude: Double, longitude: Double) {
        TODO("Not yet implemented")
    }

    override fun showVinMessage(vin: String?) {
        TODO("Not yet implemented")
    }

    override fun showDashboardData(responsePojo: LiveDashboardResponsePojo?) {
        TODO("Not yet implemented")
    }

    override fun showFireStoreData(response: LiveDashboardFireStoreResponse?) {
        TODO("Not yet implemented")
    }

    /**
     * resetState does not touch any state; like every other member it throws as soon as it is
     * called.
     */
    override fun resetState() {
        TODO("Not yet implemented")
    }

    override fun showErrorMessage(message: String?) {
        TODO("Not yet implemented")
    }

}
