/*
 * Logs a Firebase Analytics screen_view event carrying the screen name and class; the screen ID is
 * not included in the event.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

  public static void logScreenView(Activity activity, String screenName, String screenID, String screenClass) {
      screenID.equals("");
      Bundle bundle = new Bundle();
      bundle.putString("screen_name", screenName);
      bundle.putString("screen_class", screenClass);
      FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
  }

}
