/*
 * Members injector that sets the apiInterface, appSharedPref and app_context fields of a
 * VehicleTrackingFragment from three providers. injectMembers takes one value from each provider
 * per call and assigns it through the static inject methods, which can also be called alone to set
 * a single field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTrackingFragment_MembersInjector implements MembersInjector<VehicleTrackingFragment> {
    private final Provider<ConnectedCarsApi> apiInterfaceProvider;

    private final Provider<SharedPreferences> appSharedPrefProvider;

    private final Provider<Context> app_contextProvider;

    public VehicleTrackingFragment_MembersInjector(Provider<ConnectedCarsApi> apiInterfaceProvider,
                                                   Provider<SharedPreferences> appSharedPrefProvider, Provider<Context> app_contextProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.appSharedPrefProvider = appSharedPrefProvider;
        this.app_contextProvider = app_contextProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<VehicleTrackingFragment> create(
            Provider<ConnectedCarsApi> apiInterfaceProvider, Provider<SharedPreferences> appSharedPrefProvider,
            Provider<Context> app_contextProvider) {
        return new VehicleTrackingFragment_MembersInjector(
                apiInterfaceProvider, appSharedPrefProvider, app_contextProvider);
    }

    /**
     * Assigns the field directly, so the fragment's field must not be private; the same holds for
     * the other two inject methods.
     */
    public static void injectApiInterface(VehicleTrackingFragment instance, ConnectedCarsApi apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectAppSharedPref(VehicleTrackingFragment instance, SharedPreferences appSharedPref) {
        instance.appSharedPref = appSharedPref;
    }

    public static void injectApp_context(VehicleTrackingFragment instance, Context app_context) {
        instance.app_context = app_context;
    }

    @Override
    public void injectMembers(VehicleTrackingFragment instance) {
        // Each call asks every provider again, so each injection gets whatever instance the
        // provider returns at that moment, in the order api, preferences, context.
        injectApiInterface(instance, apiInterfaceProvider.get());
        injectAppSharedPref(instance, appSharedPrefProvider.get());
        injectApp_context(instance, app_contextProvider.get());
    }
}
