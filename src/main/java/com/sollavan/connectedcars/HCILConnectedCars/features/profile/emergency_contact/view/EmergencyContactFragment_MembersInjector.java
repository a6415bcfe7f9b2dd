/*
 * Assigns the fragment's public sharedPreferences field through Dagger's MembersInjector contract.
 * create builds an injector around a Provider, and injectMembers asks that provider for a value on
 * each call.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmergencyContactFragment_MembersInjector implements MembersInjector<EmergencyContactFragment> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public EmergencyContactFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<EmergencyContactFragment> create(Provider<SharedPreferences> sharedPreferencesProvider){
        return new EmergencyContactFragment_MembersInjector(sharedPreferencesProvider);
    }


    /**
     * Static, so the field can be set with a given instance and no injector object.
     */
    public static void injectSharedPreferences(EmergencyContactFragment instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    @Override
    public void injectMembers(EmergencyContactFragment instance) {
        // One provider lookup is made for each injected fragment.
        injectSharedPreferences(instance, sharedPreferencesProvider.get());

    }
}
