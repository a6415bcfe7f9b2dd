/*
 * LiveData observer tied to the MPin creation screen and a device token given at construction. On
 * each emitted response it only writes a debug log line, and only when that token is non-null; the
 * screen is not changed.
 */
package b.a.a.a.a.s.mpin;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import java.util.Objects;

public final class MPinDeviceTokenObserver implements Observer {
    public final CreateMPinActivityNew activity;
    public final String deviceToken;

    public MPinDeviceTokenObserver(CreateMPinActivityNew createMPinActivityNew, String deviceToken) {
        this.activity = createMPinActivityNew;
        this.deviceToken = deviceToken;
    }

    @Override
    public final void onChanged(Object obj) {
        CreateMPinActivityNew createMPinActivityNew = this.activity;
        BaseResponse baseResponse = (BaseResponse) obj;
        // Throws NullPointerException if the observer was built without a screen, before the token
        // is checked.
        Objects.requireNonNull(createMPinActivityNew);
        if (this.deviceToken != null) {
            timber.log.Timber.d("login success call device token");
        }
    }
}
