/*
 * Dagger members injector that copies a SharedPreferences instance from its provider into
 * PersonalDetailsViewModel's public sharedPreferences field. injectMembers asks the provider for a
 * value on each call, and the static injectSharedPreferences does the plain assignment so it can
 * also be used without a provider.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailsViewModel_MembersInjector implements MembersInjector<PersonalDetailsViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PersonalDetailsViewModel_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PersonalDetailsViewModel> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PersonalDetailsViewModel_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsViewModel instance) {
    // A fresh get() per injection; whether the same instance comes back each time depends on the
    // provider's binding.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(PersonalDetailsViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
