/*
 * Base for services that call an HTTP API through Retrofit: T is the response type and S the API
 * interface whose class each subclass passes in, and subclasses name their base URL through
 * getServiceUrl. Every instance shares one static OkHttpClient, while the Retrofit instance,
 * service proxy and call are per-instance fields that stay unset here.
 */
package app.galvivio.layer;

import app.services.api.account.AccountManager;
import app.auth.Authentication;

import com.weldazo.services.api.auth.model.AtlasAuthToken;

import java.io.IOException;

import retrofit2.Retrofit;

import retrofit2.Call;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RetrofitService<T, S> {

    /**
     * Static, so it is shared by every subclass and instance, and it is null until assigned.
     */
    public static OkHttpClient httpClient;

    public final Class<S> serviceClass;

    public Retrofit retrofit;

    public S service;

    public Call<T> call;

    public RetrofitService(Class<S> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public abstract String getServiceUrl();

    /**
     * Adds the bearer token to each request; on a 401 or 400 reply it fetches a new token and retries once.
     */
    public class AuthInterceptor implements Interceptor {
        /**
         * This is the lock for token refresh. It must be set before a 400 or 401 reply arrives,
         * because synchronizing on null throws NullPointerException.
         */
        public OkHttpClient client;

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.header("Accept", "application/json");
            AccountManager accountManager = AccountManager.instance;
            // Sends whatever token AccountManager holds at this moment; a null token goes out as
            // "bearer null".
            builder.header("Authorization", String.format("bearer %s", accountManager.accessToken));
            Response response = chain.proceed(builder.build());
            if (response.code() == 401 || response.code() == 400) {
                // Refreshes on this client run one after another, never at the same moment.
                synchronized (client) {
                    retrofit2.Response httpCallResponse = Authentication.builder().build().executeCall();
                    if (httpCallResponse != null && httpCallResponse.body() != null) {
                        AtlasAuthToken authToken = (AtlasAuthToken) httpCallResponse.body();
                        accountManager.accessToken = authToken.accessToken;
                    }
                    // A failed or non-200 refresh hands back the original error response
                    // unchanged.
                    if (httpCallResponse == null || httpCallResponse.code() != 200) {
                        return response;
                    }
                    if (accountManager.accessToken != null) {
                        // Closes the first response so its body is released before the single
                        // retry, which reuses the builder with only the Authorization header
                        // replaced.
                        response.close();
                        builder.header("Authorization", String.format("bearer %s", accountManager.accessToken));
                        return chain.proceed(builder.build());
                    }
                }
            }
            return response;
        }
    }
}
