/*
 * Sets the appSharedPref field of a SigninViewModel from a single SharedPreferences provider.
 * verifyOtpPin reaches this through the app component, and injectMembers takes one value from the
 * provider and writes the field through the static setter, which can also be called alone.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigninViewModel_MembersInjector implements MembersInjector<SigninViewModel> {
  private final Provider<SharedPreferences> appSharedPrefProvider;

  public SigninViewModel_MembersInjector(Provider<SharedPreferences> appSharedPrefProvider) {
    this.appSharedPrefProvider = appSharedPrefProvider;
  }

  public static MembersInjector<SigninViewModel> create(
      Provider<SharedPreferences> appSharedPrefProvider) {
    return new SigninViewModel_MembersInjector(appSharedPrefProvider);
  }

  @Override
  public void injectMembers(SigninViewModel instance) {
    injectAppSharedPref(instance, appSharedPrefProvider.get());
  }

  public static void injectAppSharedPref(SigninViewModel instance,
      SharedPreferences appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
