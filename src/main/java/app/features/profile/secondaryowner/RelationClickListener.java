/*
 * A click handler shared through INSTANCE; its onClick changes nothing in the view or the app.
 */
package app.features.profile.secondaryowner;

import android.view.View;

public final class RelationClickListener implements View.OnClickListener {
    public static final RelationClickListener INSTANCE = new RelationClickListener();

    @Override
    public final void onClick(View it) {
        // Clicks are ignored.
    }
}
