/*
 * Observes the delete reply. Whatever the reply holds, the adapter is refreshed and the list or
 * placeholder is shown; then the server message is shown in a toast if present.
 */
package app.zalverel.listeners;

import androidx.lifecycle.Observer;

import app.gallery.ZalveRelAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

/**
 * After a diary is deleted, redraws the list (the entry was already taken out of it) and shows
 * the server's message.
 */
public final class ZalveRelDeleteObserver implements Observer<BaseResponse<?>> {
    public final ZalveRelActivity activity;

    public ZalveRelDeleteObserver(ZalveRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BaseResponse<?> response) {
        ZalveRelAdapter adapter = activity.getZalveRelContractPresenter();
        // The adapter is null until ZalveRelListObserver has set it; in that case only the message
        // is handled.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Deleting the last diary leaves a count of 0, so the placeholder replaces the list.
            ZalveRelListObserver.showList(activity, adapter.getItemCount() > 0);
        }
        if (response != null && response.getStatus() != null && response.getStatus().getMessage() != null) {
            activity.showToast(response.getStatus().getMessage());
        }
    }
}
