/*
 * Copies each outgoing request through a fresh builder without changing anything and passes the
 * copy down the chain; the response comes back unaltered.
 */
package app.network.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestRebuildInterceptor implements Interceptor {

    public RequestRebuildInterceptor(SslModule sslModule) {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request original = chain.request();
        final Request request = original.newBuilder()
                .build();
        return chain.proceed(request);
    }
}
