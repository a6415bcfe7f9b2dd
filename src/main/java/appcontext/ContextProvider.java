/*
 * get reflectively calls ActivityThread.currentApplication, so it needs no stored context; any
 * reflection failure becomes an IllegalStateException carrying the cause.
 */
package appcontext;

import android.content.Context;

/**
 * The application context, for code that has no view or activity at hand (toasts from
 * callbacks).
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }
}
