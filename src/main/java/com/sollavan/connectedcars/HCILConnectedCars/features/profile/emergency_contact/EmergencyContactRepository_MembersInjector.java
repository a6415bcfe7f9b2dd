/*
 * Dagger members injector for EmergencyContactRepository. It keeps one Provider per injected
 * field. On injectMembers it takes a value from each provider and writes it into the matching
 * public field. The static create factory and per-field inject methods let a component fill an
 * instance it did not construct.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyContactRepository_MembersInjector implements MembersInjector<EmergencyContactRepository> {
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> app_contextProvider;

  public EmergencyContactRepository_MembersInjector(Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> app_contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.app_contextProvider = app_contextProvider;
  }

  public static MembersInjector<EmergencyContactRepository> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> app_contextProvider) {
    return new EmergencyContactRepository_MembersInjector(apiServiceProvider, sharedPreferencesProvider, app_contextProvider);
  }

  @Override
  public void injectMembers(EmergencyContactRepository instance) {
    // Each provider's get runs once per call, in the order API client, preferences, context.
    // Whether a provider returns a shared or a new object depends on its binding.
    injectApiService(instance, apiServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectApp_context(instance, app_contextProvider.get());
  }

  /**
   * Assigns the field directly, which requires the repository's fields to be non-private.
   */
  public static void injectApiService(EmergencyContactRepository instance,
      ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectSharedPreferences(EmergencyContactRepository instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectApp_context(EmergencyContactRepository instance, Context app_context) {
    instance.app_context = app_context;
  }
}
