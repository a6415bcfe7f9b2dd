/*
 * Fills a PlanTripRepository's apiService and sharedPreferences fields from two providers. Each
 * injectMembers call takes one get() from each provider, API client first, then preferences, so
 * whether repositories share an instance is up to the providers. The static inject methods assign
 * directly and need no injector, which requires both fields to stay non-private within this
 * package.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip;

import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanTripRepository_MembersInjector implements MembersInjector<PlanTripRepository> {
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PlanTripRepository_MembersInjector(Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Same as calling the constructor; both providers are only called when members are injected.
   */
  public static MembersInjector<PlanTripRepository> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlanTripRepository_MembersInjector(apiServiceProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PlanTripRepository instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectApiService(PlanTripRepository instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectSharedPreferences(PlanTripRepository instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
