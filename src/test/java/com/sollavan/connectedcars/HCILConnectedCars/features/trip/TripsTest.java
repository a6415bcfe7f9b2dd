/*
 * Robolectric tests of trip planning, trip history, trip review and driving score screens, reached
 * through the dashboard's side menu or by intents carrying selected_vin. setUp picks a backend
 * seed by test method name: it writes a changed copy of seed.json to a temp file and points the
 * backend.seed property at it only while the AppHarness is built, then clears it and logs in.
 * Helpers find views by their text, lay lists out on a fixed frame so rows exist, and drive the
 * date, time and confirm dialogs. Assertions read visible texts, map overlays, chart entries, and
 * BackendServer's stored lists and request log.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip;

import android.app.Dialog;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.my_trips.MyTripsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.DalreRenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_score.TripScoreActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trips and driving, after a login of the seed's customer, from the dashboard's side menu. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    /**
     * VIN of the seed's DTCU car; tripsOf counts this car's stored trips, and two tests open trip
     * history with it.
     */
    private static final String DTCU_VIN = "MAKGM6H50P4000001";
    private AppHarness app;

    /**
     * Gives setUp the name of the test about to run, which is how it chooses a seed before the
     * harness exists.
     */
    @Rule
    public final TestName test = new TestName();

    @Before
    public void setUp() throws IOException {
        String method = test.getMethodName();
        // Both driving score tests get the dongle-car-first seed; only this test's flag adds the
        // second DTCU car, so the other test sees a single DTCU car after a dongle car.
        boolean picked = method.equals("drivingScoreShowsThePickedCarsScoresAndCharts");
        if (picked || method.equals("drivingScoreOfTheOnlyDtcuCarAfterADongleCar")) System.setProperty("backend.seed", dongleCarFirstSeed(picked));
        // Only the trip history test gets the seed whose last trip lasts 14:35.
        if (method.equals("tripHistoryListsTheLastTripsAndDeletesOne")) System.setProperty("backend.seed", longLastTripSeed());
        app = new AppHarness();
        // The harness must be built while the property is set; clearing it right after keeps any
        // later test from starting with a changed seed.
        System.clearProperty("backend.seed");
        app.login();
    }

    /** The stand-in's seed, read from its file. */
    private static JsonObject seed() throws IOException {
        // Parsed afresh from stubs/backend/seed.json, relative to the working directory, on each
        // call, so each changed seed starts from the file's contents and no edit ever writes back
        // to the file.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Writes this seed to a file of its own and returns the file's path. */
    private static String saved(JsonObject seed) throws IOException {
        // A new temp file per call, so seeds of different tests never share a file; its path is
        // the value given to backend.seed.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    /** The seed with the dongle car first, then the DTCU car and, if asked, a second DTCU car with one trip of its own. */
    private static String dongleCarFirstSeed(boolean secondDtcuCar) throws IOException {
        JsonObject seed = seed();
        // cars is the seed's list, read at indexes 0 to 2; account is the new order built below,
        // which then replaces the list.
        JsonArray cars = seed.getAsJsonArray("vehicles"), account = new JsonArray();
        // The second DTCU car is a deep copy of entry 0, the DTCU car, with its own VIN and
        // registration, so the seed's car stays unchanged.
        JsonObject second = cars.get(0).getAsJsonObject().deepCopy();
        second.addProperty("vinNumber", "MAKGM6H50P4000009");
        second.addProperty("vehRegNumber", "DL09ZZ0009");
        // New order: entry 1, the dongle car, then entry 0, the DTCU car, then the copy when asked
        // for, then entry 2.
        account.add(cars.get(1));
        account.add(cars.get(0));
        if (secondDtcuCar) account.add(second);
        account.add(cars.get(2));
        seed.add("vehicles", account);
        // The added trip copies trip 0 onto the second car's VIN with new ids and scores 61 and
        // 52, which the picked-car test expects after switching cars; it is added in both cases,
        // and without the copy car its VIN matches no listed car.
        JsonObject trip = seed.getAsJsonArray("trips").get(0).getAsJsonObject().deepCopy();
        trip.addProperty("vinNumber", "MAKGM6H50P4000009");
        trip.addProperty("tripId", "T9901");
        trip.addProperty("tripHistoryId", "TH9901");
        trip.addProperty("economyScore", "61");
        trip.addProperty("saftyScore", "52");
        seed.getAsJsonArray("trips").add(trip);
        return saved(seed);
    }

    /** The seed with the DTCU car's last trip lasting 14 hours and 35 minutes. */
    private static String longLastTripSeed() throws IOException {
        JsonObject seed = seed();
        // Trip 1's tripSummary gets tripDuration 14:35, which the history test expects to see
        // shown as 14h 35m.
        seed.getAsJsonArray("trips").get(1).getAsJsonObject().getAsJsonObject("tripSummary").addProperty("tripDuration", "14:35");
        return saved(seed);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps the side menu entry with this label and follows the screen it opens. */
    private void menu(String label) {
        // Finds the TextView with exactly this label anywhere in the window, then climbs parents
        // until one has a click listener, since the row rather than its label takes the tap; a
        // label not found gives null and a NullPointerException here.
        View item = find(app.current.getWindow().getDecorView(), label);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        // Lets the tap's posted work run before follow takes over the started screen.
        app.idle(300);
        assertTrue(app.follow());
        app.idle(1500);
    }

    /**
     * Depth-first search in child order: the first TextView whose text equals the given text is
     * returned, and null means none under this view; contentEquals compares characters, so styled
     * text matches as well.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The n-th row of the list with this id, laid out as on a tall screen. */
    private View row(int id, int n) {
        // measure(0, 0) passes unspecified specs and layout gives a 1000 by 4000 frame, so the
        // list binds enough rows for the index; n counts laid-out children, which equals the
        // adapter position only while the list is at its top.
        RecyclerView list = app.current.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(n);
    }

    @Test
    public void plannedTabListsTheDaysPlansAndDeletesOne() {
        menu("My Trips");
        assertEquals(MyTripsActivity.class, app.current.getClass());
        assertTrue(app.screen(), app.texts().contains("Agra, Uttar Pradesh"));
        // The Agra plan is the seed's only plan; deleting it through the confirm dialog empties
        // the server's plannedTrips list and removes it from the screen.
        row(R.id.planned_trip_rv, 0).findViewById(R.id.img_trip_delete).performClick();
        confirm();
        assertEquals(0, BackendServer.list("plannedTrips").size());
        assertFalse(app.screen(), app.texts().contains("Agra, Uttar Pradesh"));
    }

    /** On the plan screen: "later", the day and the time picked, saved. */
    private void scheduleLater(int year, int month, int day, int hour, int minute) {
        // Tapping later shows a DatePickerDialog and, after its OK, a TimePickerDialog; each is
        // taken as the latest dialog, so the order of these steps matters. The month is zero-based
        // as in DatePicker, so month 2 is saved as 03.
        app.click(R.id.later_btn_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(300);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 2000 ms for the save request to reach the server and for the plan screen to finish.
        app.idle(2000);
    }

    @Test
    public void aPlannedTripOpensOnTheMapAndIsRescheduled() {
        menu("My Trips");
        row(R.id.planned_trip_rv, 0).findViewById(R.id.start_trip).performClick();
        app.idle(300);
        assertTrue(app.follow());
        app.idle(2000);
        PlanTripActivity plan = (PlanTripActivity) app.current;
        // The list still holds one plan afterwards, so the reschedule replaces the plan rather
        // than adding one; 9:30 is saved as 09:30:00 AM and the plan screen finishes.
        scheduleLater(2030, 2, 20, 9, 30);
        List<JsonObject> plans = BackendServer.list("plannedTrips");
        assertEquals(1, plans.size());
        assertEquals("20-03-2030 09:30:00 AM", plans.get(0).get("tripPlannedDateTime").getAsString());
        assertTrue(plan.isFinishing());
    }

    @Test
    public void aNewTripIsPlannedFromThePhonesLocationToASearchedPlace() {
        // The phone's location is set before My Trips opens, so the plan screen's start field
        // shows that place.
        AppHarness.placePhoneAt(28.5900, 77.2270);
        menu("My Trips");
        app.click(R.id.create_plan_trip_iv);
        // The disclosure is dismissed only when it is showing and has its okay button, since the
        // latest dialog may be none or another dialog.
        Dialog disclosure = ShadowDialog.getLatestDialog(); // the location disclosure, on the first visit only
        if (disclosure != null && disclosure.isShowing() && disclosure.findViewById(R.id.buttonDisclosureOkay) != null) {
            disclosure.findViewById(R.id.buttonDisclosureOkay).performClick();
            app.idle(300);
        }
        assertTrue(app.follow());
        app.idle(2000);
        PlanTripActivity plan = (PlanTripActivity) app.current;
        assertTrue(app.screen(), app.texts().contains("Near City Fuels, Mathura Road, New Delhi")); // the phone's place
        app.click(R.id.destination_location);
        // The search screen is only started, not run; the test opens that intent itself and later
        // hands its result back to the plan screen.
        Intent search = app.nextStarted();
        app.open(search);
        app.type(R.id.destination_location, "Noida");
        app.idle(1500);
        row(R.id.location_list_rv, 0).findViewById(R.id.place_ll).performClick();
        app.idle(300);
        assertEquals(Activity.RESULT_OK, shadowOf(app.current).getResultCode());
        shadowOf(plan).receiveResult(search, Activity.RESULT_OK, shadowOf(app.current).getResultIntent());
        // receiveResult leaves app.current on the search screen, so the plan screen is made
        // current again for the idle and the reads below.
        app.current = plan;
        app.idle(2000);
        assertEquals("19 km | 28 min ", ((TextView) plan.findViewById(R.id.distance_tv)).getText().toString()); // shown with Navigate after Start now
        scheduleLater(2030, 3, 2, 18, 15);
        List<JsonObject> plans = BackendServer.list("plannedTrips");
        // The new plan comes after the seed's plan, second in the list; month 3 is saved as 04 and
        // 18:15 as 06:15 PM, and the latitude is the picked place's, stored as text.
        assertEquals(2, plans.size());
        assertEquals("02-04-2030 06:15:00 PM", plans.get(1).get("tripPlannedDateTime").getAsString());
        assertEquals("28.627", plans.get(1).get("destinationLocationLat").getAsString());
    }

    @Test
    public void aPlannedTripStaysWhenTheDeleteIsCancelled() {
        menu("My Trips");
        row(R.id.planned_trip_rv, 0).findViewById(R.id.img_trip_delete).performClick();
        // Cancel instead of Delete: the server keeps its one plan and the row stays on screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCancel).performClick();
        app.idle(1500);
        assertEquals(1, BackendServer.list("plannedTrips").size());
        assertTrue(app.screen(), app.texts().contains("Agra, Uttar Pradesh"));
    }

    @Test
    public void aDongleCarsTripsShowNoScoreAndNoDelete() {
        // Opened by intent for the dongle car's VIN; the later check that the DTCU car's place is
        // absent shows the list holds only this car's trips.
        app.open(new Intent(app.current, TripHistoryActivity.class).putExtra("selected_vin", "MAKGH4H70N4000002"));
        app.idle(1500);
        assertTrue(app.screen(), app.texts().contains("Udyog Vihar, Gurugram"));
        View trip = row(R.id.recycler_trip_history, 0);
        // The score block is not shown on a dongle car's row.
        assertFalse(trip.findViewById(R.id.layout_tripscore).isShown());
        assertFalse(app.texts().contains("Okhla Phase 1, New Delhi"));
    }

    /** Taps "Delete" in the confirm dialog shown. */
    private void confirm() {
        // Relies on the delete tap having just shown the confirm dialog as the latest dialog;
        // txtDone is its Delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtDone).performClick();
        app.idle(1500);
    }

    private int tripsOf(String vin) {
        int n = 0;
        // Counts the server's stored trips with this vinNumber; each stored trip needs a
        // vinNumber, or get returns null and the getAsString call throws.
        for (JsonObject t : BackendServer.list("trips")) if (vin.equals(t.get("vinNumber").getAsString())) n++;
        return n;
    }

    /** My Trips, Completed tab. */
    private void completedTab() {
        menu("My Trips");
        ((ViewPager) app.current.findViewById(R.id.viewpager)).setCurrentItem(1);
        app.idle(1500);
    }

    @Test
    public void completedTabListsAndDeletesTrips() {
        completedTab();
        assertTrue(app.screen(), app.texts().contains("Okhla Phase 1, New Delhi"));
        // The DTCU car's two seed trips; deleting the first leaves one trip of this car on the
        // server.
        assertEquals(2, ((RecyclerView) app.current.findViewById(R.id.completed_trip_rv)).getAdapter().getItemCount());
        row(R.id.completed_trip_rv, 0).findViewById(R.id.img_trip_delete).performClick();
        confirm();
        assertEquals(1, tripsOf(DTCU_VIN));
    }

    @Test
    public void aCompletedTripOpensItsRouteAndItsScore() {
        completedTab();
        RecyclerView list = app.current.findViewById(R.id.completed_trip_rv);
        list.getChildAt(0).findViewById(R.id.review_trip).performClick();
        app.idle(300);
        assertTrue(app.follow());
        app.idle(2000);
        TripDetailActivity detail = (TripDetailActivity) app.current;
        // One polyline of three points, the trip's route drawn from its stored locations.
        assertEquals(1, detail.getMapboxMap().getPolylines().size());
        assertEquals(3, detail.getMapboxMap().getPolylines().get(0).getPoints().size());
        app.click(R.id.play_btn_lyt); // replay: the route drawn again over about a minute
        // 62000 ms covers the replay of about a minute, after which the play button shows again
        // and the end marker is on the map.
        app.idle(62000);
        assertTrue(detail.findViewById(R.id.play_btn_lyt).isShown());
        String end = detail.getString(R.string.end_location_marker);
        assertTrue(detail.getMapboxMap().getMarkers().stream().anyMatch(m -> end.equals(m.getTitle())));
        // The list's context is the My Trips activity, made current again so follow starts from it
        // rather than from the review screen.
        app.current = ((android.app.Activity) list.getContext());
        list.getChildAt(0).findViewById(R.id.layout_tripscore).performClick();
        app.idle(300);
        assertTrue(app.follow());
        app.idle(2000);
        assertEquals(TripScoreActivity.class, app.current.getClass());
        // 74 and 68 are this trip's economy and safety scores, the second terms of the averages
        // checked in the driving score test.
        assertTrue(app.screen(), app.texts().contains("74"));
        assertTrue(app.screen(), app.texts().contains("68"));
        TextView overspeeding = app.current.findViewById(R.id.no_of_occurrences_over_speeding);
        assertTrue(overspeeding.isShown());
        assertEquals("3", overspeeding.getText().toString()); // the trip's overspeeding count
    }

    @Test
    public void aTripsInsightsShowItsEventsAndTheFilterFindsThem() {
        completedTab();
        RecyclerView list = app.current.findViewById(R.id.completed_trip_rv);
        list.scrollToPosition(1); // the older trip, the one with a harsh braking
        // scrollToPosition only asks for the scroll; this layout carries it out, so position 1
        // then has a view holder.
        row(R.id.completed_trip_rv, 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.review_trip).performClick();
        app.idle(300);
        assertTrue(app.follow());
        app.idle(2000);
        TripDetailActivity detail = (TripDetailActivity) app.current;
        assertTrue(detail.getMapboxMap().getMarkers().stream().anyMatch(m -> "1".equals(m.getTitle()))); // the insight's marker
        app.click(R.id.txt_filter); // the filter's panel opens
        assertTrue(detail.findViewById(R.id.layout_alert_filters).isShown());
        find(detail.findViewById(R.id.layout_alert_filters), "Harsh Braking").performClick();
        app.click(R.id.apply);
        app.idle(300);
        // No no-matches toast after applying Harsh Braking, and the insight's marker titled 1 is
        // still on the map.
        assertFalse(detail.getString(R.string.no_matches_found_review_trip_filters).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.getMapboxMap().getMarkers().stream().anyMatch(m -> "1".equals(m.getTitle())));
    }

    @Test
    public void tripHistoryListsTheLastTripsAndDeletesOne() {
        // as the dashboard opens it for a trip notification
        app.open(new Intent(app.current, TripHistoryActivity.class).putExtra("selected_vin", DTCU_VIN));
        // Waits for the history list to load before the texts are read.
        app.idle(1500);
        assertTrue(app.screen(), app.texts().contains("Okhla Phase 1, New Delhi"));
        // The seed's 14:35 duration shown as 14h 35m.
        assertTrue(app.texts().toString(), app.texts().contains("14h 35m"));
        row(R.id.recycler_trip_history, 0).findViewById(R.id.img_trip_delete).performClick();
        confirm();
        assertEquals(1, tripsOf(DTCU_VIN));
        // Both the server and the shown list drop to one trip.
        assertEquals(1, ((RecyclerView) app.current.findViewById(R.id.recycler_trip_history)).getAdapter().getItemCount());
    }

    @Test
    public void drivingScoreOfTheOnlyDtcuCarAfterADongleCar() {
        menu("Driving Score");
        List<String> texts = app.texts();
        // With one DTCU car after a dongle car, the screen shows that car's registration and its
        // averages 77 and 78 with no pick made.
        assertTrue(app.screen(), texts.contains("DL01AB1234") && texts.contains("77") && texts.contains("78"));
    }

    @Test
    public void drivingScoreShowsThePickedCarsScoresAndCharts() {
        menu("Driving Score");
        assertEquals(DalreRenActivity.class, app.current.getClass());
        List<String> texts = app.texts();
        assertTrue(app.screen(), texts.contains("77")); // economy: (80 + 74) / 2
        assertTrue(app.screen(), texts.contains("78")); // safety: (88 + 68) / 2
        LineChart daily = app.current.findViewById(R.id.lineChart);
        assertEquals(2, daily.getData().getDataSetByIndex(0).getEntryCount()); // two trip days
        BarChart parameters = app.current.findViewById(R.id.barChartIxroVia);
        assertEquals(3, parameters.getData().getDataSetByIndex(0).getEntryCount()); // three behaviours

        ((Spinner) app.current.findViewById(R.id.vehicle_number_dropdown)).setSelection(1);
        app.idle(1500);
        texts = app.texts();
        assertTrue(app.screen(), texts.contains("61") && texts.contains("52") && !texts.contains("77"));
        daily = app.current.findViewById(R.id.lineChart);
        assertEquals(1, daily.getData().getDataSetByIndex(0).getEntryCount()); // its one trip day
    }

    @Test
    public void completedTabPagesThroughACarsTripsAsTheListScrolls() {
        completedTab();
        ((Spinner) app.current.findViewById(R.id.spinner_vehicle)).setSelection(1); // the dongle car, 11 trips
        app.idle(1500);
        RecyclerView list = app.current.findViewById(R.id.completed_trip_rv);
        int firstPage = list.getAdapter().getItemCount(); // 10 (twice over when the spinner reports its choice twice)
        assertEquals(0, firstPage % 10);
        // An exact 1000 by 600 frame makes the list shorter than its rows, so it can scroll; a
        // hundred drags of 100 px reach the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 600);
        // Requests made before the drag are skipped, so only those the scrolling caused are
        // counted.
        int asked = BackendServer.requests().size();
        for (int i = 0; i < 100; i++) list.scrollBy(0, 100); // a finger's drag to the end, before the next page comes
        app.idle(1500);
        // Exactly one dongleTripHistory request, though the end of the list is reached on many of
        // the drags.
        assertEquals(1, BackendServer.requests().subList(asked, BackendServer.requests().size()).stream()
                .filter("GET /bos/tpi/dongleTripHistory"::equals).count());
        assertEquals(firstPage + 1, list.getAdapter().getItemCount()); // the second page's one trip
    }

    @Test
    public void tripHistoryRowsOpenTheTripsReviewAndScore() {
        // The history activity is kept so it can be made current again after the review screen.
        Activity history = app.open(new Intent(app.current, TripHistoryActivity.class).putExtra("selected_vin", DTCU_VIN));
        app.idle(1500);
        View trip = row(R.id.recycler_trip_history, 0);
        trip.findViewById(R.id.review_trip).performClick();
        app.idle(300);
        assertTrue(app.follow());
        app.idle(2000);
        TripDetailActivity detail = (TripDetailActivity) app.current;
        assertEquals(3, detail.getMapboxMap().getPolylines().get(0).getPoints().size());
        // The row view was read before leaving, so its score block can be tapped once history is
        // current again.
        app.current = history;
        trip.findViewById(R.id.layout_tripscore).performClick();
        app.idle(300);
        assertTrue(app.follow());
        app.idle(2000);
        assertEquals(TripScoreActivity.class, app.current.getClass());
        assertTrue(app.screen(), app.texts().contains("74"));
    }

    @Test
    public void drivingParametersShowByDegreeOrByCount() {
        menu("Driving Score");
        BarChart bars = app.current.findViewById(R.id.barChartIxroVia);
        assertEquals(4f, bars.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0); // over-speeding: 1 + 3
        // By count, each behaviour's bar counts the trips in which it happened instead of summing
        // its events.
        app.click(R.id.radioByCount);
        app.idle(1500);
        // The chart is looked up again after the switch rather than reusing the earlier reference.
        bars = app.current.findViewById(R.id.barChartIxroVia);
        assertEquals(2f, bars.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0); // in two trips
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's size: on the default small screen the map under Navigate is too short to set the dealers apart
    public void dealersAlongAPlannedRouteShowTheirDistanceAndTime() {
        menu("My Trips");
        row(R.id.planned_trip_rv, 0).findViewById(R.id.start_trip).performClick();
        app.idle(300);
        assertTrue(app.follow());
        // 4000 ms for the planned route and the map to load before the dealers button is tapped.
        app.idle(4000);
        app.click(R.id.dealers_btn);
        MapView view = app.current.findViewById(R.id.plan_trip_map);
        // A one-element array lets the lambda store the map given by getMapAsync; the 100 ms idle
        // lets that callback run.
        MapboxMap[] map = new MapboxMap[1];
        view.getMapAsync(m -> map[0] = m);
        app.idle(100);
        // The dealer's marker is found by its exact seed latitude; get throws if no marker has it.
        Marker dealer = map[0].getMarkers().stream().filter(m -> m.getPosition().getLatitude() == 28.5355).findFirst().get(); // Capital Motors
        // The marker's map position is projected to screen pixels, and a down then an up touch at
        // that point tap it as a user would.
        PointF at = map[0].getProjection().toScreenLocation(dealer.getPosition());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        app.idle(1500);
        assertEquals("Capital Motors", ((TextView) app.current.findViewById(R.id.place_tv)).getText().toString());
        assertEquals("10 km | 14 min ", ((TextView) app.current.findViewById(R.id.time_tv)).getText().toString()); // from the trip's start
        assertTrue(app.current.findViewById(R.id.img_call).isShown()); // the dealer's number
    }
}
