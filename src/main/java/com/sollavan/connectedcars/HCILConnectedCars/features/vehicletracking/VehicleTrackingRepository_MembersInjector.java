/*
 * Fills the two injected fields of a VehicleTrackingRepository for Dagger. injectMembers takes one
 * value from each Provider and passes it to the matching static inject method, which assigns the
 * field directly. Because the fields are set with plain assignments from this class, they must
 * stay visible within the package.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTrackingRepository_MembersInjector implements MembersInjector<VehicleTrackingRepository> {
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> appSharedPrefProvider;

  public VehicleTrackingRepository_MembersInjector(Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharedPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appSharedPrefProvider = appSharedPrefProvider;
  }

  public static MembersInjector<VehicleTrackingRepository> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharedPrefProvider) {
    return new VehicleTrackingRepository_MembersInjector(apiServiceProvider, appSharedPrefProvider);
  }

  @Override
  public void injectMembers(VehicleTrackingRepository instance) {
    // Each call asks both providers again. The API service is assigned before the preferences, but
    // neither assignment reads the other.
    injectApiService(instance, apiServiceProvider.get());
    injectAppSharedPref(instance, appSharedPrefProvider.get());
  }

  public static void injectApiService(VehicleTrackingRepository instance,
      ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppSharedPref(VehicleTrackingRepository instance,
      SharedPreferences appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
