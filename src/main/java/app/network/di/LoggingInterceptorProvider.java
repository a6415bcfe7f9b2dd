/*
 * Creates a new OkHttp logging interceptor on each get; Level.NONE makes it pass requests through
 * without logging anything.
 */
package app.network.di;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements javax.inject.Provider {
  public final SslModule module;

  public LoggingInterceptorProvider(SslModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }
}
