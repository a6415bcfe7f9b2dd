package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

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
    private DashboardMainActivity dashboard;

    @Before
    public void setUp() {
        app = new AppHarness();
        dashboard = (DashboardMainActivity) app.login();
        app.idle(2000);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private DashboardFlags fragment() {
        return (DashboardFlags) dashboard.getSupportFragmentManager().findFragmentByTag("NewDashboardFragment");
    }

    /** Taps the MPIN overlay of the remote panel and types the MPIN on the screen it opens. */
    private Activity enterMpin(String mpin) {
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById(R.id.layout_mpin_overlay).performClick();
        app.idle(300);
        Intent request = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardStartSessionMPinActivity.class.getName(), request.getComponent().getClassName());
        Activity pinScreen = Robolectric.buildActivity(DashboardStartSessionMPinActivity.class, request).setup().get();
        int[] boxes = {R.id.edOtp1, R.id.edOtp2, R.id.edOtp3, R.id.edOtp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) pinScreen.findViewById(boxes[i])).setText(mpin.substring(i, i + 1));
        }
        app.idle(300);
        if (pinScreen.isFinishing()) {
            shadowOf(dashboard).receiveResult(request, shadowOf(pinScreen).getResultCode(), shadowOf(pinScreen).getResultIntent());
            app.idle(300);
        }
        return pinScreen;
    }

    private JsonObject lastCommand() {
        List<JsonObject> commands = BackendServer.remoteCommands();
        assertTrue("no remote command recorded", commands.size() > 0);
        return commands.get(commands.size() - 1);
    }

    /** Picks a value of the picker dialog now shown and taps its "Done". */
    private void pickInDialog(int value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker picker = (NumberPicker) content.getChildAt(0);
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, value);
        content.getChildAt(1).performClick();
        app.idle(2000);
    }

    @Test
    public void dashboardGreetsTheCustomerAndShowsTheDtcuCarLive() {
        assertTrue(dashboard.customerNameText.getText().toString().matches("Good (Morning|Afternoon|Evening), Asha"));
        DashboardFlags flags = fragment();
        assertTrue(flags.isVisible());
        assertEquals("MAKGM6H50P4000001", flags.vinNumber);
        assertEquals("HR26CD5678", flags.vehicleBottomText.getText().toString());
        // live state from Firestore vehicleEvent/{vin}: doors locked, one warning lamp on
        assertTrue(flags.lockImage.isSelected());
        assertEquals(1, flags.warningLampsList.getAdapter().getItemCount());
    }

    @Test
    public void unlockAfterMpinIsSentAndItsResultShows() {
        enterMpin("1234");
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_mpin_overlay).getVisibility());
        fragment().lockImage.performClick();
        app.idle(2000);
        JsonObject command = lastCommand();
        assertEquals("CarLockUnlock", command.get("commandType").getAsString());
        assertEquals("unlock", command.get("command").getAsString());
        assertEquals("MAKGM6H50P4000001", command.get("vinNumber").getAsString());
        assertTrue(!fragment().lockImage.isSelected());
        assertEquals("Car unlocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongMpinRefusesTheRemoteCommand() {
        Activity pinScreen = enterMpin("9999");
        assertEquals("Wrong MPIN", ShadowToast.getTextOfLatestToast());
        assertTrue(!pinScreen.isFinishing());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_mpin_overlay).getVisibility());
        assertEquals(0, BackendServer.remoteCommands().size());
    }

    @Test
    public void findTheCarWithBlinkAndBeep() {
        enterMpin("1234");
        fragment().findCarButton.performClick();
        app.idle(300);
        pickInDialog(2);
        JsonObject command = lastCommand();
        assertEquals("CarFinder", command.get("commandType").getAsString());
        assertEquals("horn-lights", command.get("command").getAsString());
        assertTrue(fragment().findCarButton.isSelected());
    }

    @Test
    public void startTheEngineNow() {
        enterMpin("1234");
        fragment().engineImage.performClick();
        app.idle(300);
        pickInDialog(0);
        JsonObject command = lastCommand();
        assertEquals("start", command.get("command").getAsString());
        assertEquals("ON", fragment().engineStatusText.getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(" Do you want to really exit the app?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle(300);
        assertTrue(dashboard.isFinishing());
    }
}
