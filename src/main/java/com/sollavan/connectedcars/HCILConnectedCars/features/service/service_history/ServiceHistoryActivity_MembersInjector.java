package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history;

import android.content.SharedPreferences;

import api.ConnectedCarsApi;

/**
 * Sets the injected fields of ServiceHistoryActivity.
 */
public final class ServiceHistoryActivity_MembersInjector {
  public static void injectApiService(ServiceHistoryActivity instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppSharePref(ServiceHistoryActivity instance,
      SharedPreferences appSharePref) {
    instance.appSharePref = appSharePref;
  }
}
