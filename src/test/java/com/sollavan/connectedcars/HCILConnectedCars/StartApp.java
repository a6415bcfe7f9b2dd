/*
 * Prints the screen the app opens on after launch, then prints each following screen for as long
 * as app.awaitNext(6000) keeps returning true. setUp builds a fresh AppHarness and tearDown stops
 * it, so every run starts from a new app.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (see README): launches the app as the device would and prints each
 * screen it shows, until it waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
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
    public void start() {
        app.launch();
        System.out.println("== " + app.screen());
        while (app.awaitNext(6000)) {
            System.out.println("== " + app.screen());
        }
    }
}
