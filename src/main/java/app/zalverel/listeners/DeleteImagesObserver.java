/*
 * Handles the result of deleting trip images in EditZalveRelActivity. On a 200 status, it shows a
 * failure toast if any image failed to delete; otherwise it logs the success text. A null
 * response, a missing status or any other code is ignored without feedback.
 */
package app.zalverel.listeners;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.EditZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

public final class DeleteImagesObserver implements Observer {
    public final EditZalveRelActivity activity;

    public DeleteImagesObserver(EditZalveRelActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(Object value) {
        EditZalveRelActivity activity = this.activity;
        BaseResponse response = (BaseResponse) value;
        // Each check guards the next call, so a missing status skips the branch rather than
        // throwing.
        if (response != null
                && response.getStatus() != null
                && (response.getStatus()).getCode() == 200) {
            // The data is assumed to be a ZalveRelDeleteImageResponse with a non-null failed
            // array; otherwise this throws.
            if ((((ZalveRelDeleteImageResponse) response.getData()).getFailed()).length > 0) {
                // The return stops the success log after a partial failure, so a single failed
                // image is enough to show the toast.
                activity.showToast(activity.getString(R.string.edit_trip_diary_delete_image_failure_message));
                return;
            }
            timber.log.Timber.i((activity.getString(R.string.edit_trip_diary_deleted_trip_images_success_text)));
        }
    }
}
