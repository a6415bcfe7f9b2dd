/*
 * Runs one auto-suggest lookup for the text typed into the activity's search box. It hides the
 * suggestion list and drops its adapter for short input. For input longer than two characters, it
 * builds a query request and enqueues it with a callback bound to the activity.
 */
package app.alerts.geofence;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.AutoSuggestActivity;
import com.weldazo.services.api.autosuggest.GalviVioAutoSuggest;

public final class AutoSuggestRunnable implements Runnable {
    public final AutoSuggestActivity activity;
    public final CharSequence query;

    public AutoSuggestRunnable(AutoSuggestActivity autoSuggestActivity, CharSequence charSequence) {
        this.activity = autoSuggestActivity;
        this.query = charSequence;
    }

    @Override
    public final void run() {
        AutoSuggestActivity activity = this.activity;
        CharSequence query = this.query;
        // The list is hidden before any branch, so both short input and a pending request leave it
        // out of view.
        activity.recyclerView.setVisibility(View.GONE);
        if (query.length() < 3) {
            activity.recyclerView.setAdapter(null);
        }
        if (query.toString().trim().length() < 2) {
            activity.recyclerView.setAdapter(null);
        } else if (query.length() > 2) {
            // The trimmed and raw lengths are tested separately. For example, "ab " trims to
            // length 2 and so passes the first test, and its raw length of 3 is above 2, so the
            // request is sent with the untrimmed text.
            final String filter = query.toString();
            GalviVioAutoSuggest.Builder builder = GalviVioAutoSuggest.builder();
            builder.query = filter;
            GalviVioAutoSuggest mmiAutoSuggest = builder.build();
            mmiAutoSuggest.enqueueCall(new AutoSuggestCallback(activity));
        }
    }
}
