/*
 * Fills the three injected fields of a PersonalDetailsRepository from Dagger providers. create
 * wraps the providers in a new injector. injectMembers then calls get() on each provider and hands
 * the value to the matching static setter, which writes the public field directly. The
 * repository's constructor triggers this through the application's component, so its fields stay
 * null until then.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailsRepository_MembersInjector implements MembersInjector<PersonalDetailsRepository> {
  /**
   * Each provider is asked for a value on every injectMembers call, not once when the injector is
   * built.
   */
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> app_contextProvider;

  public PersonalDetailsRepository_MembersInjector(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> app_contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.app_contextProvider = app_contextProvider;
  }

  public static MembersInjector<PersonalDetailsRepository> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> app_contextProvider) {
    return new PersonalDetailsRepository_MembersInjector(
            apiServiceProvider, sharedPreferencesProvider, app_contextProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsRepository instance) {
    // The order of the three assignments does not matter, because each setter writes one
    // independent field.
    injectApiService(instance, apiServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectApp_context(instance, app_contextProvider.get());
  }

  public static void injectApiService(PersonalDetailsRepository instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectSharedPreferences(
      PersonalDetailsRepository instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectApp_context(PersonalDetailsRepository instance, Context app_context) {
    instance.app_context = app_context;
  }
}
