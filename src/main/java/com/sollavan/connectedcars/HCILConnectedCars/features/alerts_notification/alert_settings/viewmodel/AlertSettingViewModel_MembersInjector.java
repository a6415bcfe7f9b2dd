/*
 * Dagger member injector that sets the one SharedPreferences field of an AlertSettingViewModel
 * that already exists. injectMembers pulls one value from the provider per call and hands it to
 * the static setter.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertSettingViewModel_MembersInjector implements MembersInjector<AlertSettingViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AlertSettingViewModel_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AlertSettingViewModel> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AlertSettingViewModel_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AlertSettingViewModel instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(AlertSettingViewModel instance,
      SharedPreferences sharedPreferences) {
    // A plain field write with no null check, so a null from the provider is stored as it is.
    instance.sharedPreferences = sharedPreferences;
  }
}
