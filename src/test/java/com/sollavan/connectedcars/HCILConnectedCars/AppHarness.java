package com.sollavan.connectedcars.HCILConnectedCars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the host gives the app under Robolectric: the backend stand-in on the port of the app's
 * base URL setting, sounds that play for a second; and the user's view of the screens: the
 * activity shown, its visible texts, clicks.
 */
public final class AppHarness {
    public BackendServer backend;

    public Activity current;

    public AppHarness() {
        mainThreadCallbacks();
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(Uri.parse(context.getString(R.string.base_url)).getPort());
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Retrofit hands its answers to the main thread only on Dalvik (it reads java.vm.name once); on
     * this JVM it would call the app's callbacks on OkHttp's threads, where the app's toasts and
     * views fail. Its platform is chosen here as on a device, before the app first uses Retrofit.
     */
    private static void mainThreadCallbacks() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHarness.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public void stop() {
        backend.stop();
    }

    /** Starts the launcher activity of the manifest, as the device's home screen does. */
    public Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(intent);
    }

    public Activity open(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        current = controller.setup().get();
        return current;
    }

    /** Lets time pass on the main thread (and the backend answer) for the given milliseconds. */
    public void idle(long millis) {
        for (long waited = 0; waited < millis; waited += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Follows the activity the current one started, if any; returns whether there was one. */
    public boolean follow() {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return false;
        }
        open(next);
        return true;
    }

    /** Waits up to the given time for the app to move on to another screen, and follows it. */
    public boolean awaitNext(long millis) {
        for (long waited = 0; waited < millis; waited += 200) {
            idle(200);
            if (follow()) {
                return true;
            }
        }
        return false;
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public String screen() {
        return current.getClass().getSimpleName() + " " + texts();
    }

    /** Clicks the view with this id on the current screen. */
    public void click(int id) {
        View view = current.findViewById(id);
        view.performClick();
        idle(300);
    }
}
