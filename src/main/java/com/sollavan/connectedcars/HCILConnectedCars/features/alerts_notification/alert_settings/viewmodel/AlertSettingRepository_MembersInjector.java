/*
 * Dagger member injector that sets three fields on an AlertSettingRepository after the object
 * already exists. create wraps three providers in a new injector. injectMembers asks each provider
 * for one value per call and passes it to the matching static setter, in the order API service,
 * shared preferences, context. The static inject methods write the fields directly, so those
 * fields cannot be private, and each can be called alone when only one field needs setting.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertSettingRepository_MembersInjector implements MembersInjector<AlertSettingRepository> {
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> appSharePrefProvider;

  private final Provider<Context> appContextProvider;

  public AlertSettingRepository_MembersInjector(Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharePrefProvider, Provider<Context> appContextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appSharePrefProvider = appSharePrefProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<AlertSettingRepository> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharePrefProvider, Provider<Context> appContextProvider) {
    return new AlertSettingRepository_MembersInjector(apiServiceProvider, appSharePrefProvider, appContextProvider);
  }

  @Override
  public void injectMembers(AlertSettingRepository instance) {
    // Each injection fetches again from the providers, so whether two repositories share one
    // instance depends on how the providers are bound.
    injectApiService(instance, apiServiceProvider.get());
    injectAppSharePref(instance, appSharePrefProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectApiService(AlertSettingRepository instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppSharePref(AlertSettingRepository instance,
      SharedPreferences appSharePref) {
    instance.appSharePref = appSharePref;
  }

  public static void injectAppContext(AlertSettingRepository instance, Context appContext) {
    instance.appContext = appContext;
  }
}
