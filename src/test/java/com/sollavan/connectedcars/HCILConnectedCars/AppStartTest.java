/*
 * Drives the app from a cold launch through an AppHarness created fresh for each test and stopped
 * after it, and checks where the splash screen routes. With nothing saved it must reach the
 * welcome screen with its sign-in and guest choices. With the installed versionName lowered to
 * 2.9.0 it must route to the force-upgrade screen, whose update button starts a store intent for
 * this package.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.WelcomeScreenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.ForceUpgradeActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void firstRunGoesFromSplashToWelcome() {
        assertEquals(SplashActivity.class, app.launch().getClass());
        assertTrue(app.awaitNext(6000));
        assertEquals(WelcomeScreenActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("Sign in"));
        assertTrue(app.texts().contains("Continue as guest"));
    }

    @Test
    public void anAppOlderThanTheLeastSupportedVersionMustUpgradeFromTheStore() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Lowers the versionName the package manager reports for this app before launch, so the
        // splash sees an old version when it decides whether to force an upgrade.
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "2.9.0";
        app.launch();
        assertTrue(app.awaitNext(6000));
        assertEquals(ForceUpgradeActivity.class, app.current.getClass());
        app.click(R.id.buttonForceUpdate);
        android.content.Intent store = org.robolectric.Shadows.shadowOf(app.current).getNextStartedActivity();
        assertEquals("market://details?id=com.sollavan.connectedcars.HCILConnectedCars", store.getDataString());
    }
}
