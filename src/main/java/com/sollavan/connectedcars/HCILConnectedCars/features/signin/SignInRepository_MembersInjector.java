/*
 * Fills the API service and two SharedPreferences fields of a SignInRepository that already
 * exists, using three providers. injectMembers takes one value from each provider and passes it to
 * the matching static setter, and that setter writes the field directly. The static setters can
 * also be called alone to set a single field without touching the others.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInRepository_MembersInjector implements MembersInjector<SignInRepository> {
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * This is a second SharedPreferences provider, separate from preferencesProvider, so the
   * preferences field and the appSharedPref field can each be bound on their own.
   */
  private final Provider<SharedPreferences> appSharedPrefProvider;

  public SignInRepository_MembersInjector(Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> appSharedPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPrefProvider = appSharedPrefProvider;
  }

  public static MembersInjector<SignInRepository> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> appSharedPrefProvider) {
    return new SignInRepository_MembersInjector(
        apiServiceProvider, preferencesProvider, appSharedPrefProvider);
  }

  @Override
  public void injectMembers(SignInRepository instance) {
    // Each provider's get() runs once per call, so every injected instance receives whatever its
    // provider returns at that moment.
    injectApiService(instance, apiServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppSharedPref(instance, appSharedPrefProvider.get());
  }

  public static void injectApiService(SignInRepository instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectPreferences(SignInRepository instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppSharedPref(SignInRepository instance,
      SharedPreferences appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
