package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.devicetoken.LoginPresenter;
import backend.BackendServer;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import app.network.di.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    private static final String DTCU_VIN = "MAKGM6H50P4000001";
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
        login();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The MPIN login of the seed customer through the app's LoginPresenter, as the MPIN screen makes it. */
    private void login() {
        AppConfig.instance.profile = null;
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new LoginPresenter(host).login("1234", "1.0", "C1001", "CUSTOMER",
                new VerifyContactNumPojo("9876543210", "asha.verma@example.com"), false, "login", "", "", "", null,
                (data, headers, status) -> { });
        for (int i = 0; i < 50 && AppConfig.instance.profile == null; i++) {
            app.idle(100);
        }
        assertNotNull(AppConfig.instance.profile);
    }

    /** The dashboard's alerts icon: AlertsClickListener's intent. */
    private AlertNotificationActivity openNotifications() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertNotificationActivity.class);
        intent.putExtra("login_data", AppConfig.instance.profile);
        AlertNotificationActivity activity = (AlertNotificationActivity) app.open(intent);
        app.idle(1500);
        return activity;
    }

    @Test
    public void notificationsListAlertsAndReminders() {
        AlertNotificationActivity screen = openNotifications();
        assertTrue(app.texts().toString(), app.texts().contains("Your City crossed 90 km/h."));
        RecyclerView alerts = screen.findViewById(R.id.recycler_alerts);
        assertEquals(10, alerts.getAdapter().getItemCount());
        alerts.scrollBy(0, 10000);
        app.idle(1500);
        assertEquals(12, alerts.getAdapter().getItemCount());
        ((ViewPager) screen.findViewById(R.id.alert_notification_view_pager)).setCurrentItem(1);
        app.idle(1000);
        assertTrue(app.texts().toString(), app.texts().contains("Your City is due for service on 20-09-2025."));
    }

    @Test
    public void vehicleSpinnerShowsTheOtherCarsAlerts() {
        AlertNotificationActivity screen = openNotifications();
        ((Spinner) screen.findViewById(R.id.spinner_vehicle)).setSelection(1);
        app.idle(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Battery voltage is low on your Amaze."));
        assertFalse(app.texts().contains("Your City crossed 90 km/h."));
        assertTrue(BackendServer.requests().contains("POST /bos/alert/dongleAlertHistory"));
    }

    /** The notifications screen's gear: AlertSettingActivity with the profile as "login_data". */
    private AlertSettingActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertSettingActivity.class);
        intent.putExtra("login_data", AppConfig.instance.profile);
        AlertSettingActivity activity = (AlertSettingActivity) app.open(intent);
        app.idle(1500);
        return activity;
    }

    /** What the backend stand-in keeps as the alert settings of the seed's DTCU car. */
    private static JsonObject storedSettings() {
        for (JsonObject v : BackendServer.list("vehicles")) {
            if (v.get("vinNumber").getAsString().equals(DTCU_VIN)) {
                return v.getAsJsonObject("alertSettings");
            }
        }
        throw new AssertionError(DTCU_VIN);
    }

    private static boolean checked(AlertSettingActivity screen, int id) {
        return ((SwitchCompat) screen.findViewById(id)).isChecked();
    }

    /** A drag of the seek bar to progress, as the user's finger ends it. */
    private void drag(AlertSettingActivity screen, int id, int progress) {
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
        assertTrue(checked(screen, R.id.switch_engine_on_off));
        assertFalse(checked(screen, R.id.switch_engine_idle));
        assertTrue(checked(screen, R.id.switch_fuel_reminder));
        assertFalse(checked(screen, R.id.new_switch_safe_time_alert));

        app.click(R.id.switch_engine_idle);
        app.click(R.id.switch_fuel_reminder);
        app.click(R.id.new_switch_safe_time_alert);
        app.idle(1500);

        JsonObject stored = storedSettings();
        assertEquals("active", stored.getAsJsonObject("safetimeAlerts").get("safeTimeActiveStatus").getAsString());
        assertEquals("inactive", stored.getAsJsonObject("fuelAlerts").get("fuelActiveStatus").getAsString());
        screen = openSettings();
        assertTrue(checked(screen, R.id.switch_engine_idle));
        assertFalse(checked(screen, R.id.switch_fuel_reminder));
        assertTrue(checked(screen, R.id.new_switch_safe_time_alert));
        assertEquals("11:00", ((TextView) screen.findViewById(R.id.txt_safe_start_time)).getText().toString());
    }

    /** The row of the geofence list that shows nickName. */
    private static View geofenceRow(AlertSettingActivity screen, String nickName) {
        RecyclerView list = screen.findViewById(R.id.recycler_geofence_alert);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (nickName.equals(((TextView) row.findViewById(R.id.txt_nickname)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(nickName + " not in the list");
    }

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

        SeekBar radius = map.findViewById(R.id.seekbar_geofence);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(radius).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(radius);
        radius.setProgress(5);
        listener.onStopTrackingTouch(radius);
        app.click(R.id.txt_change_other);
        Dialog days = ShadowDialog.getLatestDialog();
        ((RecyclerView) days.findViewById(R.id.recycler_alert_weekdays)).getChildAt(0)
                .findViewById(R.id.txt_weekday).performClick();
        days.findViewById(R.id.txt_done).performClick();
        ((EditText) map.findViewById(R.id.edt_geofenece_name)).setText("Office");
        app.click(R.id.checkbox_exclusion);
        app.click(R.id.txt_save);
        app.idle(1500);

        JsonObject office = storedFence("Office");
        assertEquals("exclusion", office.getAsJsonObject("geoFenceSetup").getAsJsonObject("type").get("mode").getAsString());
        assertEquals(0.5, office.getAsJsonObject("geoFenceSetup").getAsJsonObject("radius").get("value").getAsDouble(), 0.001);
        assertEquals(6, office.getAsJsonObject("schedule").getAsJsonObject("timeSetting").getAsJsonArray("activeDays").size());
        AlertSettingActivity screen = openSettings();
        SwitchCompat officeSwitch = geofenceRow(screen, "Office").findViewById(R.id.switch_geofence_created);
        assertTrue(officeSwitch.isChecked());
        officeSwitch.performClick();
        app.idle(1500);
        assertEquals("inactive", storedFence("Office").get("activationSetup").getAsString());
    }

    @Test
    public void dongleGeofenceIsDeleted() {
        AlertSettingActivity screen = openSettings();
        ((Spinner) screen.findViewById(R.id.spinner_vehicle)).setSelection(1);
        app.idle(1500);
        geofenceRow(screen, "College").findViewById(R.id.img_delete).performClick();
        app.idle(1500);
        for (JsonObject v : BackendServer.list("vehicles")) {
            if (v.get("vinNumber").getAsString().equals("MAKGH4H70N4000002")) {
                assertEquals(0, v.getAsJsonObject("alertSettings").getAsJsonArray("geoFences").size());
            }
        }
        assertTrue(screen.findViewById(R.id.txt_no_geofence).isShown());
    }

    @Test
    public void geofenceWithoutNameIsRefused() {
        openSettings();
        app.click(R.id.img_add_geofence_top);
        assertTrue(app.follow());
        app.idle(1000);
        app.click(R.id.checkbox_exclusion);
        app.click(R.id.txt_save);
        assertEquals(app.current.getString(R.string.enter_geofence_name), ShadowToast.getTextOfLatestToast());
        assertEquals(1, storedSettings().getAsJsonArray("geoFences").size());
    }

    @Test
    public void idleAlertNeedsTheEngineAlert() {
        AlertSettingActivity screen = openSettings();
        app.click(R.id.switch_engine_on_off);
        app.idle(1000);
        app.click(R.id.switch_engine_idle);
        assertFalse(checked(screen, R.id.switch_engine_idle));
        assertEquals(screen.getString(R.string.engine_alert_config_message), ShadowToast.getTextOfLatestToast());
    }
}
