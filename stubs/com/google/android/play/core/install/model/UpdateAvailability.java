// Stand-in for Play Core's UpdateAvailability constants (the app takes 2 as "update available").
package com.google.android.play.core.install.model;

/**
 * Lacks the library's UNKNOWN (0) and in-progress (3) constants.
 */
public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
