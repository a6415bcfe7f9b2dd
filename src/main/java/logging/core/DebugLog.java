/*
 * Single static entry that sends a message to Timber at debug level.
 */
package logging.core;

/**
 * Debug logging through Timber.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        timber.log.Timber.d(message);
    }
}
