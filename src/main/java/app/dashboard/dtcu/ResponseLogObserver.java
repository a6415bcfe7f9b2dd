package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.coroutines.s;

public final class ResponseLogObserver implements s {
    public static final ResponseLogObserver INSTANCE = new ResponseLogObserver();

    @Override
    public final void onChanged(Object res) {
        BaseResponse response = (BaseResponse) res;
    }

}
