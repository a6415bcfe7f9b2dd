package app.network.di;

import api.ConnectedCarsApi;

import j0.e0_2;

import java.util.Objects;

public final class ApiServiceProvider implements g0.a.a {
  public final SslModule module;

  public final g0.a.a<e0_2> retrofitProvider;

  public ApiServiceProvider(SslModule module, g0.a.a<e0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    e0_2 retrofit = retrofitProvider.get();
    return Objects.requireNonNull(
        retrofit.b(ConnectedCarsApi.class),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
