/*
 * Drives the app under Robolectric as a user would. The constructor resets the app's static state
 * and starts the backend. launch, open and restart build activities and keep the latest in
 * current, which every view helper reads. idle advances the main looper in 100 ms steps with short
 * real sleeps so the backend's threads can answer, and awaitStarted and awaitNext poll on top of
 * it. The sign-in helpers chain these steps, and stop shuts the backend down when a test ends.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dashboard.DashboardFlags;
import app.network.di.AppConfig;
import com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.CCDatabase;
import app.util.SessionUtils;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;
import b.a.a.a.a.s.otp.TermsJsBridge;
import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the host gives the app under Robolectric: the backend stand-in on the port of the app's
 * base URL setting, sounds that play for a second; and the user's view of the screens: the
 * activity shown, its visible texts, clicks.
 */
public final class AppHarness {
    /** The seeded customer (stubs/backend/seed.json). */
    public static final String MOBILE = "9876543210";
    public static final String MPIN = "1234";

    /**
     * Started by the constructor; stop() is what shuts it down.
     */
    public BackendServer backend;

    /**
     * Set by open and restart; texts, frame, type, click and nextStarted all read it, so one of
     * those two must have run first.
     */
    public Activity current;

    public AppHarness() {
        // Runs first, so Retrofit's platform is fixed before anything below can load it.
        mainThreadCallbacks();
        Context context = RuntimeEnvironment.getApplication();
        // as in a new process: the app's static handles on its preferences open this run's files, no images cached
        SessionUtils.mainPrefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SessionUtils.bookingPrefs = context.getSharedPreferences("MyPrefBooking", Context.MODE_PRIVATE);
        SessionUtils.termsPrefs = context.getSharedPreferences("app_term_condition", Context.MODE_PRIVATE);
        SessionUtils.mpinPrefs = context.getSharedPreferences("MPINMyPref", Context.MODE_PRIVATE);
        // Static flags and singletons survive between tests in one JVM, so each is reset here to
        // null or false.
        DashboardFlags.pinRequested = false;
        AppConfig.instance.profile = null;
        AppConfig.instance.deviceTypeForFirebase = null;
        AppConfig.instance.loggedIn = false;
        CCDatabase.INSTANCE = null;
        com.bumptech.glide.Glide.tearDown();
        com.paytm.pgsdk.TransactionManager.setPaid(false);
        // Runs before any activity is built, so the first AndroidViewModel request binds to this
        // test's Application.
        freshViewModelFactory();
        // The port comes from the app's base_url string, so the app's unchanged requests reach the
        // backend; Uri.getPort gives -1 when that URL names no port.
        backend = BackendServer.start(Uri.parse(context.getString(R.string.base_url)).getPort());
        // Every data source reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Retrofit hands its answers to the main thread only on Dalvik (it reads java.vm.name once); on
     * this JVM it would call the app's callbacks on OkHttp's threads, where the app's toasts and
     * views fail. Its platform is chosen here as on a device, before the app first uses Retrofit.
     */
    private static void mainThreadCallbacks() {
        // Saved so finally restores it, even when loading fails.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // initialize=true runs the class's static setup now, while the property reads Dalvik;
            // a load without initialising would run it later, after the restore.
            Class.forName("retrofit2.Platform", true, AppHarness.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * AndroidX keeps the factory of AndroidViewModels in a static field bound to the first
     * Application it saw; a device has one Application per process, each test here a new one.
     */
    private static void freshViewModelFactory() {
        try {
            // A missing field raises NoSuchFieldException, rethrown below as
            // IllegalStateException.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Location allowed, GPS on, and the phone standing at this place. */
    public static void placePhoneAt(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        // Both fine and coarse are granted, so a check for either passes.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = context.getSystemService(android.location.LocationManager.class);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // Static and on application-wide shadows, so it works without a harness and before launch.
        shadowOf(manager).simulateLocation(here);
    }

    public void stop() {
        backend.stop();
    }

    /** Starts the launcher activity of the manifest, as the device's home screen does. */
    public Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and open
        // then throws NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(intent);
    }

    public Activity open(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            // The class is loaded by the intent's component name; an intent with no component
            // throws NullPointerException, and an unknown class throws IllegalStateException.
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup() takes the activity through create, start, resume and visible, so it is on screen
        // when it becomes current.
        current = controller.setup().get();
        return current;
    }

    /** Lets time pass on the main thread (and the backend answer) for the given milliseconds. */
    public void idle(long millis) {
        // Runs whole 100 ms steps: idle(250) runs three, advancing the looper 300 ms, and zero or
        // less runs none.
        for (long waited = 0; waited < millis; waited += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                // real time for the stand-in's answers to arrive, also on a busy machine
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The activity the current one (or the app) started since last asked, or null. */
    public Intent nextStarted() {
        // The activity's queue is checked before the application's, which holds starts made with
        // the application context; each hit is removed from its queue.
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Implicit intents without a component are consumed but reported as null, since open can
        // only build by class name.
        return next == null || next.getComponent() == null ? null : next;
    }

    /** Follows the activity the current one started, if any; returns whether there was one. */
    public boolean follow() {
        Intent next = nextStarted();
        if (next == null) {
            return false;
        }
        open(next);
        return true;
    }

    /** Waits up to the given time for the app to start another screen; returns its intent, or null. */
    public Intent awaitStarted(long millis) {
        // Polls every 200 ms of idled time, so awaitStarted(7000) checks at most 35 times.
        for (long waited = 0; waited < millis; waited += 200) {
            idle(200);
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Waits up to the given time for the app to move on to another screen, and follows it. */
    public boolean awaitNext(long millis) {
        Intent next = awaitStarted(millis);
        if (next == null) {
            return false;
        }
        open(next);
        return true;
    }

    public List<String> texts() {
        // Lays out first, since lists add their item views during layout and those would otherwise
        // be missed.
        frame();
        return texts(current.getWindow().getDecorView());
    }

    /** The visible texts under a view (a dialog's window, say). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Lays out the current window where a layout is pending, as the device's next frame does. */
    public void frame() {
        View root = current.getWindow().getDecorView();
        // Skipped while the window has no width yet, since measuring exactly to 0 would collapse
        // every view.
        if (root.isLayoutRequested() && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews, so their labels and typed text are included;
        // empty ones are not.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first, parent before children, in child order.
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public String screen() {
        // Class name, a space and the text list, e.g. "SplashActivity []" on a screen with no
        // visible text.
        return current.getClass().getSimpleName() + " " + texts();
    }

    /** Types text into the field with this id on the current screen. */
    public void type(int id, String text) {
        ((TextView) current.findViewById(id)).setText(text);
        // Lets work the app posts in response to the new text run before the next step.
        idle(100);
    }

    /** Types one digit into each of the four boxes (PIN and OTP screens). */
    public void typeDigits(String digits, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            // digits needs at least ids.length characters or substring throws; extras are ignored,
            // so "12345" with four ids types 1, 2, 3 and 4.
            type(ids[i], digits.substring(i, i + 1));
        }
    }

    /** On the sign-in screen: enters the mobile number and asks for an OTP. */
    public boolean signIn(String mobile) {
        type(R.id.edt_sign_input, mobile);
        click(R.id.img_btn_sign);
        // True if a next screen started within 3 s and was opened.
        return awaitNext(3000);
    }

    /**
     * On the OTP screen: types the OTP the backend sent to this number (the fourth digit verifies)
     * and accepts the terms if the app asks for them.
     */
    public boolean enterOtp(String mobile) {
        typeDigits(BackendServer.lastOtp(mobile), R.id.edOtp1, R.id.edOtp2, R.id.edOtp3, R.id.edOtp4);
        return afterOtp();
    }

    /** Once the OTP is in: waits for its check, accepts the terms if the app asks for them, follows the next screen. */
    public boolean afterOtp() {
        // Ends early once the terms dialog shows or a start is queued; peek leaves that intent for
        // awaitNext. It runs at most 30 rounds of 100 ms idled time plus 40 ms real sleep.
        for (long waited = 0; waited < 3000 && termsDialog() == null && shadowOf(current).peekNextStartedActivity() == null; waited += 100) {
            idle(100);
            pause(40);
        }
        // Does nothing when no terms dialog appeared.
        acceptTerms();
        return awaitNext(3000);
    }

    /** The terms dialog shown, or null. */
    public Dialog termsDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing with the terms web view in
        // it; any other gives null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.webViewTermsAndCondition) != null ? dialog : null;
    }

    /**
     * Taps "accept" on the terms page, if shown: the page calls the app's script bridge "Android"
     * (no page loads here, so the bridge is called as the page's button would).
     */
    public void acceptTerms() {
        Dialog dialog = termsDialog();
        if (dialog != null) {
            // The cast fails with ClassCastException if the object registered as "Android" is of
            // another type.
            WebView page = dialog.findViewById(R.id.webViewTermsAndCondition);
            ((TermsJsBridge) shadowOf(page).getJavascriptInterface("Android")).handleTnCConfirmation();
            idle(300);
        }
    }

    /**
     * Starts the splash (the app's start, or the restart the app asked for) and follows the screen it
     * picks; the finished splash is then destroyed, as on a device (its observers go with it).
     */
    public boolean restart(Intent intent) {
        // Built directly, not from the manifest, so the given intent, such as a restart the app
        // requested, reaches the splash.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        current = splash.get();
        boolean next = awaitNext(8000);
        // Torn down only after the 8 s wait, whether or not a next screen came.
        splash.pause().stop().destroy();
        return next;
    }

    /** Starts the app and waits for the welcome screen (first run). */
    public Activity welcome() {
        launch();
        // Unchecked: if no screen starts within 6 s, current stays the launcher activity.
        awaitNext(6000);
        return current;
    }

    /** From the start: welcome, "Sign in", the mobile number, its OTP; ends on the screen after the OTP. */
    public Activity signInWithOtp(String mobile) {
        welcome();
        // The step results are ignored, so a failed step shows up as current being a different
        // screen than expected.
        click(R.id.img_btn_sign);
        follow();
        signIn(mobile);
        enterOtp(mobile);
        return current;
    }

    /** On the MPIN login screen: types the MPIN (the fourth digit logs in) and waits for the next screen. */
    public boolean enterMpin(String mpin) {
        typeDigits(mpin, R.id.edOtp1, R.id.edOtp2, R.id.edOtp3, R.id.edOtp4);
        return awaitNext(3000);
    }

    /**
     * Signs the seeded customer in as a user does from the app's start: splash, welcome, sign in
     * with the mobile number, the OTP, the MPIN, the congratulation screen. Returns the intent with
     * which the app starts the dashboard (not opened yet), the session saved.
     */
    public Intent signInToDashboard() {
        signInWithOtp(MOBILE);
        enterMpin(MPIN);
        // Waits up to 7 s for the screen after the MPIN to start the dashboard; the intent comes
        // back unopened, or null if none arrived.
        return awaitStarted(7000);
    }

    /** As signInToDashboard, and opens the dashboard: the app as after a login. */
    public Activity login() {
        // With no dashboard start, signInToDashboard returns null and open throws
        // NullPointerException.
        return open(signInToDashboard());
    }

    /**
     * Waits up to the given time (real time: the backend answers on its own threads) for a toast
     * with this text; returns the text of the latest toast.
     */
    public String awaitToast(String text, long millis) {
        // Only the latest toast is compared, so a match followed by another toast is missed; the
        // latest text is returned either way, for reporting.
        for (long waited = 0; waited < millis && !text.equals(ShadowToast.getTextOfLatestToast()); waited += 100) {
            idle(100);
            pause(40);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Real time for the backend's threads. */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Clicks the view with this id on the current screen. */
    public void click(int id) {
        View view = current.findViewById(id);
        // findViewById gives null for an id not on this screen, and performClick then throws
        // NullPointerException.
        view.performClick();
        // Gives the click's work 300 ms of idled time to run.
        idle(300);
    }
}
