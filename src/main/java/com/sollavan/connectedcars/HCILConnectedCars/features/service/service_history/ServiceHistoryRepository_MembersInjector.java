package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history;

import android.content.SharedPreferences;

import api.ConnectedCarsApi;

/**
 * Sets the injected fields of ServiceHistoryRepository.
 */
public final class ServiceHistoryRepository_MembersInjector {
  public static void injectApiService(ServiceHistoryRepository instance, ConnectedCarsApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppSharePref(ServiceHistoryRepository instance,
      SharedPreferences appSharePref) {
    instance.appSharePref = appSharePref;
  }
}
