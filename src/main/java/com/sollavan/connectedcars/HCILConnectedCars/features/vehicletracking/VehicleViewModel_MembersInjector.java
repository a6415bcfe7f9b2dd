/*
 * Sets the SharedPreferences field of a VehicleViewModel. injectMembers takes one value from the
 * provider and passes it to injectSharedPreferences, which assigns the field directly, so the
 * field must stay visible within this package.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleViewModel_MembersInjector implements MembersInjector<VehicleViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VehicleViewModel_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<VehicleViewModel> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VehicleViewModel_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VehicleViewModel instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so code that already holds a SharedPreferences can set the field without going through
   * a Provider.
   */
  public static void injectSharedPreferences(VehicleViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
