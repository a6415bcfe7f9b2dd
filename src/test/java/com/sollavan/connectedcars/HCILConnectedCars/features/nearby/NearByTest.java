/*
 * Checks the nearby-places list under Robolectric, with the phone placed at fixed coordinates by
 * AppHarness before setUp opens NearByActivity. rows() reads list rows as the visible texts
 * containing " km", in screen order, and the tests compare them with the expected places and
 * distances. Started intents are read through shadows, and BackendServer's request log shows what
 * the app asked for. Only the drawer test logs in and reaches the screen from the dashboard; the
 * rest work on the screen setUp opened.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.nearby;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.LocationDisclosureDialog;
import backend.BackendServer;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nearby screen as the guest drawer opens it, the phone standing where the seeded City is parked (Lodhi Road). */
@RunWith(RobolectricTestRunner.class)
public class NearByTest {
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
        // These coordinates come back as saddr=28.59,77.227 in the maps link checked below.
        AppHarness.placePhoneAt(28.5900, 77.2270);
        app.open(new Intent(RuntimeEnvironment.getApplication(), NearByActivity.class));
        app.idle(2000);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The rows of the list: "name | distance km" lines. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Any visible text holding " km" counts as a row, so a place name without a distance is
        // left out.
        for (String t : app.texts()) if (t.contains(" km")) rows.add(t);
        return rows;
    }

    private void search(String query) {
        ((EditText) app.current.findViewById(R.id.edt_search)).setText(query);
        // The search runs on the text change; the idle lets its results replace the list.
        app.idle(2000);
    }

    @Test
    public void theDashboardsSideMenuOpensNearbyAfterTheLocationNotice() {
        DashboardMainActivity dashboard = (DashboardMainActivity) app.login();
        app.idle(2000);
        DashboardTest.menuRow(app, dashboard, "Nearby").performClick();
        app.idle(300);
        // The location notice is a fragment found by its tag and must show before Nearby opens.
        LocationDisclosureDialog notice = (LocationDisclosureDialog) dashboard.getSupportFragmentManager().findFragmentByTag("locationDisclosureDialog");
        assertTrue(AppHarness.texts(notice.getView()).contains("Location access"));
        notice.getView().findViewById(R.id.buttonDisclosureOkay).performClick();
        assertTrue(app.follow());
        app.idle(2000);
        assertEquals(NearByActivity.class, app.current.getClass());
        // Three dealers in ascending distance.
        assertEquals(List.of("Capital Motors | 7.662 km", "Noida Car World | 15.022 km", "Gurgaon Auto Hub | 16.914 km"), rows());
        // The login made an OAuth token request.
        assertTrue(BackendServer.requests().contains("POST /api/security/oauth/token"));
    }

    /** Opened before the location is allowed: the app asks once; allowed, the list around the phone. */
    @Test
    public void asksOnceForTheLocationAndListsThePlacesOnceAllowed() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Permissions are denied before the screen opens, so it must ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        NearByActivity nearBy = (NearByActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), NearByActivity.class));
        app.idle(2000);
        int asked = 0;
        // Drains every started activity; a permission request shows as a REQUEST_PERMISSIONS
        // intent and must appear exactly once.
        for (Intent started; (started = shadowOf(nearBy).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) asked++;
        }
        assertEquals(1, asked);
        assertTrue(rows().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // Answers the request as granted through the callback, using the activity's own request
        // code.
        nearBy.onRequestPermissionsResult(nearBy.getRQ_PERMISSION_REQUEST_CODE(), location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        app.idle(2000);
        assertEquals(List.of("Capital Motors | 7.662 km", "Noida Car World | 15.022 km", "Gurgaon Auto Hub | 16.914 km"), rows());
    }

    @Test
    public void fuelTabListsFuelStations() {
        app.click(R.id.txt_fuel_station_tab);
        app.idle(2000);
        // Fuel rows hold only the distance; the station names are separate texts.
        assertEquals(List.of("4.021 km", "112.454 km"), rows());
        assertTrue(app.texts().containsAll(List.of("City Fuels", "Expressway Fuel Stop")));
    }

    @Test
    public void callsTheDealer() {
        app.frame();
        RecyclerView list = app.current.findViewById(R.id.rcw_nearby);
        list.getChildAt(0).findViewById(R.id.img_calling_dealer).performClick();
        Intent dial = shadowOf(app.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The first row's call icon dials its dealer's number.
        assertEquals("tel:01141234567", dial.getDataString());
    }

    @Test
    public void navigatesToTheDealerInMaps() {
        app.frame();
        RecyclerView list = app.current.findViewById(R.id.rcw_nearby);
        list.getChildAt(0).findViewById(R.id.img_navigate).performClick();
        Intent view = shadowOf(app.current).getNextStartedActivity();
        // saddr is the phone's position and daddr the dealer's.
        assertEquals("http://maps.google.com/maps?saddr=28.59,77.227&daddr=28.5355,77.275", view.getDataString());
    }

    @Test
    public void searchFindsDealerByName() {
        search("noida");
        assertEquals(List.of("Noida Car World | 15.022 km"), rows());
        // without the map token (its request failed at the start) one is fetched before the search
        ((NearByActivity) app.current).setAccessToken(null);
        search("capital");
        // With the token fetched again, the second search still finds its dealer.
        assertEquals(List.of("Capital Motors | 7.662 km"), rows());
    }

    @Test
    public void searchWithoutMatchSaysNoResults() {
        search("xyzzy");
        // No match shows the message and leaves no rows.
        assertTrue(app.texts().contains("No results found."));
        assertTrue(rows().isEmpty());
    }
}
