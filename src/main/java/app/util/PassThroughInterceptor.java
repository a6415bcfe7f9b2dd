/*
 * OkHttp interceptor that rebuilds each request without changes, passes it down the chain and
 * returns the response as received.
 */
package app.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PassThroughInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        return chain.proceed(builder.build());

    }

}
