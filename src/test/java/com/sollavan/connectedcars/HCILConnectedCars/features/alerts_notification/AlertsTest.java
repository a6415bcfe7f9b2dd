/*
 * Robolectric tests that drive the alerts screens of a logged-in app through AppHarness, tapping,
 * scrolling and dragging as a user would. Each test checks both what the screens show and what
 * BackendServer has stored. Every test starts from a fresh login on the dashboard and stops the
 * harness afterwards. Helpers open the notifications list or the alert settings, apply list
 * filters, pick times, drag seek bars, find list rows and read back the seeded car's stored alert
 * settings by VIN. Most actions are followed by app.idle, so queued work and backend replies
 * finish before an assertion reads the result.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * VIN of the car the notifications and settings screens show first (spinner position 0).
     * storedSettings looks it up by this value, and the intents started from its reminders carry
     * it.
     */
    private static final String DTCU_VIN = "MAKGM6H50P4000001";
    private AppHarness app;
    private Activity dashboard;

    /**
     * Each test gets its own harness and login. The idle lets the dashboard's start-up work settle
     * before the first tap.
     */
    @Before
    public void setUp() {
        app = new AppHarness();
        dashboard = app.login();
        app.idle(1000);
    }

    /**
     * Runs after every test, pass or fail, so the harness is stopped even when an assertion
     * throws.
     */
    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps the dashboard's alerts icon; the coach marks the screen starts on a first visit are left unopened. */
    private AlertNotificationActivity openNotifications() {
        // A test that has already moved on (openSettings leaves the settings screen current) needs
        // the dashboard made current again before the alerts icon can be tapped.
        app.current = dashboard;
        // Clearing earlier intents makes the intent started by this tap the one that follow() acts
        // on.
        shadowOf(dashboard).clearNextStartedActivities();
        app.click(R.id.img_alert);
        assertTrue(app.follow());
        app.idle(1500);
        // Drops whatever the new screen started on opening, such as the coach marks of a first
        // visit, so a later nextStarted() only sees intents from later taps.
        shadowOf(app.current).clearNextStartedActivities();
        return (AlertNotificationActivity) app.current;
    }

    @Test
    public void notificationsListAlertsAndReminders() {
        AlertNotificationActivity screen = openNotifications();
        assertTrue(app.texts().toString(), app.texts().contains("Your City crossed 90 km/h."));
        RecyclerView alerts = screen.findViewById(R.id.recycler_alerts);
        // The first load shows ten alerts, and scrolling to the end adds the remaining two: 10 + 2
        // = 12 for this car.
        assertEquals(10, alerts.getAdapter().getItemCount());
        alerts.scrollBy(0, 10000);
        app.idle(1500);
        assertEquals(12, alerts.getAdapter().getItemCount());
        ((ViewPager) screen.findViewById(R.id.alert_notification_view_pager)).setCurrentItem(1);
        // Pager item 1, set just above, holds the reminders; item 0 holds the alerts. The idle
        // lets the reminders load before the text check.
        app.idle(1000);
        assertTrue(app.texts().toString(), app.texts().contains("Your City is due for service on 20-09-2025."));
    }

    @Test
    public void vehicleSpinnerShowsTheOtherCarsAlerts() {
        AlertNotificationActivity screen = openNotifications();
        ((Spinner) screen.findViewById(R.id.spinner_vehicle)).setSelection(1);
        app.idle(1500);
        // Spinner position 1 is the second car. Its own alert shows, the first car's does not, and
        // its alerts come through the dongle alert history request checked below.
        assertTrue(app.texts().toString(), app.texts().contains("Battery voltage is low on your Amaze."));
        assertFalse(app.texts().contains("Your City crossed 90 km/h."));
        assertTrue(BackendServer.requests().contains("POST /bos/alert/dongleAlertHistory"));
    }

    /** The first view under root (of the current screen) that shows this text. */
    private View withText(int root, String text) {
        // findViewsWithText matches a case-insensitive substring of the shown text, in view-tree
        // order. When nothing matches, found.get(0) throws IndexOutOfBoundsException and the test
        // fails there.
        ArrayList<View> found = new ArrayList<>();
        app.current.findViewById(root).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Opens the filter panel, ticks or unticks each type and closes the panel, which applies them. */
    private void filter(AlertNotificationActivity screen, String... types) {
        // The same txt_filter view both opens and closes the panel, and closing is what applies
        // the ticks. The panel must therefore be shown after the first tap and hidden after the
        // second, and both are asserted.
        app.click(R.id.txt_filter);
        assertTrue(screen.findViewById(R.id.layout_filter_bottom).isShown());
        // Each tap toggles its type, so naming a type that is already ticked in a later call
        // unticks it. The second call in the filter test relies on this to take Overspeeding out.
        for (String type : types) {
            withText(R.id.layout_alert_filters, type).performClick();
        }
        app.click(R.id.txt_filter);
        app.idle(1500);
        assertFalse(screen.findViewById(R.id.layout_filter_bottom).isShown());
    }

    /**
     * Scrolls far past the end so the list asks for its next page, waits, then returns the new
     * count. A count unchanged from the call before means there were no more pages.
     */
    private int scrollDown(RecyclerView list) {
        list.scrollBy(0, 10000);
        app.idle(1500);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void alertFilterShowsOnlyTheTickedTypesAndEachFilterPages() {
        AlertNotificationActivity screen = openNotifications();
        RecyclerView alerts = screen.findViewById(R.id.recycler_alerts);
        // ten idle alerts and one overspeed: two pages, read to the end
        filter(screen, "Engine Idle", "Overspeeding");
        // Ten idle alerts and one overspeed give 11 matches. The first page shows 10, one scroll
        // brings 11, and a second scroll still shows 11.
        assertEquals(10, alerts.getAdapter().getItemCount());
        assertEquals(11, scrollDown(alerts));
        assertEquals(11, scrollDown(alerts));
        // a second filter (the overspeed out, the geofence in) starts at page 1 and pages again
        filter(screen, "Overspeeding", "Geofence");
        // The count falls from 11 back to 10, so the new filter replaced the list rather than
        // adding to it.
        assertEquals(10, alerts.getAdapter().getItemCount());
        assertTrue(app.texts().toString(), app.texts().contains("Your City left the Home geofence."));
        assertFalse(app.texts().contains("Your City crossed 90 km/h."));
        assertEquals(11, scrollDown(alerts));
    }

    /** Taps the action button of the shown reminder row and returns the screen it starts. */
    private Intent reminderAction(String button) {
        // Searches the whole pager, whose offscreen page may still be a child, and takes the first
        // match. The button text must therefore come first in the current page's rows.
        withText(R.id.alert_notification_view_pager, button).performClick();
        return app.nextStarted();
    }

    @Test
    public void reminderActionsOpenServiceBookingAndCarDetails() {
        AlertNotificationActivity screen = openNotifications();
        ((ViewPager) screen.findViewById(R.id.alert_notification_view_pager)).setCurrentItem(1);
        app.idle(1000);
        // The book-now button of the first car's reminder opens service booking, carrying that
        // car's VIN as "vinNumber".
        Intent booking = reminderAction(screen.getString(R.string.book_now_text));
        assertEquals(BookingServiceActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(DTCU_VIN, booking.getStringExtra("vinNumber"));

        ((Spinner) screen.findViewById(R.id.spinner_vehicle)).setSelection(1);
        // After switching to the second car, the pager is set to the reminders again before its
        // row is used.
        app.idle(1500);
        ((ViewPager) screen.findViewById(R.id.alert_notification_view_pager)).setCurrentItem(1);
        app.idle(1000);
        // The second car's reminder offers Update instead of booking. It opens My Car with that
        // car's registration number as "vehicleRegistrationNo".
        Intent myCar = reminderAction(screen.getString(R.string.update));
        assertEquals(MyCarActivity.class.getName(), myCar.getComponent().getClassName());
        assertEquals("HR26CD5678", myCar.getStringExtra("vehicleRegistrationNo"));
    }

    @Test
    public void coachMarksShowOnTheFirstVisitOnly() {
        // Unlike openNotifications, this leaves the intents started on opening in place, so the
        // coach-marks intent can be read.
        shadowOf(dashboard).clearNextStartedActivities();
        app.click(R.id.img_alert);
        assertTrue(app.follow());
        app.idle(1000);
        Intent coach = app.nextStarted();
        assertEquals(DalmeDexActivity.class.getName(), coach.getComponent().getClassName());
        assertEquals("notification", coach.getStringExtra("Screen"));
        // The coach-marks screen is opened from that intent. It stays open through the first two
        // taps on its image and is finishing after the third.
        Activity marks = app.open(coach);
        for (int page = 0; page < 3; page++) {
            assertFalse(marks.isFinishing());
            app.click(R.id.screen_image);
        }
        assertTrue(marks.isFinishing());

        // The second visit starts no other screen, so the coach marks are shown on the first visit
        // only.
        app.current = dashboard;
        app.click(R.id.img_alert);
        assertTrue(app.follow());
        app.idle(1000);
        assertNull(app.nextStarted());
    }

    /** The notifications screen's gear. */
    private AlertSettingActivity openSettings() {
        // The gear lives on the notifications screen, so the settings are reached through it. On
        // return, app.current is the settings screen.
        openNotifications();
        app.click(R.id.img_setting);
        assertTrue(app.follow());
        app.idle(1500);
        return (AlertSettingActivity) app.current;
    }

    /** What the backend stand-in keeps as the alert settings of the seed's DTCU car. */
    private static JsonObject storedSettings() {
        // Looks the car up in the vehicles list again on each call, so repeated calls see the
        // settings saved since the last call. If no vehicle has the VIN, it throws an
        // AssertionError naming it.
        for (JsonObject v : BackendServer.list("vehicles")) {
            if (v.get("vinNumber").getAsString().equals(DTCU_VIN)) {
                return v.getAsJsonObject("alertSettings");
            }
        }
        throw new AssertionError(DTCU_VIN);
    }

    /**
     * Casts to SwitchCompat, so the id must name a switch on the settings screen.
     */
    private static boolean checked(AlertSettingActivity screen, int id) {
        return ((SwitchCompat) screen.findViewById(id)).isChecked();
    }

    /** Taps the safe-time start or end time, turns the time picker (shown only meanwhile) to hour:minute and taps Done. */
    private void pickSafeTime(AlertSettingActivity screen, int time, int hour, int minute) {
        // The picker is hidden before the tap and after Done. Asserting both shows that the time
        // view opened it and Done closed it, and the idle lets the resulting save come back.
        TimePicker picker = screen.findViewById(R.id.time_picker);
        assertFalse(picker.isShown());
        app.click(time);
        assertTrue(picker.isShown());
        // The hour is given in 24-hour form: 22:45 is stored as 2245 and later shown with a PM
        // marker.
        picker.setHour(hour);
        picker.setMinute(minute);
        app.click(R.id.txt_done);
        assertFalse(picker.isShown());
        app.idle(1500);
    }

    /**
     * The safe-time settings are a list of attribute/value pairs under assetspec. This returns the
     * alnvalue of the entry whose assetattrid matches; for example, SAFE_START_TIME gives "0630"
     * after 6:30 is picked.
     */
    private static String storedSafeTime(String attribute) {
        for (com.google.gson.JsonElement e : storedSettings().getAsJsonObject("safetimeAlerts").getAsJsonArray("assetspec")) {
            if (attribute.equals(e.getAsJsonObject().get("assetattrid").getAsString())) {
                return e.getAsJsonObject().get("alnvalue").getAsString();
            }
        }
        throw new AssertionError(attribute + " not stored");
    }

    /** A drag of the seek bar to progress, as the user's finger ends it. */
    private void drag(AlertSettingActivity screen, int id, int progress) {
        // Calls the bar's listener for start and stop around setProgress, as a finger's drag
        // would. The screen's reaction to the end of the drag then has 1500 ms to finish.
        SeekBar bar = screen.findViewById(id);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        app.idle(1500);
    }

    @Test
    public void alertSettingsAreSavedAndShownAgain() {
        AlertSettingActivity screen = openSettings();
        // These are the seeded states before any change: engine on/off and fuel on, idle and safe
        // time off.
        assertTrue(checked(screen, R.id.switch_engine_on_off));
        assertFalse(checked(screen, R.id.switch_engine_idle));
        assertTrue(checked(screen, R.id.switch_fuel_reminder));
        assertFalse(checked(screen, R.id.new_switch_safe_time_alert));

        // The three taps turn idle on, fuel off and safe time on. Each is checked later in the
        // stored record and on a reopened screen.
        app.click(R.id.switch_engine_idle);
        app.click(R.id.switch_fuel_reminder);
        app.click(R.id.new_switch_safe_time_alert);
        app.idle(1500);
        pickSafeTime(screen, R.id.txt_safe_start_time, 6, 30);
        pickSafeTime(screen, R.id.txt_safe_end_time, 22, 45);
        // a day taken out is saved as it is tapped
        app.frame();
        RecyclerView days = screen.findViewById(R.id.recycler_alert_weekdays);
        days.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.txt_weekday).performClick();
        app.idle(1500);
        // Taking out position 6 of the seven days leaves "Mon,Tue,Wed,Thu,Fri,Sat". Days are
        // stored as one comma-joined string in week order, and position 6 is Sunday.
        assertEquals("Mon,Tue,Wed,Thu,Fri,Sat", storedSafeTime("DAY_SAFE"));
        // Untapping positions 0 to 5, with each tap saved, leaves an empty string. The DAY_SAFE
        // attribute stays present with no days rather than being removed.
        for (int day = 0; day < 6; day++) {
            days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.txt_weekday).performClick();
            app.idle(1500);
        }
        assertEquals("", storedSafeTime("DAY_SAFE"));

        JsonObject stored = storedSettings();
        // The stored record reflects every change: safe time active, times as HHmm ("0630",
        // "2245") and fuel inactive.
        assertEquals("active", stored.getAsJsonObject("safetimeAlerts").get("safeTimeActiveStatus").getAsString());
        assertEquals("0630", storedSafeTime("SAFE_START_TIME"));
        assertEquals("2245", storedSafeTime("SAFE_END_TIME"));
        assertEquals("inactive", stored.getAsJsonObject("fuelAlerts").get("fuelActiveStatus").getAsString());
        // A fresh settings screen reads the saved record back. The start time shows "06:30", and
        // 22:45 shows with a separate "PM" marker.
        screen = openSettings();
        assertTrue(checked(screen, R.id.switch_engine_idle));
        assertFalse(checked(screen, R.id.switch_fuel_reminder));
        assertTrue(checked(screen, R.id.new_switch_safe_time_alert));
        assertEquals("06:30", ((TextView) screen.findViewById(R.id.txt_safe_start_time)).getText().toString());
        assertEquals("PM", ((TextView) screen.findViewById(R.id.txt_safe_end_time_am_pm)).getText().toString());
        // the emptied day list shows no day selected
        app.frame();
        days = screen.findViewById(R.id.recycler_alert_weekdays);
        // All seven day cells are checked after the list is emptied.
        for (int day = 0; day < 7; day++) {
            android.graphics.drawable.Drawable selection = days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.txt_weekday).getBackground();
            // An unselected day cell has a ColorDrawable background of colour 0.
            assertTrue(selection instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) selection).getColor() == 0);
        }
    }

    @Test
    public void speedAndValetAlertsFromTheirSeekBars() {
        AlertSettingActivity screen = openSettings();
        // Progress 80 on the speed bar is stored as the first speed alert's threshold value 80 and
        // shown as "80 km/h".
        drag(screen, R.id.seekbar_speed_alert, 80);
        app.click(R.id.switchValetAlert);
        // the bar saves once the switch's save has come back (its progress dialog closed)
        app.idle(1500);
        // Progress 40 on the valet bar is stored as the valet alert's speedThreshold 40 and shown
        // as "40 km/h".
        drag(screen, R.id.seekbarValetAlert, 40);

        // speedAlerts is an array, and only its first entry's threshold is checked.
        JsonObject stored = storedSettings();
        assertEquals(80, stored.getAsJsonArray("speedAlerts").get(0).getAsJsonObject().getAsJsonObject("configuration")
                .getAsJsonObject("speedSetup").getAsJsonObject("threshold").get("value").getAsInt());
        assertEquals(40, stored.getAsJsonObject("valetAlert").get("speedThreshold").getAsInt());
        screen = openSettings();
        assertTrue(app.texts().toString(), app.texts().contains("80 km/h"));
        assertTrue(checked(screen, R.id.switchValetAlert));
        assertEquals("40 km/h", ((TextView) screen.findViewById(R.id.textValetAlertValueSet)).getText().toString());
    }

    /** On the map: taps the search box, types the text and picks the first place suggested. */
    private void searchPlace(NewAlertGeofenceActivity map, String text) {
        // The search box starts a suggestion screen for a result. The helper opens that screen
        // itself, types, and taps the first suggested row, which finishes the screen.
        app.click(R.id.txt_search_address);
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        Activity suggest = app.open(search);
        app.type(R.id.auto_suggest, text);
        app.idle(1000);
        RecyclerView places = suggest.findViewById(R.id.recyclerview);
        places.getChildAt(0).findViewById(R.id.textView).performClick();
        assertTrue(suggest.isFinishing());
        // Hands the suggestion screen's result code and intent back to the map through
        // receiveResult, as returning from it would.
        shadowOf(map).receiveResult(search, shadowOf(suggest).getResultCode(), shadowOf(suggest).getResultIntent());
        // app.current points at the map again, so later app.click calls act on it rather than on
        // the finished suggestion screen.
        app.current = map;
        app.idle(500);
    }

    /** The row of the geofence list that shows nickName, scrolled into the list's view as a finger does. */
    private static View geofenceRow(AlertSettingActivity screen, String nickName) {
        // Each row is scrolled to, and the list is then measured and laid out at its own size so
        // that a view holder exists at position i. Without this, a row off screen has no holder
        // and itemView would throw.
        RecyclerView list = screen.findViewById(R.id.recycler_geofence_alert);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (nickName.equals(((TextView) row.findViewById(R.id.txt_nickname)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(nickName + " not in the list");
    }

    /**
     * Returns the configuration of the first stored fence whose nickName matches, or throws an
     * AssertionError naming it.
     */
    private static JsonObject storedFence(String nickName) {
        for (com.google.gson.JsonElement e : storedSettings().getAsJsonArray("geoFences")) {
            JsonObject configuration = e.getAsJsonObject().getAsJsonObject("configuration");
            if (nickName.equals(configuration.get("nickName").getAsString())) {
                return configuration;
            }
        }
        throw new AssertionError(nickName + " not stored");
    }

    @Test
    public void geofenceIsAddedShownAndSwitchedOff() {
        openSettings();
        app.click(R.id.img_add_geofence_top);
        assertTrue(app.follow());
        NewAlertGeofenceActivity map = (NewAlertGeofenceActivity) app.current;
        app.idle(1500);
        // the seed's car has its one Exit fence already, so only Enter fences are left
        assertEquals("Exit Fence [0]", map.inclusionCheckBox.getText().toString());
        assertFalse(map.inclusionCheckBox.isEnabled());
        searchPlace(map, "okhla");
        assertTrue(map.searchAddressText.getText().toString().startsWith("Capital Motors"));

        // Driven like a finger's drag. Progress 5 ends up as a stored radius of 0.5.
        SeekBar radius = map.findViewById(R.id.seekbar_geofence);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(radius).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(radius);
        radius.setProgress(5);
        listener.onStopTrackingTouch(radius);
        // The schedule dialog's first day cell is tapped once to take that day out. After Done,
        // six active days are stored.
        app.click(R.id.txt_change_other);
        Dialog days = ShadowDialog.getLatestDialog();
        ((RecyclerView) days.findViewById(R.id.recycler_alert_weekdays)).getChildAt(0)
                .findViewById(R.id.txt_weekday).performClick();
        days.findViewById(R.id.txt_done).performClick();
        ((EditText) map.findViewById(R.id.edt_geofenece_name)).setText("Office");
        // Ticking exclusion gives mode "exclusion" in the stored geoFenceSetup.
        app.click(R.id.checkbox_exclusion);
        app.click(R.id.txt_save);
        app.idle(1500);

        // The stored latitude is that of the place picked in the search, so the search result set
        // the fence's centre.
        JsonObject office = storedFence("Office");
        assertEquals("exclusion", office.getAsJsonObject("geoFenceSetup").getAsJsonObject("type").get("mode").getAsString());
        assertEquals(0.5, office.getAsJsonObject("geoFenceSetup").getAsJsonObject("radius").get("value").getAsDouble(), 0.001);
        assertEquals(28.5355, office.getAsJsonObject("geoFenceSetup").getAsJsonObject("gpsDetails").getAsJsonObject("coordinate")
                .get("latitude").getAsDouble(), 0.0001);
        // Seven days less the one tapped in the dialog leaves six.
        assertEquals(6, office.getAsJsonObject("schedule").getAsJsonObject("timeSetting").getAsJsonArray("activeDays").size());
        // the second add button opens the map too; a third fence is saved there
        openSettings();
        app.click(R.id.img_add_geofence);
        assertTrue(app.follow());
        app.idle(1500);
        ((EditText) app.current.findViewById(R.id.edt_geofenece_name)).setText("Gym");
        app.click(R.id.checkbox_exclusion);
        app.click(R.id.txt_save);
        app.idle(1500);
        AlertSettingActivity screen = openSettings();
        // of three fences two rows show, until the arrow shows them all
        RecyclerView fences = screen.findViewById(R.id.recycler_geofence_alert);
        // The adapter's own count is 2, so the collapsed list holds only two fences as data, not
        // merely two visible rows.
        assertEquals(2, fences.getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.img_down_arrow).isShown());
        app.click(R.id.img_down_arrow);
        assertEquals(3, fences.getAdapter().getItemCount());
        // geofenceRow lays the list out again on each call, so the Office row is looked up afresh
        // for both the mode icon and the switch.
        ImageView officeMode = geofenceRow(screen, "Office").findViewById(R.id.img_geofence_mode);
        assertEquals(R.drawable.ic_exclusion, shadowOf(officeMode.getDrawable()).getCreatedFromResId());
        SwitchCompat officeSwitch = geofenceRow(screen, "Office").findViewById(R.id.switch_geofence_created);
        assertTrue(officeSwitch.isChecked());
        // Switching a fence off is saved on the tap, without the map, as activationSetup
        // "inactive".
        officeSwitch.performClick();
        app.idle(1500);
        assertEquals("inactive", storedFence("Office").get("activationSetup").getAsString());
    }

    @Test
    public void dongleGeofenceIsDeleted() {
        AlertSettingActivity screen = openSettings();
        ((Spinner) screen.findViewById(R.id.spinner_vehicle)).setSelection(1);
        // Spinner position 1 shows the second car, whose fences include one named College.
        app.idle(1500);
        geofenceRow(screen, "College").findViewById(R.id.img_delete).performClick();
        app.idle(1500);
        // Only the second car's record is asserted; the loop skips every other vehicle. An empty
        // fence list there goes with the no-geofence text shown on the screen.
        for (JsonObject v : BackendServer.list("vehicles")) {
            if (v.get("vinNumber").getAsString().equals("MAKGH4H70N4000002")) {
                assertEquals(0, v.getAsJsonObject("alertSettings").getAsJsonArray("geoFences").size());
            }
        }
        assertTrue(screen.findViewById(R.id.txt_no_geofence).isShown());
    }

    @Test
    public void dongleGeofenceEditKeepsItsLatitude() {
        AlertSettingActivity screen = openSettings();
        ((Spinner) screen.findViewById(R.id.spinner_vehicle)).setSelection(1);
        app.idle(1500);
        // Editing first shows a location notice dialog. Its okay button starts the map, which
        // follow() then opens.
        geofenceRow(screen, "College").findViewById(R.id.img_edit_geofence).performClick();
        app.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDisclosureOkay).performClick();
        assertTrue(app.follow());
        app.idle(1500);
        app.click(R.id.txt_save);
        app.idle(1500);
        for (JsonObject v : BackendServer.list("vehicles")) {
            if (v.get("vinNumber").getAsString().equals("MAKGH4H70N4000002")) {
                // Saving the map unchanged must keep the fence's centre, read here as destLat of
                // the first stored fence.
                JsonObject coordinate = v.getAsJsonObject("alertSettings").getAsJsonArray("geoFences").get(0).getAsJsonObject()
                        .getAsJsonObject("configuration").getAsJsonObject("geoFenceSetup").getAsJsonObject("gpsDetails").getAsJsonObject("coordinate");
                assertEquals(28.4595, coordinate.get("destLat").getAsDouble(), 0.0001);
            }
        }
    }

    /** In the map's schedule dialog: taps the start or end time and turns the pickers (indices into their values). */
    private static void pickFenceTime(Dialog schedule, int time, int hour, int minute, int amPm) {
        // The values are indices into each picker, not clock values. Hour 6, minute 1 and am/pm 0
        // are stored as "0715"; hour 10, minute 0 and am/pm 1 are stored as "2300". That fits
        // hours listed from 1, minutes in quarters from 00, and AM before PM.
        schedule.findViewById(time).performClick();
        assertTrue(schedule.findViewById(R.id.layout_select_time).isShown());
        NumberPicker hours = schedule.findViewById(R.id.numberPickerHour);
        hours.setValue(hour);
        ((NumberPicker) schedule.findViewById(R.id.numberPickerMinute)).setValue(minute);
        ((NumberPicker) schedule.findViewById(R.id.number_am_pm)).setValue(amPm);
        // setValue does not call the change listener, so the hour picker's listener is called by
        // hand for the dialog to take up the new time.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 0, hour);
    }

    @Test
    public void geofenceEditedThroughTheLocationNoticeSavesItsTimes() {
        AlertSettingActivity screen = openSettings();
        // Home is a fence of the first car in the seed.
        geofenceRow(screen, "Home").findViewById(R.id.img_edit_geofence).performClick();
        app.idle(500);
        // a first edit shows the location notice; its button opens the map for this car
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDisclosureOkay).performClick();
        assertTrue(app.follow());
        NewAlertGeofenceActivity map = (NewAlertGeofenceActivity) app.current;
        app.idle(1500);
        // The map opened from the notice is for the edited fence's car: its VIN and the device
        // type "DTCU".
        assertEquals(DTCU_VIN, map.vinNumber);
        assertEquals("DTCU", map.deviceType);
        app.click(R.id.txt_change_other);
        Dialog schedule = ShadowDialog.getLatestDialog();
        pickFenceTime(schedule, R.id.txt_time_from, 6, 1, 0);
        pickFenceTime(schedule, R.id.layout_time_to, 10, 0, 1);
        schedule.findViewById(R.id.txt_done).performClick();
        app.click(R.id.txt_save);
        app.idle(1500);

        JsonObject duration = storedFence("Home").getAsJsonObject("schedule").getAsJsonObject("timeSetting").getAsJsonObject("duration");
        assertEquals("0715", duration.get("startTime").getAsString());
        assertEquals("2300", duration.get("endTime").getAsString());
    }

    @Test
    public void geofenceWithoutNameIsRefused() {
        openSettings();
        app.click(R.id.img_add_geofence_top);
        assertTrue(app.follow());
        app.idle(1000);
        app.click(R.id.checkbox_exclusion);
        app.click(R.id.txt_save);
        // Saving with exclusion ticked but no name is refused with a toast.
        assertEquals(app.current.getString(R.string.enter_geofence_name), ShadowToast.getTextOfLatestToast());
        // The first car still has only its seeded fence, so the refused fence was not stored.
        assertEquals(1, storedSettings().getAsJsonArray("geoFences").size());
    }

    @Test
    public void idleAlertNeedsTheEngineAlert() {
        AlertSettingActivity screen = openSettings();
        // Turning the engine alert off first makes the idle switch refuse to turn on.
        app.click(R.id.switch_engine_on_off);
        app.idle(1000);
        app.click(R.id.switch_engine_idle);
        // The tap leaves the idle switch unchecked and shows the engine-alert message instead.
        assertFalse(checked(screen, R.id.switch_engine_idle));
        assertEquals(screen.getString(R.string.engine_alert_config_message), ShadowToast.getTextOfLatestToast());
    }
}
