/*
 * Sets a PlanTripViewModel's sharedPreferences field from a provider. injectMembers calls get()
 * once per injection, and the static injectSharedPreferences assigns a given value directly, so
 * the field must stay non-private within this package.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanTripViewModel_MembersInjector implements MembersInjector<PlanTripViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PlanTripViewModel_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Equivalent to the constructor; the provider is only called when members are injected.
   */
  public static MembersInjector<PlanTripViewModel> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlanTripViewModel_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PlanTripViewModel instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(PlanTripViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
