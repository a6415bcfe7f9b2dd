/*
 * Holds the app's end of the asset delivery service connection and builds the request bundles sent
 * to it. The package name is read from the context once, at construction, and the connection's
 * service stays null until something sets it.
 */
package oblanex.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import oblanex.core.AssetModuleService;

import java.util.Locale;

/**
 * The app's side of the asset delivery service connection: the service once bound, the package
 * it speaks for and the request bundles it sends.
 */
public final class VasCallback {
    public static final Logger logger = new Logger("AssetPackServiceImpl");

    public final Context context;
    public final SessionRegistry sessionRegistry;
    public final String packageName;
    public final Connection connection = new Connection();

    public VasCallback(Context context, SessionRegistry sessionRegistry) {
        this.context = context;
        this.sessionRegistry = sessionRegistry;
        this.packageName = context.getPackageName();
    }

    /**
     * For example, chunkRequest(3, "p", "m", 7) gives a new bundle with session_id 3, pack_name
     * "p", module_name "m" and chunk_number 7.
     */
    public static Bundle chunkRequest(int sessionId, String packName, String moduleName, int chunkId) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("pack_name", packName);
        bundle.putString("module_name", moduleName);
        bundle.putInt("chunk_number", chunkId);
        return bundle;
    }

    /**
     * A new empty bundle each call, so adding to it affects no other request.
     */
    public static Bundle defaultOptions() {
        return new Bundle();
    }

    // The bound service; null until the connection is made.
    public static final class Connection {
        public AssetModuleService service;
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(int priority, String format, Object... args) {
            // Formats with Locale.US so numbers are written the same way whatever the device's
            // locale.
            Log.println(priority, tag, String.format(Locale.US, format, args));
        }

        public void error(Throwable throwable, String message) {
            Log.e(tag, message, throwable);
        }
    }
}
