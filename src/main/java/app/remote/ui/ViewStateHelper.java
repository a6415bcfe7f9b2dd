package app.remote.ui;

/**
 * View states moved between by the remote-control transitions.
 */
public final class ViewStateHelper {

    // One view state taking part in a transition; the transitions read nothing from it.
    public static class ViewStateItem {
    }
}
