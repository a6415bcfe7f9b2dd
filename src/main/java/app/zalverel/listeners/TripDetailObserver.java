/*
 * Fills EditZalveRelActivity from a trip-detail response. It replaces the merged trips list,
 * appends trip images and binds click listeners. It then takes the trip start and end times from
 * the first and last trips, binds trip details and sets the trip name. Unless the screen was
 * opened from the trip history list, it also adds image thumbnail URLs to allImagesList. A
 * progress indicator is shown while this runs and dismissed at the end.
 */
package app.zalverel.listeners;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.EditZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import java.util.ArrayList;

public final class TripDetailObserver implements Observer {
    public final  EditZalveRelActivity activity;

    public TripDetailObserver(EditZalveRelActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(Object value) {
        EditZalveRelActivity editZalveRelActivity = this.activity;
        BaseResponse it = (BaseResponse) value;
        if (it != null) {
            editZalveRelActivity.showProgress(R.string.loading);
            // listTripsMerged is replaced on each response, but tripImages and allImagesList are
            // appended to, so repeated responses accumulate image entries.
            editZalveRelActivity.listTripsMerged = new ArrayList<>();
            (editZalveRelActivity.listTripsMerged)
                    .addAll(((ZalveRelGetDetailResponse) it.getData()).getZalveRel().getTrips());
            if (((ZalveRelGetDetailResponse)it.getData())
                    .getZalveRel()
                    .getTripImages() != null) {
                editZalveRelActivity.tripImages.addAll(((ZalveRelGetDetailResponse)it.getData())
                        .getZalveRel()
                        .getTripImages());
            }
            editZalveRelActivity.bindClickListeners();
            // Start comes from the first trip and end from the last, in list order; for trips A, B
            // and C, that gives A's start time and C's end time.
            if (editZalveRelActivity.listTripsMerged != null && editZalveRelActivity.listTripsMerged.size() > 0) {
                (editZalveRelActivity).tripStartDate = (editZalveRelActivity.listTripsMerged.get(
                        0)).getTripStartTime();
                (editZalveRelActivity).tripEndDate = (editZalveRelActivity.listTripsMerged.get(
                        editZalveRelActivity.listTripsMerged.size() - 1)).getTripEndTime();
            }
            editZalveRelActivity.bindTripDetails();

            // The name field is left as it was when the trip has no name.
            if ((((ZalveRelGetDetailResponse)it.getData()).getZalveRel().getTripName()) != null) {
                editZalveRelActivity.editTextTripName.setText(((ZalveRelGetDetailResponse)it.getData()).getZalveRel().getTripName());
            }

            if (!editZalveRelActivity.fromTripHistoryList) {
                // refreshAdapter runs after each added URL, so n images cause n refreshes, and
                // with no images it never runs.
                for (int i = 0; i < editZalveRelActivity.tripImages.size(); i++) {
                    editZalveRelActivity.allImagesList.add(editZalveRelActivity.tripImages.get(i).imageThumbnailUrl);
                    editZalveRelActivity.refreshAdapter();
                }
            }
            editZalveRelActivity.dismissProgress();
        }
    }
}
