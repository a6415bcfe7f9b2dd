/*
 * Builds an OkHttpClient whose TLS trust comes from a single certificate loaded from an app raw
 * resource. It adds a 60-second read timeout, the injected logging interceptor and the localhost
 * hostname verifier. Any failure is printed and replaced by a default OkHttpClient, so get always
 * returns a client.
 */
package app.network.di;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements javax.inject.Provider {
  public final SslModule module;

  public final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientProvider(
      SslModule module, javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public Object get() {
    HttpLoggingInterceptor interceptor = loggingInterceptorProvider.get();
    OkHttpClient client;
    try {
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      // Parses one X.509 certificate from the app's raw resource stream.
      InputStream stream = module.appContext.getResources().openRawResource(0);
      Certificate certificate = certificateFactory.generateCertificate(stream);
      stream.close();
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with null creates an empty key store, and the certificate becomes its only trusted
      // entry, under alias ca.
      keyStore.load(null, null);
      keyStore.setCertificateEntry("ca", certificate);
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init(keyStore);
      // The cast assumes the first trust manager is an X509TrustManager; any other type throws and
      // drops into the fallback below.
      X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
      SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, new TrustManager[]{trustManager}, null);
      sslContext.getSocketFactory();
      // The socket factory comes from SslModule's separately built context, with this trust
      // manager passed beside it. If createSslContext returns null, getSocketFactory throws and
      // the catch falls back.
      client = new OkHttpClient.Builder().addInterceptor(interceptor).readTimeout(60L, TimeUnit.SECONDS)
          .sslSocketFactory(module.createSslContext(module.appContext).getSocketFactory(), trustManager)
          .hostnameVerifier(new LocalhostHostnameVerifier(module)).build();
    } catch (Exception e) {
      e.printStackTrace();
      // The fallback uses OkHttp defaults: no interceptor, default timeouts and platform trust.
      client = new OkHttpClient();
    }
    return Objects.requireNonNull(
        client,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
