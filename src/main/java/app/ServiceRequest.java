/*
 * Base for one Retrofit request. A subclass supplies baseUrl(), may change Gson through
 * getGsonBuilder(), and creates its Call in initializeCall(), usually from getService(). getCall()
 * makes that Call on first use and keeps it, so enqueueCall() and executeCall() both act on the
 * same Call.
 */
package app;

import app.services.api.account.AccountManager;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the map-services requests: builds the Retrofit service S for baseUrl() and runs the call
 * that initializeCall() makes, answering T.
 *
 * @param <T> response type
 * @param <S> Retrofit service interface
 */
public abstract class ServiceRequest<T, S> {
    private final Class<S> serviceType;
    private Call<T> call;

    public ServiceRequest(Class<S> serviceType) {
        this.serviceType = serviceType;
    }

    public abstract String baseUrl();

    public abstract Call<T> initializeCall();

    /**
     * Each call returns a fresh builder; a subclass overrides it to register adapters before
     * getService() builds the converter.
     */
    public GsonBuilder getGsonBuilder() {
        return new GsonBuilder();
    }

    /**
     * @param withToken also send the map-services access token held by AccountManager as a bearer
     *                  Authorization header
     */
    public S getService(boolean withToken) {
        // Each call builds a new client and Retrofit instance, so nothing is shared between
        // services.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (withToken) {
            client.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Read on every request, so a token set later is still sent; a null token sends no
                // Authorization header.
                String token = AccountManager.instance.accessToken;
                if (token != null) {
                    request.header("Authorization", "bearer " + token);
                }
                return chain.proceed(request.build());
            });
        }
        // Retrofit rejects a base URL whose path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create(getGsonBuilder().create()))
                .client(client.build())
                .build();
        return retrofit.create(serviceType);
    }

    public Call<T> getCall() {
        // A Retrofit Call runs only once, so this object can send its request only once.
        if (call == null) {
            call = initializeCall();
        }
        return call;
    }

    public void enqueueCall(Callback<T> callback) {
        getCall().enqueue(callback);
    }

    public Response<T> executeCall() throws IOException {
        return getCall().execute();
    }
}
