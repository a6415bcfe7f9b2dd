/*
 * Robolectric tests of the dashboard after login. They cover the greeting and live car state,
 * remote commands (lock, find car, engine, boot, AC) that need an MPIN session, side-menu and
 * drawer navigation, screens opened from push bundles, the vehicle picker and a one-time
 * celebration dialog. Each test logs in through AppHarness and reaches the dashboard fragment by
 * its tag. Helpers tap views by dispatching touch events at their centres, enter an MPIN on a
 * separately built MPIN screen and feed its result back, pick values in number-picker dialogs, and
 * read the last remote command BackendServer recorded. Live car state comes from a Firestore
 * document that a test can rewrite.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.os.Bundle;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.InsuranceExpiryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import androidx.recyclerview.widget.RecyclerView;
import com.sollavan.connectedcars.HCILConnectedCars.features.app_version_info.AppVersionInfoActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.DalreRenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.my_trips.MyTripsActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.view.VehiclePicker;
import java.util.LinkedHashMap;
import java.util.Map;
import app.dashboard.dtcu.WarningLampsDialogFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;
import app.network.di.AppConfig;
import app.util.SessionUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.SessionMPINActivity.DashboardStartSessionMPinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dashboard.DashboardFlags;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private AppHarness app;
    /**
     * The activity returned by login(), cast because the tests read its views and fragment.
     * holdingTheBootButtonOpensTheBoot reassigns it to a newly opened dashboard.
     */
    private DashboardMainActivity dashboard;

    @Before
    public void setUp() {
        app = new AppHarness();
        dashboard = (DashboardMainActivity) app.login();
        // Lets the dashboard's start-up requests and live state settle before each test.
        app.idle(2000);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Looked up by tag on each call, so it reads whatever fragment the current dashboard holds.
     * findFragmentByTag returns null when none with that tag is attached.
     */
    private DashboardFlags fragment() {
        return (DashboardFlags) dashboard.getSupportFragmentManager().findFragmentByTag("NewDashboardFragment");
    }

    /** Taps the MPIN overlay of the remote panel and types the MPIN on the screen it opens. */
    private Activity enterMpin(String mpin) {
        // The default tap calls the overlay's click directly, without touch dispatch.
        return enterMpin(mpin, () -> dashboard.findViewById(R.id.layout_mpin_overlay).performClick());
    }

    /** Taps as tap does, which asks for the MPIN, and types the MPIN on the screen it opens. */
    private Activity enterMpin(String mpin, Runnable tap) {
        // Clears earlier intents so the next one read is the MPIN request started by this tap. The
        // request is asserted to be for the MPIN screen.
        shadowOf(dashboard).clearNextStartedActivities();
        tap.run();
        app.idle(300);
        Intent request = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardStartSessionMPinActivity.class.getName(), request.getComponent().getClassName());
        // The MPIN screen is built straight from that request intent rather than through the
        // harness. receiveResult can then be given the very intent that started it.
        Activity pinScreen = Robolectric.buildActivity(DashboardStartSessionMPinActivity.class, request).setup().get();
        typeMpin(pinScreen, mpin);
        app.idle(300);
        // A finishing MPIN screen means the MPIN was taken, and only then is its result passed
        // back. A wrong MPIN leaves the screen open and delivers nothing, so the caller can still
        // check it.
        if (pinScreen.isFinishing()) {
            shadowOf(dashboard).receiveResult(request, shadowOf(pinScreen).getResultCode(), shadowOf(pinScreen).getResultIntent());
            app.idle(300);
        }
        return pinScreen;
    }

    /** Types the MPIN into the four boxes of the MPIN screen. */
    private static void typeMpin(Activity pinScreen, String mpin) {
        // No submit button is tapped: filling the four boxes is what makes the screen check the
        // MPIN, as the lockout test shows by typing six times in a row. The string must have at
        // least four characters, or substring throws.
        int[] boxes = {R.id.edOtp1, R.id.edOtp2, R.id.edOtp3, R.id.edOtp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) pinScreen.findViewById(boxes[i])).setText(mpin.substring(i, i + 1));
        }
    }

    /** A finger's tap where the view shows, scrolled to the top of the dashboard: it lands on what lies on top there. */
    private void touch(View view) {
        touch(view, 50);
    }

    /** The same finger, held for holdMillis before it lifts. */
    private void touch(View view, long holdMillis) {
        // Scrolls the fragment's root so the view's top lines up with the root's top, then
        // recomputes the view's window position. Example: view at window y 900 and root top at 200
        // gives scrollBy(0, 700).
        View scroll = fragment().getView();
        int[] at = new int[2], top = new int[2];
        view.getLocationInWindow(at);
        scroll.getLocationInWindow(top);
        scroll.scrollBy(0, at[1] - top[1]);
        view.getLocationInWindow(at);
        // DOWN and UP at the view's centre go to the decor view, so the touch reaches whatever is
        // drawn on top there, such as the MPIN overlay rather than the lock under it.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        dashboard.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The hold lies between DOWN and UP. With 1000 ms, longer than the long-press timeout, the
        // press counts as a long press.
        app.idle(holdMillis);
        dashboard.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, holdMillis, MotionEvent.ACTION_UP, x, y, 0));
        app.idle(300);
    }

    private JsonObject lastCommand() {
        // Polls at most 50 times, 200 ms apart (10 s of looper time), until the first command is
        // recorded. It does not wait for a new command when older ones are already there, and
        // returns the last of them.
        for (int i = 0; i < 50 && BackendServer.remoteCommands().isEmpty(); i++) {
            app.idle(200);
        }
        List<JsonObject> commands = BackendServer.remoteCommands();
        assertTrue("no remote command recorded", commands.size() > 0);
        return commands.get(commands.size() - 1);
    }

    /** Picks a value of the picker dialog now shown and taps its "Done". */
    private void pickInDialog(int value) {
        // Takes the content view's first child as the NumberPicker and its second child as Done,
        // so it only fits dialogs built in that order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker picker = (NumberPicker) content.getChildAt(0);
        picker.setValue(value);
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand before Done is tapped.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, value);
        content.getChildAt(1).performClick();
        app.idle(2000);
    }

    @Test
    public void dashboardGreetsTheCustomerAndShowsTheDtcuCarLive() {
        // The part of the day in the greeting depends on the clock, so any of the three forms is
        // accepted.
        assertTrue(dashboard.customerNameText.getText().toString().matches("Good (Morning|Afternoon|Evening), Asha"));
        DashboardFlags flags = fragment();
        assertTrue(flags.isVisible());
        assertEquals("MAKGM6H50P4000001", flags.vinNumber);
        assertEquals("HR26CD5678", flags.vehicleBottomText.getText().toString());
        // live state from Firestore vehicleEvent/{vin}: doors locked, one warning lamp on
        assertTrue(flags.lockImage.isSelected());
        assertEquals(1, flags.warningLampsList.getAdapter().getItemCount());
        // the car's own seeded parts: its rear left window is open; opening shows no toast
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.imageWindowOpenLeftBottom).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        // the car's address from its position
        assertTrue(app.texts().contains("Near City Fuels, Mathura Road, New Delhi"));
    }

    @Test
    public void unlockAfterMpinIsSentAndItsResultShows() {
        // with no MPIN session a tap on the lock lands on the MPIN overlay: it asks for the MPIN and sends nothing
        enterMpin("1234", () -> {
            // Runs as the tap that asks for the MPIN. The touch lands on the overlay, and the
            // check inside confirms no command went out before the MPIN.
            touch(fragment().lockImage);
            app.idle(1000);
            assertEquals(0, BackendServer.remoteCommands().size());
        });
        // With the MPIN taken the overlay is gone, so the next touch reaches the lock itself.
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_mpin_overlay).getVisibility());
        touch(fragment().lockImage);
        app.idle(2000);
        JsonObject command = lastCommand();
        // Exactly one command, so the touch on the overlay sent none.
        assertEquals(1, BackendServer.remoteCommands().size());
        assertEquals("CarLockUnlock", command.get("commandType").getAsString());
        assertEquals("unlock", command.get("command").getAsString());
        assertEquals("MAKGM6H50P4000001", command.get("vinNumber").getAsString());
        // An unselected lock image shows the car as unlocked.
        assertTrue(!fragment().lockImage.isSelected());
        assertEquals("Car unlocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithAValidMpinSessionLeavesTheRemotePanelToATap() {
        enterMpin("1234");
        // Back brings the overlay back, but the MPIN session from enterMpin stays valid. One touch
        // removes the overlay without a new MPIN, and the second sends the command.
        dashboard.imageBack.performClick();
        app.idle(300);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_mpin_overlay).getVisibility());
        touch(fragment().lockImage); // lands on the overlay, which goes
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_mpin_overlay).getVisibility());
        touch(fragment().lockImage);
        app.idle(2000);
        assertEquals("CarLockUnlock", lastCommand().get("commandType").getAsString());
    }

    @Test
    public void theStatusIsCheckedAgainAfterACheckEnds() {
        View refresh = fragment().refreshIcon;
        touch(refresh);
        // statusCheckRunning is static, so it belongs to the class rather than to this fragment.
        // The tap sets it, and 61 s of looper time lets the check end and the refresh icon show
        // again.
        assertTrue(DashboardFlags.statusCheckRunning);
        app.idle(61_000);
        assertTrue(!DashboardFlags.statusCheckRunning && refresh.isShown());
        touch(refresh);
        assertTrue(DashboardFlags.statusCheckRunning);
    }

    @Test
    public void wrongMpinRefusesTheRemoteCommand() {
        // A wrong MPIN keeps the screen open with a toast, leaves the overlay up and sends no
        // command.
        Activity pinScreen = enterMpin("9999");
        assertEquals("Wrong MPIN", ShadowToast.getTextOfLatestToast());
        assertTrue(!pinScreen.isFinishing());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_mpin_overlay).getVisibility());
        assertEquals(0, BackendServer.remoteCommands().size());
        // backing out of the MPIN screen leaves the panel usable: the next tap asks again
        shadowOf(dashboard).receiveResult(pinScreen.getIntent(), Activity.RESULT_CANCELED, null);
        // The cancelled result is delivered by hand, as backing out of the screen would. The next
        // enterMpin is then asked for again and accepted.
        app.idle(300);
        enterMpin("1234");
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_mpin_overlay).getVisibility());
        // five wrong MPINs in a row, and then the right one is refused too
        pinScreen = Robolectric.buildActivity(DashboardStartSessionMPinActivity.class, pinScreen.getIntent()).setup().get();
        for (String mpin : new String[] {"9999", "9999", "9999", "9999", "9999", "1234"}) {
            typeMpin(pinScreen, mpin);
        }
        assertEquals("Too many wrong MPINs, try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(!pinScreen.isFinishing());
    }

    @Test
    public void findTheCarWithBlinkAndBeep() {
        enterMpin("1234");
        fragment().findCarButton.performClick();
        app.idle(300);
        // Value 2 of the find-car picker is sent as a CarFinder "horn-lights" command.
        pickInDialog(2);
        JsonObject command = lastCommand();
        assertEquals("CarFinder", command.get("commandType").getAsString());
        assertEquals("horn-lights", command.get("command").getAsString());
        assertTrue(fragment().findCarButton.isSelected());
        // its result gives the button back for the next find
        assertTrue(fragment().findCarButton.isShown());
    }

    @Test
    public void startTheEngineNow() {
        // with no MPIN session the engine asks for the MPIN first and sends nothing
        enterMpin("1234", () -> fragment().engineImage.performClick());
        // The tap inside enterMpin only asked for the MPIN, so no command has been recorded yet.
        assertEquals(0, BackendServer.remoteCommands().size());
        // a closed picker leaves the engine unselected and sends nothing
        fragment().engineImage.performClick();
        app.idle(300);
        // Back on the picker dialog closes it without choosing a value.
        ShadowDialog.getLatestDialog().onBackPressed();
        app.idle(300);
        assertTrue(!fragment().engineImage.isSelected());
        assertEquals(0, BackendServer.remoteCommands().size());
        fragment().engineImage.performClick();
        app.idle(300);
        // Value 0 of the engine picker starts the engine at once.
        pickInDialog(0);
        JsonObject command = lastCommand();
        assertEquals("start", command.get("command").getAsString());
        assertEquals("ON", fragment().engineStatusText.getText().toString());
        // The timer reads "09 : ss" right after the start, and the extend view shows 9 minutes
        // later, so a start runs ten minutes.
        assertTrue(fragment().engineTimerText.getText().toString().startsWith("09 : "));
        // a running engine stops at once, its timer stops, and the next tap offers a start again
        fragment().engineImage.performClick();
        app.idle(2000);
        assertEquals("stop", lastCommand().get("command").getAsString());
        // The stop empties the timer text instead of leaving the last count.
        assertEquals("", fragment().engineTimerText.getText().toString());
        fragment().engineImage.performClick();
        app.idle(300);
        pickInDialog(0);
        assertEquals("start", lastCommand().get("command").getAsString());
        assertTrue(fragment().engineTimerText.getText().toString().startsWith("09 : "));
        // "extend" is offered in the engine's last minute, not before
        assertTrue(!fragment().extendView.isShown());
        // Nine minutes of looper time bring the countdown into its last minute, when extend shows.
        app.idle(9 * 60_000);
        assertTrue(fragment().extendView.isShown());
        fragment().extendView.performClick();
        app.idle(2000);
        assertEquals("extend", lastCommand().get("command").getAsString());
    }

    @Test
    public void aDelayedStartIsSentWithItsDelay() {
        enterMpin("1234");
        fragment().engineImage.performClick();
        app.idle(300);
        // Value 1 of the engine picker is a delayed start. engineDelayValue "05" with a countdown
        // beginning "04 : " is a five-minute delay counting down.
        pickInDialog(1);
        assertEquals("delayStart", lastCommand().get("command").getAsString());
        assertEquals("05", fragment().engineDelayValue);
        // the countdown to the start keeps counting once the delayed start is accepted
        String shown = fragment().engineTimerText.getText().toString();
        // The text three seconds later differs from the one read before, so the countdown keeps
        // ticking.
        app.idle(3000);
        assertTrue(shown.startsWith("04 : ") && !shown.equals(fragment().engineTimerText.getText().toString()));
        // a start now ends it: only the running engine's countdown shows, and after a stop none
        fragment().engineImage.performClick();
        app.idle(300);
        pickInDialog(0);
        assertEquals("start", lastCommand().get("command").getAsString());
        // Checked three times a second apart, so a delay countdown still writing the timer would
        // show up.
        for (int i = 0; i < 3; i++) {
            app.idle(1000);
            assertTrue(fragment().engineTimerText.getText().toString().startsWith("09 : "));
        }
        fragment().engineImage.performClick();
        app.idle(3000);
        assertEquals("stop", lastCommand().get("command").getAsString());
        assertEquals("", fragment().engineTimerText.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOpenDoorShowsTheCarUnlocked() {
        // the car reports its driver's door open
        String path = "vehicleEvent/MAKGM6H50P4000001";
        // Reads the live document of the first car, sets the driver's door to "Open" in its
        // doorStatus and writes it back. The dashboard then shows the lock unselected, meaning
        // unlocked.
        Map<String, Object> live = FirebaseFirestore.getInstance().document(path).get().getResult().getData();
        Map<String, Object> doors = (Map<String, Object>) ((Map<String, Object>) live.get("data")).get("doorStatus");
        ((Map<String, Object>) doors.get("firstRowDriver")).put("openState", "Open");
        FirebaseFirestore.put(path, live);
        app.idle(1000);
        assertTrue(!fragment().lockImage.isSelected());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        // Back asks for confirmation, and the positive button finishes the dashboard.
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(" Do you want to really exit the app?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle(300);
        assertTrue(dashboard.isFinishing());
    }

    private View menuRow(String label) {
        return menuRow(app, dashboard, label);
    }

    /** The side menu's row that shows this label. */
    public static View menuRow(AppHarness app, DashboardMainActivity dashboard, String label) {
        // Only rows that are laid out are children of the list. The menu is therefore scrolled to
        // its end for Logout and App info and to its start for other labels, with a frame after,
        // and the label is searched among the rows then shown.
        app.frame();
        RecyclerView menu = dashboard.menuRecyclerView;
        menu.scrollToPosition(label.equals("Logout") || label.equals("App info") ? menu.getAdapter().getItemCount() - 1 : 0);
        app.frame();
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.text_menu_title);
            if (label.equals(title.getText().toString())) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    /**
     * Takes the next started intent, so each call uses one up; it returns null when nothing was
     * started.
     */
    private String nextScreen(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void sideMenuRowsOpenTheirScreens() {
        // LinkedHashMap keeps the rows in the listed order, so the taps go from the top of the
        // menu to App info.
        Map<String, Class<?>> rows = new LinkedHashMap<>();
        rows.put("Driving Score", DalreRenActivity.class);
        rows.put("Trip Diary", ZalveRelActivity.class);
        rows.put("My Trips", MyTripsActivity.class);
        rows.put("Offers & Promotions", OfferListActivity.class);
        rows.put("Explore Honda", ExploreListActivity.class);
        rows.put("FAQ", FaqActivity.class);
        rows.put("Feedback", FeedbackActivity.class);
        rows.put("App info", AppVersionInfoActivity.class);
        for (Map.Entry<String, Class<?>> row : rows.entrySet()) {
            // Cleared before each row, so nextScreen reads only the intent of this row's tap. The
            // row label is the assertion message.
            shadowOf(dashboard).clearNextStartedActivities();
            menuRow(row.getKey()).performClick();
            assertEquals(row.getKey(), row.getValue().getName(), nextScreen(dashboard));
        }
        // App info is opened for real to check the version text it shows.
        menuRow("App info").performClick();
        app.open(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(app.texts().contains("App Version 5.2.0"));
    }

    @Test
    public void logoutAfterItsConfirmSignsOut() {
        menuRow("Logout").performClick();
        // txtDone in the confirm dialog signs out: a logout request is sent and the login screen
        // is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDone).performClick();
        app.idle(2000);
        assertTrue(BackendServer.requests().contains("POST /bos/authentication/logout"));
        assertEquals(LoginAsDiferUserActivity.class.getName(), nextScreen(dashboard));
    }

    @Test
    public void aWarningLampTellsWhatItMeansAndOffersACallBack() {
        app.frame();
        // The engine layout of the first lamp row opens the instruction dialog, found by its tag.
        fragment().warningLampsList.getChildAt(0).findViewById(R.id.layoutEngine).performClick();
        app.idle(2000);
        // Request call back starts RequestCallBackActivity, and textViewRsaWl starts an intent
        // carrying a tel: address.
        WarningLampsDialogFragment lamp = (WarningLampsDialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("wlInstructionDialog");
        assertEquals("Charging system fault: visit a dealer soon.", lamp.textViewInstructionsText.getText().toString());
        lamp.textViewRequestCallBackWl.performClick();
        assertEquals(RequestCallBackActivity.class.getName(), nextScreen(dashboard));
        lamp.textViewRsaWl.performClick();
        assertEquals("tel:18001031234", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void switchingToTheDongleCarLoadsItsLiveDashboard() {
        // its PUC runs out in 9 days (its warranty ran out long ago)
        fragment().loginData.vehicleDetails.get(1).myCarDetails.getPUCDetails().setPucEndDate(
                java.time.LocalDate.now().plusDays(9).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        // The second car (vehicleDetails index 1) is given a PUC end date nine days ahead in
        // dd-MM-yyyy, before switching to it.
        VehiclePicker picker = fragment().vehiclePicker;
        picker.setValue(2);
        // Picker values start at 1, so value 2 is the second car. setValue does not notify, so
        // onValueChange is called by hand with old 1 and new 2.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 2);
        app.idle(2000);
        assertEquals("MAKGH4H70N4000002", fragment().vinNumber);
        // The second car's live state comes from its own getLiveDashboard request.
        assertTrue(BackendServer.requests().contains("POST /bos/tpi/gtc/getLiveDashboard"));
        assertTrue(app.texts().contains("DNG-8002"));
        // its own position gives its address, and only its own panels show
        assertTrue(app.texts().contains("Near Gurgaon Auto Hub, Udyog Vihar Phase 4, Gurugram"));
        assertTrue(fragment().donglePager.isShown());
        // A PUC end nine days off shows its bubble, and the warranty bubble stays hidden.
        assertTrue(fragment().pucBubble.isShown() && !fragment().warrantyBubble.isShown());
        assertTrue(!fragment().serviceCarouselPager.isShown() && !fragment().warningLampsList.isShown() && !fragment().lockImage.isShown());
        // its card's "Service history" opens the car's service history by a finger's tap
        shadowOf(dashboard).clearNextStartedActivities();
        // Tapped by touch, so the service history opens only if nothing covers that layout.
        touch(dashboard.findViewById(R.id.service_history_layout));
        assertEquals(ServiceHistoryActivity.class.getName(), nextScreen(dashboard));
        // back on the DTCU car, only its own carousel shows
        picker.setValue(1);
        // Value 1 is the first car; old 2, new 1 mirrors the switch above.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 2, 1);
        app.idle(2000);
        assertTrue(fragment().serviceCarouselPager.isShown() && !fragment().donglePager.isShown());
    }

    @Test
    public void aTappedNotificationOpensTheScreenItNames() {
        // The push bundle's "type" picks the screen that the opened dashboard starts. Here
        // TripHistory starts TripHistoryActivity from the current screen.
        Bundle push = new Bundle();
        push.putString("type", "TripHistory");
        app.open(SessionUtils.getDivertDtcuDashboardIntent(dashboard, AppConfig.instance.profile, "", "", push));
        app.idle(1000);
        assertEquals(TripHistoryActivity.class.getName(), nextScreen(app.current));
    }

    @Test
    public void aTrackingAlertFollowsTheCarAndSharesItsPosition() {
        Bundle push = new Bundle();
        push.putString("type", "TrackingAlert");
        // A TrackingAlert carries the car to track as "actionid", here the first car's VIN.
        push.putString("actionid", "MAKGM6H50P4000001");
        DashboardMainActivity tracking = (DashboardMainActivity) app.open(SessionUtils.getDivertDtcuDashboardIntent(dashboard, AppConfig.instance.profile, "", "", push));
        app.idle(2000);
        VehicleTrackingFragment fragment = (VehicleTrackingFragment) tracking.getSupportFragmentManager().findFragmentByTag("fragment");
        // Tracking data comes from the live tracking request. Four recent positions are loaded and
        // the camera starts at the first one.
        assertTrue(BackendServer.requests().contains("GET /bos/tpi/gtc/liveTrackingData"));
        // the alerted car's marker on the map, which starts at the first of its recent positions, and its values
        assertEquals(4, fragment.vehicleTrackingDataArrayList.size());
        assertTrue(fragment.mapboxMap.getMarkers().contains(fragment.carMarker));
        assertEquals(28.5355, fragment.mapboxMap.getCameraPosition().target.getLatitude(), 1e-6);
        assertEquals("0 km/h", fragment.speedText.getText().toString());
        assertEquals("18450 km", fragment.odometerText.getText().toString());
        assertEquals("62", fragment.fuelText.getText().toString());
        // the car's lit lamp, as its row with the lamp's image and message
        RecyclerView lamps = fragment.getView().findViewById(R.id.recycler_vt_alerts);
        assertEquals(1, lamps.getAdapter().getItemCount());
        assertTrue(app.screen(), app.texts().contains("Charging system fault"));
        // a messaging app on the phone takes the shared text
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Registers one activity answering ACTION_SEND with text/plain, so the share intent has
        // somewhere to go.
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "org.example.messenger";
        messenger.activityInfo.name = "org.example.messenger.Share";
        shadowOf(tracking.getPackageManager()).addResolveInfoForIntent(send, messenger);
        shadowOf(tracking).clearNextStartedActivities();
        fragment.getView().findViewById(R.id.txt_share_location).performClick();
        app.idle(3000);
        Intent share = shadowOf(tracking).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text holds a location share link, and the backend records a share for the
        // tracked VIN.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/share/location/"));
        assertEquals("MAKGM6H50P4000001", BackendServer.list("shares").get(0).get("vinNumber").getAsString());
    }

    @Test
    public void holdingTheBootButtonOpensTheBoot() throws InterruptedException {
        enterMpin("1234");
        View boot = fragment().bootImage;
        // A DOWN with no UP holds the boot button.
        boot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Each round sleeps 100 ms of real time and idles 200 ms of looper time, for at most 30
        // rounds, until a command is recorded.
        for (int i = 0; i < 30 && BackendServer.remoteCommands().isEmpty(); i++) {
            Thread.sleep(100);
            app.idle(200);
        }
        // UP is sent only after the hold has produced the command.
        boot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("TrunkUnlock", lastCommand().get("commandType").getAsString());
        // the car's live state now has the boot open: the dashboard opened again shows it
        dashboard = (DashboardMainActivity) app.open(SessionUtils.getDivertDtcuDashboardIntent(dashboard, AppConfig.instance.profile, "", "", null));
        app.idle(2000);
        assertTrue(fragment().bootImage.isSelected());
    }

    @Test
    public void theAcIsSwitchedOnInTheChosenMode() {
        enterMpin("1234");
        // a long press by touch on the AC control's middle, through the drawer that holds the screen
        app.frame();
        // A 1000 ms hold is a long press, and it opens the AC settings dialog.
        touch(fragment().acButton, 1000);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((RadioButton) settings.findViewById(R.id.radioButtonWarm)).setChecked(true);
        // Warm was checked just above. After Done, it is sent as acTempVal "03" in the command
        // body.
        settings.findViewById(R.id.textAcSettingDone).performClick();
        // A plain click then switches the AC on with the chosen setting.
        fragment().acButton.performClick();
        app.idle(2000);
        JsonObject command = lastCommand();
        assertEquals("AcOnOff", command.get("commandType").getAsString());
        assertEquals("start", command.get("command").getAsString());
        assertEquals("03", command.getAsJsonObject("body").getAsJsonObject("acSetting").get("acTempVal").getAsString());
        // its answer gives the AC back, in its new state
        assertTrue(fragment().acButton.isEnabled());
    }

    @Test
    public void theDrawerPagesToTheNextCarAndOpensMyCarProfileAndAlerts() {
        // The next arrow moves the drawer pager to item 1.
        dashboard.imageNextViewPager.performClick();
        app.idle(500);
        app.frame();
        assertEquals(1, dashboard.menuViewPager.getCurrentItem());
        View card = null;
        // Searches the pager's laid-out pages for the card showing that registration number. If
        // none matches, card stays null and the click below throws.
        for (int i = 0; i < dashboard.menuViewPager.getChildCount(); i++) {
            View page = dashboard.menuViewPager.getChildAt(i);
            if ("HR26CD5678".equals(((TextView) page.findViewById(R.id.text_car_number)).getText().toString())) {
                card = page;
            }
        }
        shadowOf(dashboard).clearNextStartedActivities();
        // That card's more layout opens My Car with the second car's VIN.
        card.findViewById(R.id.layout_my_car_more).performClick();
        Intent myCar = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MyCarActivity.class.getName(), myCar.getComponent().getClassName());
        assertEquals("MAKGH4H70N4000002", myCar.getStringExtra("vinNumber"));
        dashboard.navProfileLayout.performClick();
        assertEquals(UserProfileActivity.class.getName(), nextScreen(dashboard));
        dashboard.alertImage.performClick();
        assertEquals(AlertNotificationActivity.class.getName(), nextScreen(dashboard));
    }

    /** The celebration dialogs shown so far. */
    private List<Dialog> celebrations() {
        List<Dialog> shown = new java.util.ArrayList<>();
        // getShownDialogs also lists dialogs already dismissed, so the count covers every
        // celebration ever shown in this test. A celebration is recognised by its img_new_gif
        // view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.img_new_gif) != null) {
                shown.add(d);
            }
        }
        return shown;
    }

    @Test
    public void theCustomersBirthdayIsCelebratedOnce() {
        // Sets the birth date to today before a dashboard is opened. The first one opened shows
        // the celebration.
        AppConfig.instance.profile.customerDetails.birthDate = SessionUtils.getCurrentDate();
        app.open(SessionUtils.getDivertDtcuDashboardIntent(dashboard, AppConfig.instance.profile, "", "", null));
        app.idle(500);
        Dialog party = celebrations().get(0);
        assertTrue(party.isShowing());
        // The dialog closes by itself within 7 s.
        app.idle(7000);
        assertTrue(!party.isShowing());
        app.open(SessionUtils.getDivertDtcuDashboardIntent(dashboard, AppConfig.instance.profile, "", "", null));
        app.idle(500);
        // A second dashboard opened the same day adds no dialog, so the count stays at one.
        assertEquals(1, celebrations().size());
    }

    /** Taps the shown text on the dashboard. */
    private void tapText(String text) {
        app.frame();
        List<View> found = new java.util.ArrayList<>();
        // findViewsWithText takes an ArrayList, so the list created as one is cast back. Only a
        // match that is currently shown is tapped.
        dashboard.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                // a touch lands on the first clickable view holding the text
                while (!view.isClickable()) {
                    // Climbs the parents until a clickable one, which is where a finger's tap
                    // would be handled.
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void theServiceCarouselBooksAServiceAndRenewsTheInsurance() {
        // the car's service was due on 20-09-2025
        long overdue = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2025, 9, 20), java.time.LocalDate.now());
        assertTrue(app.texts().contains("Your Service is overdue by\n" + overdue + " days"));
        shadowOf(dashboard).clearNextStartedActivities();
        // Book Now on the carousel opens booking, and Update opens the insurance expiry screen.
        tapText("Book Now");
        assertEquals(BookingServiceActivity.class.getName(), nextScreen(dashboard));
        tapText("Update");
        assertEquals(InsuranceExpiryActivity.class.getName(), nextScreen(dashboard));
    }
}
