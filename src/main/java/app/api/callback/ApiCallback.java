package app.api.callback;

import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public interface ApiCallback<T> {

    void onApiSuccess(T response, Headers headers, Status status);
}
