/*
 * Action-mode callback that vetoes the selection toolbar: onCreateActionMode answers false, which
 * makes Android abort the mode, so no copy, cut or paste items are offered. The other callbacks
 * report no change and handle no items.
 */
package app.profile.photo;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

/**
 * Text-selection menu of the profile's first-name field: no menu is shown, so its text can't be copied
 * or replaced by pasting.
 */
public final class FirstNameSelectionCallback implements ActionMode.Callback {
    public final UserProfileActivity activity;

    public FirstNameSelectionCallback(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false is what cancels the mode before it starts.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
