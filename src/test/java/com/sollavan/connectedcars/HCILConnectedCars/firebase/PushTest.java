/*
 * Checks the app's messaging service after a login. A new token must end up in the backend's
 * pushTokens list. A TripHistory push must post a notification whose tap opens TripHistoryActivity
 * for the pushed VIN. The service is built directly with Robolectric and its callbacks are called
 * by hand.
 */
package com.sollavan.connectedcars.HCILConnectedCars.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages and tokens reaching the app's messaging service after a login. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppHarness app;
    private FirebaseMessagingService service;

    @Before
    public void setUp() {
        app = new AppHarness();
        app.login();
        app.idle(1000);
        service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aNewTokenIsRegisteredWithTheBackend() {
        service.onNewToken("token-2");
        // Idles so the token's registration request can complete before the backend state is read.
        app.idle(2000);
        assertTrue(BackendServer.list("pushTokens").toString().contains("token-2"));
    }

    @Test
    public void aPushShowsANotificationThatOpensItsScreen() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // the messaging SDK hands a push to the service that declares its event
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Confirms the manifest routes MESSAGING_EVENT to this service. Calling onMessageReceived
        // by hand below would not catch a missing declaration.
        assertEquals(FirebaseMessagingService.class.getName(), context.getPackageManager().resolveService(event, 0).serviceInfo.name);
        Bundle push = new Bundle();
        push.putString("type", "TripHistory");
        push.putString("actionid", "MAKGM6H50P4000001");
        push.putString("title", "Trip ended");
        push.putString("body", "Your trip has ended");
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The notification may be posted off the main thread, so this waits up to 50 rounds of a
        // 50 ms sleep plus idling. If none ever came, shown.get(0) fails below.
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            app.idle(100);
            shown = shadowOf(manager).getAllNotifications();
        }
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("Trip ended", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals(TripHistoryActivity.class.getName(), open.getComponent().getClassName());
        // The push's actionid becomes the selected_vin extra of the notification's content intent.
        assertEquals("MAKGM6H50P4000001", open.getStringExtra("selected_vin"));
    }
}
