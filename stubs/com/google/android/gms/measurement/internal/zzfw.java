// Stand-in for Google Analytics for Firebase's internal measurement object (zzfw). The app names
// it only in three logging helpers (app/util2/AppUtils logInfo/logDebug/logError: zzat().zzb(),
// .zze(), .zzk() then .zza(message)); this logger writes to android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfw {

    public Logger zzat() {
        return new Logger();
    }

    public static class Logger {
        public Channel zzb() {
            return new Channel(Log.INFO);
        }

        public Channel zze() {
            return new Channel(Log.DEBUG);
        }

        public Channel zzk() {
            return new Channel(Log.ERROR);
        }
    }

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
