/*
 * Tests the logged-in help dialog. logIn builds a bare Host activity, runs LoginPresenter with the
 * seed customer's MPIN so the session, profile and contacts are stored, then grants location and
 * an SMS app. showHelp rebuilds the dialog arguments from the first car in
 * AppConfig.instance.profile and shows the dialog on the host, clearing earlier started intents
 * first. Tests act on the dialog's views and read the host's started intents. They feed results
 * back with receiveResult where the app waits on another screen, and check BackendServer's request
 * log and stored svt commands.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.devicetoken.LoginPresenter;
import app.network.di.AppConfig;
import app.util.SessionUtils;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.SessionMPINActivity.DashboardStartSessionMPinActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.dorravan.DorraVanActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.dorravan.DorraVanSearchServiceCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help while logged in (HelpDialogFragment), opened with the arguments the dashboard gives it. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /** A screen of the app that shows the help dialog. */
    public static class Host extends BaseActivity {
    }

    private AppHarness app;
    private Host host;

    @Before
    public void setUp() {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Logs the seed customer in with the MPIN through the app's LoginPresenter, which stores the
     * session, the profile and the emergency contacts as after a login.
     */
    private void logIn() {
        // Setting app.current to the host makes later harness calls such as idle and click work on
        // this screen.
        host = Robolectric.buildActivity(Host.class).setup().get();
        app.current = host;
        // The callback is empty because only the presenter's stored side effects matter.
        // idle(3000) lets the login calls finish before AppConfig is read.
        new LoginPresenter(host).login(MPIN, SessionUtils.getAppVersionName(host), "C1001", "CUSTOMER",
                new VerifyContactNumPojo("9876543210", "asha.verma@example.com"), true, "login", "", "", "", null,
                (response, headers, status) -> { });
        app.idle(3000);
        GuestLandingTest.grantLocation();
    }

    /**
     * Used for the presenter login, and typed digit by digit into the four boxes in the tracking
     * test.
     */
    private static final String MPIN = "1234";

    /**
     * Shows help for the first car the way DashboardMainActivity does for a HelpAlert, after the
     * dashboard set the car's device type.
     */
    private HelpDialogFragment showHelp() {
        // Cleared so the first intent read after showing is one the dialog itself started, such as
        // coach marks.
        shadowOf(host).clearNextStartedActivities();
        // Always the first car of the logged-in profile; its vinNumber is the one the dealer
        // intent must carry.
        VehicleInfo car = AppConfig.instance.profile.vehicleDetails.get(0);
        AppConfig.instance.apiKey = car.deviceType;
        HelpDialogFragment help = new HelpDialogFragment();
        Bundle args = new Bundle();
        args.putString("vinNumber", car.vinNumber);
        args.putInt("vehiclePosition", 0);
        args.putString("primaryCustomerId", car.primaryCustomerId);
        args.putString("productOwnId", car.productOwnId);
        args.putString("deviceType", car.deviceType);
        args.putString("svtStatus", car.svtStatus);
        // Boolean.TRUE.equals turns a null remoteAccess into false instead of failing on unboxing.
        args.putBoolean("remoteAccess", Boolean.TRUE.equals(car.remoteAccess));
        args.putBoolean("isInsideVT", true);
        help.setArguments(args);
        help.show(host.getSupportFragmentManager().beginTransaction(), "HelpDialogFragment");
        app.idle(2000);
        return help;
    }

    private HelpDialogFragment openHelpLoggedIn() {
        logIn();
        return showHelp();
    }

    @Test
    public void sosTextGoesToEmergencyContactsWithMapsLinkAndHelplineDials() {
        HelpDialogFragment help = openHelpLoggedIn();
        shadowOf(host).clearNextStartedActivities();

        GuestLandingTest.swipe(app, help.getView().findViewById(R.id.slide_to_send_alert_view));
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The recipients are the two emergency contacts stored at login, joined by a semicolon and
        // space in the smsto: data.
        assertEquals("smsto:9811100001; 9811100002", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("http://maps.google.com/maps?q=28.5355,77.275"));

        help.getView().findViewById(R.id.call_btn_honda_121).performClick();
        assertEquals("tel:18001034444", shadowOf(host).getNextStartedActivity().getDataString());
        help.getView().findViewById(R.id.call_btn_rsa).performClick();
        assertEquals("tel:18001031234", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpShowsCoachMarksOnceThenRequestsCallBackAndFindsDealer() {
        AppHarness.placePhoneAt(28.6200, 77.3700); // in Noida
        HelpDialogFragment help = openHelpLoggedIn();
        // The first opening starts DalmeDexActivity with Screen set to help. The reopening at the
        // end must start nothing, so the coach marks appear only once.
        Intent coach = shadowOf(host).getNextStartedActivity();
        assertEquals(DalmeDexActivity.class.getName(), coach.getComponent().getClassName());
        assertEquals("help", coach.getStringExtra("Screen"));

        help.getView().findViewById(R.id.imageViewHelpRequestCallBack).performClick();
        Intent callBack = shadowOf(host).getNextStartedActivity();
        assertEquals(RequestCallBackActivity.class.getName(), callBack.getComponent().getClassName());
        // open makes the started screen current, so current is set back to the host to keep
        // working with the dialog.
        app.open(callBack);
        app.current = host;

        help.getView().findViewById(R.id.btn_dealers).performClick();
        Intent dealer = shadowOf(host).getNextStartedActivity();
        assertEquals(DorraVanActivity.class.getName(), dealer.getComponent().getClassName());
        assertEquals("MAKGM6H50P4000001", dealer.getStringExtra("vinNumber"));
        app.idle(500);

        // the dealer screen: a dealer searched by name and picked
        android.app.Activity dealerScreen = app.open(dealer);
        app.idle(1500);
        app.click(R.id.img_search_dummy);
        // The search screen is opened from its intent and a dealer row picked. Its result intent
        // is then delivered to the dealer screen explicitly with receiveResult, and the dealer
        // screen made current again.
        Intent search = app.nextStarted();
        app.open(search);
        app.type(R.id.edt_search_dealer, "Gurgaon");
        app.idle(1500);
        app.texts();
        ((RecyclerView) app.current.findViewById(R.id.rcw_service_center)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(dealerScreen).receiveResult(search, android.app.Activity.RESULT_OK, shadowOf(app.current).getResultIntent());
        app.current = dealerScreen;
        app.idle(300);
        // The picked dealer's name and code must now show; app.screen() supplies the failure
        // message.
        assertTrue(app.screen(), app.texts().containsAll(List.of("Gurgaon Auto Hub", "DD031")));
        // near me: the dealers around the phone (in Noida); near my car: those around the car (Lodhi Road), one picked
        app.click(R.id.radio_near_me);
        app.idle(2000);
        assertTrue(app.screen(), app.texts().contains("Car World Service Centre"));
        app.click(R.id.radio_near_car);
        app.idle(2000);
        List<String> requests = BackendServer.requests();
        // Near my car must fetch the car's last location and then query nearby places: the last
        // two logged requests, in that order.
        assertEquals(List.of("GET /bos/tpi/gtc/getLastVehicleLocationData", "GET /api/places/nearby/json"), requests.subList(requests.size() - 2, requests.size()));
        RecyclerView nearCar = app.current.findViewById(R.id.rcw_service_center);
        assertTrue(app.screen(), app.texts().contains("Car World Service Centre"));
        nearCar.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, ((app.booking.servicecentre.SuggestedLocationAdapter) nearCar.getAdapter()).getSelectedPosition());
        app.current = host;

        help.dismiss();
        showHelp();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void stolenVehicleTrackingTurnsOnAfterMpinAndOff() {
        HelpDialogFragment help = openHelpLoggedIn();
        SwitchCompat tracking = help.getView().findViewById(R.id.track_stolen_vehicle_switch);
        shadowOf(host).clearNextStartedActivities();

        // Turning tracking on first starts the MPIN screen for a result, and nothing may reach svt
        // before it returns.
        tracking.performClick();
        Intent mpin = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DashboardStartSessionMPinActivity.class.getName(), mpin.getComponent().getClassName());
        assertTrue(BackendServer.list("svt").isEmpty());
        app.open(mpin);
        int[] boxes = {R.id.edOtp1, R.id.edOtp2, R.id.edOtp3, R.id.edOtp4};
        // Entering 1 to 4 matches MPIN, and the screen must finish by itself once the fourth box
        // is filled.
        for (int i = 0; i < 4; i++) {
            ((EditText) app.current.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        }
        assertTrue(app.current.isFinishing());
        // The host is given RESULT_OK explicitly. The dialog then sends command on, requests
        // trackingStatus, and shows the switch checked with the tracking label.
        shadowOf(host).receiveResult(mpin, android.app.Activity.RESULT_OK, new Intent());
        app.idle(2000);
        List<JsonObject> svt = BackendServer.list("svt");
        assertEquals("on", svt.get(0).get("command").getAsString());
        assertTrue(BackendServer.requests().contains("GET /bos/tpi/gtc/trackingStatus"));
        assertTrue(tracking.isChecked());
        assertEquals(host.getString(R.string.help_txt_tracking_your_car_now), help.getTextTrackStolenVehicle().getText().toString());

        // the dialog closed on the final status; opened again it shows tracking on, and is switched off
        help = showHelp();
        tracking = help.getView().findViewById(R.id.track_stolen_vehicle_switch);
        assertTrue(tracking.isChecked());
        tracking.performClick();
        app.idle(2000);
        // Switching off stores the second svt command, off, and the switch and label return to the
        // untracked state.
        assertEquals("off", BackendServer.list("svt").get(1).get("command").getAsString());
        assertFalse(tracking.isChecked());
        assertEquals(host.getString(R.string.help_txt_track_stolen_vehicle), help.getTextTrackStolenVehicle().getText().toString());
    }

    @Test
    public void stolenVehicleTrackingStaysOffWhenTheMpinIsLeft() {
        HelpDialogFragment help = openHelpLoggedIn();
        shadowOf(host).clearNextStartedActivities();
        help.getView().findViewById(R.id.track_stolen_vehicle_switch).performClick();
        Intent mpin = shadowOf(host).getNextStartedActivityForResult().intent;
        // Leaving the MPIN screen gives RESULT_CANCELED, after which no svt command may be stored.
        shadowOf(host).receiveResult(mpin, android.app.Activity.RESULT_CANCELED, new Intent());
        app.idle(2000);
        assertTrue(BackendServer.list("svt").isEmpty());
    }

    /** The dealer search screen, with the extras it requires (nothing in the app starts it yet). */
    @Test
    public void dealerSearchSendsThreeOrMoreLettersAndDialsTheChosenDealer() {
        logIn();
        Intent intent = new Intent(host, DorraVanSearchServiceCenterActivity.class)
                .putExtra("primaryCustomerId", "C1001").putExtra("screenType", "help");
        app.open(intent);
        EditText field = app.current.findViewById(R.id.edt_search_dealer);
        // Two letters must not query dealerInfoWithMerchant and three must; each idle gives the
        // screen time to react to the typed text.
        field.setText("Ca");
        app.idle(1000);
        assertFalse(BackendServer.requests().stream().anyMatch(r -> r.startsWith("GET /bos/dealer/dealerInfoWithMerchant")));
        field.setText("Cap");
        app.idle(1500);
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r.startsWith("GET /bos/dealer/dealerInfoWithMerchant")));

        // Reopened with the dealer_name, dealer_address and dealer_phone extras, the screen shows
        // the chosen dealer, and its call icon dials dealer_phone.
        app.open(intent.putExtra("dealer_name", "Capital Motors").putExtra("dealer_address", "Okhla Phase 1")
                .putExtra("dealer_phone", "01141234567"));
        assertTrue(app.texts().contains("Capital Motors"));
        app.click(R.id.img_call_service_selected);
        assertEquals("tel:01141234567", shadowOf(app.current).getNextStartedActivity().getDataString());
    }
}
