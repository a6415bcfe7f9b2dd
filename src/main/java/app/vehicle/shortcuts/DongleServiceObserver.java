/*
 * Shared stateless observer that casts each emitted value to BaseResponse and does nothing else.
 * The cast throws for any other type.
 */
package app.vehicle.shortcuts;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

public final class DongleServiceObserver implements Observer {
    public static final DongleServiceObserver INSTANCE = new DongleServiceObserver();

    @Override
    public final void onChanged(Object res) {
        BaseResponse response = (BaseResponse) res;
    }


}
