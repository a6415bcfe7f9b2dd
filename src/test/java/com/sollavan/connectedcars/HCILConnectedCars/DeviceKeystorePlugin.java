/*
 * Robolectric calls onSetupApplicationState for each test environment, so AndroidKeyStoreProvider
 * is installed before any code that runs while the application is created.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import keystore.AndroidKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Registers the device keystore (its stand-in) before Robolectric creates the application, as
 * the device has it before the app starts.
 */
public class DeviceKeystorePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
    }
}
