/*
 * Robolectric tests drive the offers, buzz and explore screens for customer C1001 against the test
 * BackendServer. setUp gives each test a fresh AppHarness, opens a backend session and stores the
 * encrypted refresh token and customer id in the "cca_app" preferences, so screens start as if
 * already logged in. Each test opens a screen by intent, lets the harness idle while the screen
 * loads, then checks the views, the backend's request log or the buzz records it keeps. tearDown
 * stops the harness so no screen outlives its test.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.offers.buzz.Buzz;
import app.offers.buzz.BuzzCarouselAdapter;
import app.util.SecureStorage;
import app.network.di.AppConfig;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Offers, buzz and explore for Asha (C1001), the session as after her login. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    /**
     * Recreated in setUp and stopped in tearDown, so no activity or idle work carries over between
     * tests; app.current is the activity the harness treats as on screen.
     */
    private AppHarness app;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        app = new AppHarness();
        AppConfig.instance.deviceTypeForFirebase = null; // as in a new process: no dashboard has picked a car
        // Only the second token is kept, as the refresh token; the first element of the returned
        // array is not used here.
        String[] tokens = BackendServer.openSession("C1001");
        // commit() writes synchronously, so both encrypted values are stored before any activity
        // reads them.
        context.getSharedPreferences("cca_app", 0).edit()
                .putString("Refreshtoken", SecureStorage.encrypt(context, tokens[1]))
                .putString("CustomerId", SecureStorage.encrypt(context, "C1001")).commit();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** As the dashboard's side menu opens it. */
    private void openOffers() {
        // The three extras carry the customer, its primary customer and the device type, the same
        // values a signed-in dashboard would pass.
        Intent intent = new Intent(context, OfferListActivity.class);
        intent.putExtra("customerId", "C1001");
        intent.putExtra("vehicleType", "DTCU");
        intent.putExtra("primaryCustomerId", "C1001");
        app.open(intent);
        // The two-second idle lets the banner and buzz requests complete; frame() then runs a
        // layout pass so the tests can reach RecyclerView children.
        app.idle(2000);
        app.frame();
    }

    @Test
    public void offersShowBannersAndBuzzCards() {
        openOffers();
        // Two banners and two buzz cards match the seeded data; containsAll ignores request order
        // and any extra requests.
        assertEquals(2, ((ViewPager) app.current.findViewById(R.id.banner_view_pager)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) app.current.findViewById(R.id.recycler_view_buzz)).getAdapter().getItemCount());
        assertTrue(BackendServer.requests().containsAll(List.of("GET /bos/tpi/hweb/getBannerDetails", "GET /bos/tpi/hweb/getBuzzDetails")));
    }

    /** Signed in, Asha's list holds the buzz meant for her car's device type (DTCU) and the buzz for all. */
    @Test
    public void aCustomersBuzzListHoldsTheItemsForHerCategory() {
        // Unlike setUp, which leaves deviceTypeForFirebase null, signing in through the dashboard
        // lets a car be picked before the list loads.
        app.signInToDashboard();
        openOffers();
        List<Buzz> buzz = ((BuzzCarouselAdapter) ((RecyclerView) app.current.findViewById(R.id.recycler_view_buzz)).getAdapter()).buzzes;
        // The order is part of the check: the buzz for all recipients must come before the DTCU
        // one.
        assertEquals(List.of("ALL", "DTCU"), List.of(buzz.get(0).recipientType, buzz.get(1).recipientType));
    }

    @Test
    public void openingABuzzCardShowsItAndMarksItViewed() {
        openOffers();
        ((RecyclerView) app.current.findViewById(R.id.recycler_view_buzz)).getChildAt(0).performClick();
        // follow() must report that the tap opened a next screen, which then becomes app.current.
        assertTrue(app.follow());
        app.idle(1500);
        assertTrue(app.texts().containsAll(List.of("Accessories week", "10% off on genuine accessories.")));
        // The first card maps to backend record 1 (buzzId 12), so the carousel does not show
        // records in stored order.
        JsonObject buzz = BackendServer.list("buzz").get(1);
        assertEquals(12, buzz.get("buzzId").getAsInt());
        assertTrue(buzz.getAsJsonArray("viewedBy").toString().contains("C1001"));
    }

    @Test
    public void showAllListsBuzzNewestFirst() {
        openOffers();
        app.click(R.id.textViewHondaBuzzShowAll);
        assertTrue(app.follow());
        app.idle(500);
        List<String> texts = app.texts();
        // indexOf returns -1 for a missing text, so presence is checked first; a missing second
        // title would also fail the comparison below.
        assertTrue(texts.indexOf("Accessories week") >= 0);
        assertTrue(texts.indexOf("Accessories week") < texts.indexOf("Monsoon check-up"));
    }

    @Test
    public void openingABuzzFromTheFullListMarksItViewed() {
        openOffers();
        app.click(R.id.textViewHondaBuzzShowAll);
        assertTrue(app.follow());
        app.idle(500);
        // A layout pass is needed before getChildAt, or the full list would have no child at
        // position 1.
        app.frame();
        ((RecyclerView) app.current.findViewById(R.id.recyclerViewBuzzList)).getChildAt(1).performClick();
        assertTrue(app.follow());
        app.idle(1500);
        assertTrue(app.texts().contains("Monsoon check-up"));
        // Position 1 of the full list is backend record 0, the reverse of stored order, consistent
        // with newest-first.
        assertTrue(BackendServer.list("buzz").get(0).getAsJsonArray("viewedBy").toString().contains("C1001"));
    }

    @Test
    public void exploreShowsTheModels() {
        // Explore is opened directly with no extras; the model names and taglines come from the
        // backend once the two-second idle has passed.
        app.open(new Intent(context, ExploreListActivity.class));
        app.idle(2000);
        assertTrue(app.texts().containsAll(List.of("City", "The new City", "Elevate", "Meet the Elevate")));
    }
}
