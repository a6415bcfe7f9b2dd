/*
 * Fills three fields of a FeedbackRepository from providers: the API service, shared preferences
 * and a context. create only builds an injector around the providers. injectMembers calls get on
 * each provider on every call, in that order, and writes each result straight into the instance's
 * field through the static setters. Those setters can also be called on their own to set just one
 * field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackRepository_MembersInjector implements MembersInjector<FeedbackRepository> {
  private final Provider<ConnectedCarsApi> apiServiceProvider;

  private final Provider<SharedPreferences> appSharePrefProvider;

  private final Provider<Context> app_contextProvider;

  public FeedbackRepository_MembersInjector(Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharePrefProvider, Provider<Context> app_contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appSharePrefProvider = appSharePrefProvider;
    this.app_contextProvider = app_contextProvider;
  }

  public static MembersInjector<FeedbackRepository> create(
      Provider<ConnectedCarsApi> apiServiceProvider,
      Provider<SharedPreferences> appSharePrefProvider, Provider<Context> app_contextProvider) {
    return new FeedbackRepository_MembersInjector(apiServiceProvider, appSharePrefProvider, app_contextProvider);
  }

  public static void injectApiService(FeedbackRepository instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppSharePref(FeedbackRepository instance,
      SharedPreferences appSharePref) {
    instance.appSharePref = appSharePref;
  }

  public static void injectApp_context(FeedbackRepository instance, Context app_context) {
    instance.app_context = app_context;
  }

  @Override
  public void injectMembers(FeedbackRepository instance) {
    // A new get per call means that any scoping of what is returned depends on the providers, not
    // on this class.
    injectApiService(instance, apiServiceProvider.get());
    injectAppSharePref(instance, appSharePrefProvider.get());
    injectApp_context(instance, app_contextProvider.get());
  }
}
