/*
 * Routes the reply of fetchTrackingStatus. A true status with code 200 goes to
 * trackingStatusListener, and any other outcome delivered through onApiSuccess posts null to
 * trackingStatusLiveData.
 */
package app.help.listeners

import app.api.callback.ApiCallback2 as ApiCallback
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.SvtTrackingStatusResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

class TrackingStatusCallback: ApiCallback<SvtTrackingStatusResponse> {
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
                // Throws if data is null or of another type.
                val response = data as SvtTrackingStatusResponse
                Timber.d("getSvtTrackingStatus==viewModel" + response.trackingStatus)
                viewModel.trackingStatusListener?.onTrackingStatusReceived(response)
            } else {
                // For example, status true with code 404 ends here, so observers see null.
                viewModel.trackingStatusLiveData.postValue(null)
            }
        } else {
            viewModel.trackingStatusLiveData.postValue(null)
        }
    }


    override fun onApiFail(message: Status) {

    }
}
