/*
 * A single shared observer for BaseResponse LiveData that accepts any value, including null, and
 * does nothing with it.
 */
package app.buzz

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

object ResponseObserver : Observer<BaseResponse<*>?> {
    override fun onChanged(response: BaseResponse<*>?) {
        // The response is not used.
    }
}
