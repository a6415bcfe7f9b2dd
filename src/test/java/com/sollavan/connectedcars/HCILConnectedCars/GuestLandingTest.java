/*
 * Exercises the guest path with Robolectric, using a fresh AppHarness per test. Most tests begin
 * with startAsSavedGuest, which gets a real guest session from the backend and writes it into
 * preferences and the last-login table. It then launches the app so the splash routes to
 * PelraVikActivity. Tests click views and read the next started intent through shadowOf, and
 * classOf maps each intent's component back to a class. grantLocation, openGuestHelp and swipe
 * prepare and drive the help dialog, and HelpTest reuses them. BackendServer's request log
 * confirms which calls the app made.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.local.CustomerLastLogin;
import app.data.local.CustomerLastLoginRepository;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.app_version_info.AppVersionInfoActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.dorravan.DorraVanActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guest landing (PelraVikActivity) reached from the app's start, and help as a guest. */
@RunWith(RobolectricTestRunner.class)
public class GuestLandingTest {
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * A guest saved on this phone: past the welcome screen, the guest's last-login row and the
     * session of the guest login (POST bos/authentication/guestUser), stored as the app stores a login.
     * Then the app starts and the splash routes to the guest landing.
     */
    static PelraVikActivity startAsSavedGuest(AppHarness app) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        String base = context.getString(R.string.base_url);
        // Calls the guest-login endpoint at the configured base_url directly. The body carries
        // data.customerId, and the AccessToken and Refreshtoken headers carry the tokens stored
        // below.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(base + "bos/authentication/guestUser")
                .post(RequestBody.create("{\"primaryMobileNo\":\"9000000001\"}", MediaType.get("application/json"))).build()).execute();
        String guestId = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject()
                .getAsJsonObject("data").get("customerId").getAsString();
        // Seeds the preferences file the app reads at start: the welcome flag, the login state,
        // and the encrypted id and tokens. commit() writes synchronously, so every value is in
        // place before launch.
        SharedPreferences prefs = context.getSharedPreferences("cca_app", 0);
        prefs.edit().putBoolean("is_welcome_screen", true).commit();
        SessionUtils.saveLoginState(prefs, true);
        SessionUtils.saveCustomerId(prefs, SecureStorage.encrypt(context, guestId));
        SessionUtils.saveAccessKeystore(prefs, SecureStorage.encrypt(context, response.header("AccessToken")));
        SessionUtils.saveRefreshToken(prefs, SecureStorage.encrypt(context, response.header("Refreshtoken")));
        CustomerLastLogin row = new CustomerLastLogin(guestId, "", "9000000001", "", "GUEST", "Guest", "");
        // Runs the insert task's doInBackground on its own thread and joins it, so the row is
        // written off the test thread yet is present before the app is launched.
        Thread writer = new Thread(() -> new CustomerLastLoginRepository.InsertLoginTask(new CustomerLastLoginRepository(context).dao).doInBackground(row));
        writer.start();
        writer.join();

        assertEquals(SplashActivity.class, app.launch().getClass());
        // awaitNext(8000) must report the next screen, which must be the guest landing. idle(1500)
        // then lets the landing finish loading before its views are read.
        assertTrue(app.awaitNext(8000));
        assertEquals(PelraVikActivity.class, app.current.getClass());
        app.idle(1500);
        return (PelraVikActivity) app.current;
    }

    /**
     * Takes the next activity the current screen started and returns its class. It returns null if
     * none started, Intent.class when the intent has no component (such as a dial intent), and
     * otherwise the component's class. Each call consumes one started intent, so calls must line
     * up with clicks.
     */
    private Class<?> nextScreen() {
        Intent next = shadowOf(app.current).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? Intent.class : classOf(next);
    }

    /**
     * An unloadable component name becomes IllegalStateException, so the test fails at the lookup.
     * An intent without a component throws before that.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The menu is measured and laid out at 800 by 2000 so its view holders are bound.
     * findViewHolderForAdapterPosition returns null for a row outside that layout, so the position
     * must fit. The click goes to the row's layout_item_menu, and idle lets the resulting
     * navigation run.
     */
    private void clickDrawerRow(int position) {
        RecyclerView menu = app.current.findViewById(R.id.recyclerViewMenu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 800, 2000);
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_item_menu).performClick();
        app.idle(300);
    }

    @Test
    public void guestLandsWithBuzzAndOpensShowAllAddCarAndExplore() throws Exception {
        PelraVikActivity landing = startAsSavedGuest(app);
        RecyclerView buzz = landing.findViewById(R.id.recycler_view_buzz);
        assertTrue(buzz.getAdapter().getItemCount() > 0);
        assertNotNull(((androidx.viewpager.widget.ViewPager) landing.findViewById(R.id.banner_view_pager)).getAdapter());

        // Show all passes the current buzz items as a parcelable list, so its size must equal the
        // landing adapter's count.
        app.click(R.id.textViewHondaBuzzShowAll);
        Intent showAll = shadowOf(landing).getNextStartedActivity();
        assertEquals(BuzzListActivity.class, classOf(showAll));
        assertEquals(buzz.getAdapter().getItemCount(), showAll.getParcelableArrayListExtra("buzzDetailsList").size());

        app.click(R.id.layoutPlusCar);
        assertEquals(GuestRegisterActivity.class, nextScreen());
        app.click(R.id.layoutExplore);
        assertEquals(ExploreListActivity.class, nextScreen());
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        startAsSavedGuest(app);
        // Stores 1 under SHOW_LOCATION_DISCLOSURE_DIALOG before the drawer is used, and the nearby
        // row is then expected to start NearByActivity without a disclosure step.
        SessionUtils.mainPrefs.edit().putInt("SHOW_LOCATION_DISCLOSURE_DIALOG", 1).commit();
        // Drawer rows 0 to 4, in order, open these screens; row 5 is logout, used by the tests
        // below.
        Class<?>[] screens = {NearByActivity.class, OfferListActivity.class, ExploreListActivity.class, FaqActivity.class, AppVersionInfoActivity.class};
        for (int row = 0; row < screens.length; row++) {
            clickDrawerRow(row);
            assertEquals(screens[row], nextScreen());
        }
        app.click(R.id.txt_register_car);
        assertEquals(GuestRegisterActivity.class, nextScreen());
    }

    @Test
    public void guestLogsOutFromTheDrawer() throws Exception {
        PelraVikActivity landing = startAsSavedGuest(app);
        // The logout row asks for confirmation first. Pressing txtDone must call logout, set
        // GUEST_USER_LOGOUT_STATUS, start the splash from the application context and finish the
        // landing.
        clickDrawerRow(5);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtDone).performClick();
        app.idle(1500);
        assertTrue(backend.BackendServer.requests().contains("POST /bos/authentication/logout"));
        assertTrue(landing.sharedPreferences.getBoolean("GUEST_USER_LOGOUT_STATUS", false));
        assertEquals(SplashActivity.class, classOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void loggedOutGuestLogsInAgainAfterTheRestart() {
        // Builds the guest session through the UI instead of startAsSavedGuest: welcome, continue
        // as guest, mobile number and OTP.
        app.welcome();
        app.click(R.id.layout_continue_guest);
        app.follow();
        app.signIn("9000000001");
        app.enterOtp("9000000001");
        assertEquals(PelraVikActivity.class, app.current.getClass());
        app.idle(1500);
        clickDrawerRow(5);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtDone).performClick();
        // The activity started by logout is handed to restart, and the app must come back on
        // LoginAsDiferUserActivity offering the saved number.
        assertTrue(app.restart(app.awaitStarted(3000)));
        assertEquals(LoginAsDiferUserActivity.class, app.current.getClass());
        app.idle(500);
        assertTrue(app.texts().contains("Continue as 9000000001"));
        app.click(R.id.textUserName);
        assertTrue(app.awaitNext(3000));
        assertEquals(PelraVikActivity.class, app.current.getClass());
        // Exactly two guestUser calls are logged: the first login and the continue-as-saved-user
        // step.
        assertEquals(2, java.util.Collections.frequency(backend.BackendServer.requests(), "POST /bos/authentication/guestUser"));
    }

    /** Location allowed, GPS on, and the phone knows where it is. */
    static void grantLocation() {
        // These coordinates come back in the maps query of the SOS body that both test classes
        // assert.
        AppHarness.placePhoneAt(28.5355, 77.275);
        // and an SMS app
        android.content.pm.ResolveInfo sms = new android.content.pm.ResolveInfo();
        sms.activityInfo = new android.content.pm.ActivityInfo();
        sms.activityInfo.packageName = "com.example.sms";
        sms.activityInfo.name = "com.example.sms.Compose";
        // Registers a handler for exactly this SENDTO action with an smsto: URI, so the intent the
        // SOS swipe starts resolves to an app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:")), sms);
    }

    /** Help opens after the location disclosure. */
    static DialogFragment openGuestHelp(AppHarness app) {
        grantLocation();

        // Help shows the location disclosure first. Only after buttonDisclosureOkay and idling is
        // a HelpDialogFragment tagged; otherwise findFragmentByTag returns null.
        app.click(R.id.layoutHelp);
        FragmentActivity activity = (FragmentActivity) app.current;
        DialogFragment disclosure = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("locationDisclosureDialog");
        disclosure.getView().findViewById(R.id.buttonDisclosureOkay).performClick();
        app.idle(1500);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HelpDialogFragment");
    }

    /** Slides the SOS button from its start to its end, as a finger does. */
    static void swipe(AppHarness app, View button) {
        // The gesture needs the laid-out width. It goes down at x=1, moves to width-1 and lifts
        // there, at half height with event times 0, 10 and 20. For a 600-pixel button the finger
        // travels from 1 to 599.
        assertTrue("the slide button is laid out", button.getWidth() > 0);
        float y = button.getHeight() / 2f, end = button.getWidth() - 1;
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, end, y, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, end, y, 0));
        app.idle(1500);
    }

    @Test
    public void guestHelpDialsHelplineAndRoadsideAndSendsSos() throws Exception {
        PelraVikActivity landing = startAsSavedGuest(app);
        DialogFragment help = openGuestHelp(app);
        View view = help.getView();

        // Each call button starts a dial intent whose tel: data is checked. Each
        // getNextStartedActivity takes the intent just started.
        view.findViewById(R.id.call_btn_honda_121).performClick();
        assertEquals("tel:18001034444", shadowOf(landing).getNextStartedActivity().getDataString());
        view.findViewById(R.id.call_btn_rsa).performClick();
        assertEquals("tel:18001031234", shadowOf(landing).getNextStartedActivity().getDataString());

        swipe(app, view.findViewById(R.id.slide_to_send_alert_view));
        Intent sms = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("http://maps.google.com/maps?q=28.5355,77.275"));

        view.findViewById(R.id.btn_dealers).performClick();
        Intent dealer = shadowOf(landing).getNextStartedActivity();
        assertEquals(DorraVanActivity.class, classOf(dealer));
        // Opened as a guest, the dealer screen has no last service and shows that toast rather
        // than an error.
        assertEquals("guest_landing_page", dealer.getStringExtra("type_screen"));
        app.open(dealer);
        app.idle(1500);
        assertEquals("No last service found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // a guest has none, and no error
    }
}
