/*
 * Delivers the RSA/EW transaction history to RsaViewModel.transactionHistory on a 200 status and
 * sends 402 to SessionUtils.resetSessionAndGoToLogin. Other codes are ignored, and a failure only
 * writes a debug log.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class TransactionHistoryCallback(private val viewModel: RsaViewModel, private val activity: BaseActivity) : ApiCallback2<TransactionHistoryResponse?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> viewModel.transactionHistory.postValue(modelClass as TransactionHistoryResponse)
            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    override fun onApiFail(message: Status) {
        // Observers of transactionHistory are not told about the failure, so they keep whatever
        // value they last received.
        Timber.d("RSA VMmessage ->" + message.message)
    }

}
