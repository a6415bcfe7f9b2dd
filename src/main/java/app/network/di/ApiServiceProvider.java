/*
 * Supplies the ConnectedCarsApi implementation by having Retrofit generate it from the interface.
 * The Retrofit instance is fetched from the injected provider on every get, so whether it is
 * reused depends on that provider.
 */
package app.network.di;

import api.ConnectedCarsApi;

import retrofit2.Retrofit;

import java.util.Objects;

public final class ApiServiceProvider implements javax.inject.Provider {
  public final SslModule module;

  public final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(SslModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    return Objects.requireNonNull(
        retrofit.create(ConnectedCarsApi.class),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
