/*
 * Implements the suggestion adapter's click-listener interface and holds a reference to an
 * auto-suggest callback.
 */
package app.alerts.geofence;

public final class PlaceSearchCallback implements SuggestionAdapter.OnSuggestionClickListener {
    public final AutoSuggestCallback delegate;

    public PlaceSearchCallback(AutoSuggestCallback autoSuggestCallback) {
        this.delegate = autoSuggestCallback;
    }
}
