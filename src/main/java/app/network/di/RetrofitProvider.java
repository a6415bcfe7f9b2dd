/*
 * Builds the Retrofit instance from the base_url string resource, with Gson and scalars
 * converters. Its OkHttpClient is built here with the platform's default trust store, a 60-second
 * read timeout, a 20-second connect timeout, the pass-through request interceptor and
 * CertificateHostnameVerifier.
 */
package app.network.di;

import retrofit2.Retrofit;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class RetrofitProvider implements javax.inject.Provider {
  public final SslModule module;

  public final javax.inject.Provider<OkHttpClient> clientProvider;

  public RetrofitProvider(SslModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    OkHttpClient client = clientProvider.get();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends with a slash.
    retrofitBuilder.baseUrl(module.appContext.getString(R.string.base_url));
    // Converters are tried in the order they are added, so Gson is asked first for every type.
    retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
    retrofitBuilder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
    OkHttpClient.Builder builder;
    try {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default trusted certificate
      // authorities.
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] managers = trustManagerFactory.getTrustManagers();
      SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, managers, new SecureRandom());
      SSLSocketFactory socketFactory = sslContext.getSocketFactory();
      builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.readTimeout(60L, unit);
      builder.connectTimeout(20L, unit);
      // OkHttp needs the trust manager that matches the socket factory; the cast assumes the first
      // manager is an X509TrustManager.
      builder.sslSocketFactory(socketFactory, (X509TrustManager) managers[0]);
      builder.addInterceptor(new RequestRebuildInterceptor(module));
      builder.hostnameVerifier(new CertificateHostnameVerifier(module));
    } catch (Exception e) {
      // Any TLS setup failure stops construction with an unchecked exception instead of returning
      // a client without these settings.
      throw new RuntimeException(e);
    }
    retrofitBuilder.client(builder.build());
    return retrofitBuilder.build();
  }
}
