/*
 * Failure listener for Play services tasks, shared through INSTANCE, that discards the exception,
 * so a failed task leads to no further action here.
 */
package app.splash;

import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
    public static final SplashFailureListener INSTANCE = new SplashFailureListener();

    @Override
    public final void onFailure(Exception it) {
        // Failures are ignored.
    }
}
