/*
 * Handles a tracking-data reply for a HelpViewModel. A true status with code 200 goes to the view
 * model's trackingDataListener, while a false status or any other code posts null to
 * trackingDataLiveData.
 */
package app.help.listeners

import app.api.callback.ApiCallback2 as ApiCallback
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.SvtTrackingStatusResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

class TrackingDataCallback: ApiCallback<SvtTrackingStatusResponse> {
    private val viewModel: HelpViewModel

    constructor(viewModel: HelpViewModel) {
        this.viewModel = viewModel
    }

    override fun onApiSuccess(
            data: Any?,
            headers: Headers,
            status: Status
    ) {
        if (status.status) {
            if (status.code == 200) {
                // Throws if data is null or not a SvtTrackingStatusResponse.
                val response = data as SvtTrackingStatusResponse
                Timber.d("getSvtTrackingStatus==viewModel" + response.trackingStatus)
                // With no listener set, a successful reply is dropped without any trace beyond the
                // log line.
                viewModel.trackingDataListener?.setTrackingDataVehcile(response)
            } else {
                viewModel.trackingDataLiveData.postValue(null)
            }
        } else {
            viewModel.trackingDataLiveData.postValue(null)
        }
    }

    override fun onApiFail(message: Status) {

    }

}
