/*
 * Shared stateless observer that casts each emitted value to BaseResponse and otherwise ignores
 * it.
 */
package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import androidx.lifecycle.Observer;

public final class ResponseLogObserver implements Observer {
    public static final ResponseLogObserver INSTANCE = new ResponseLogObserver();

    @Override
    public final void onChanged(Object res) {
        // A value of any other type throws ClassCastException here.
        BaseResponse response = (BaseResponse) res;
    }

}
