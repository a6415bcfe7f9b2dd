package app.network.di;

import j0.e0_2;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class RetrofitProvider implements g0.a.a {
  public final SslModule module;

  public final g0.a.a<OkHttpClient> clientProvider;

  public RetrofitProvider(SslModule module, g0.a.a<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    OkHttpClient client = clientProvider.get();
    e0_2.b_2 retrofitBuilder = new e0_2.b_2();
    retrofitBuilder.a("https://service.example");
    retrofitBuilder.d.add(j0.k0.a.a.c());
    retrofitBuilder.d.add(new j0.k0.b.k());
    OkHttpClient.Builder builder;
    try {
      TrustManager[] managers = {new TrustAllManager(module)};
      SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, managers, new SecureRandom());
      SSLSocketFactory socketFactory = sslContext.getSocketFactory();
      builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.readTimeout(60L, unit);
      builder.connectTimeout(20L, unit);
      builder.sslSocketFactory(socketFactory, (X509TrustManager) managers[0]);
      builder.addInterceptor(new RequestRebuildInterceptor(module));
      builder.hostnameVerifier(new CertificateHostnameVerifier(module));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    retrofitBuilder.d(builder.build());
    return retrofitBuilder.b();
  }
}
