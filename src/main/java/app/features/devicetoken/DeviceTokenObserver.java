/*
 * LiveData observer that logs the device token it was built with through Timber each time a value
 * is emitted; the value must be a BaseResponse, or the cast throws.
 */
package app.features.devicetoken;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

public final class DeviceTokenObserver implements Observer {
    public final String deviceToken;

    @Override
    public final void onChanged(Object t) {
        BaseResponse baseResponse = (BaseResponse) t;
        timber.log.Timber.d("login success call device token%s", this.deviceToken);
    }

    public DeviceTokenObserver(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
