/*
 * Fills a PlanTripActivity's apiService and appSharedPref fields from two providers. injectMembers
 * pulls one value from each provider per call, API first, then preferences. The static inject
 * methods assign a given value directly and can be called without an injector instance. The fields
 * are set by plain assignment, so they must stay non-private within this package.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip;

import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanTripActivity_MembersInjector implements MembersInjector<PlanTripActivity> {
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> appSharedPrefProvider;

  public PlanTripActivity_MembersInjector(Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharedPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appSharedPrefProvider = appSharedPrefProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored, not called, until
   * injection.
   */
  public static MembersInjector<PlanTripActivity> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharedPrefProvider) {
    return new PlanTripActivity_MembersInjector(apiServiceProvider, appSharedPrefProvider);
  }

  @Override
  public void injectMembers(PlanTripActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectAppSharedPref(instance, appSharedPrefProvider.get());
  }

  public static void injectApiService(PlanTripActivity instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppSharedPref(PlanTripActivity instance,
      SharedPreferences appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
