package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history;

import android.content.SharedPreferences;

/**
 * Sets the injected field of ServiceHistoryViewModel.
 */
public final class ServiceHistoryViewModel_MembersInjector {
  public static void injectSharedPreferences(ServiceHistoryViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
