/*
 * Reacts to a trip diary share response on the detail screen. When the response carries a share
 * URL, it builds a plain-text message from two string resources, the trip name currently shown on
 * screen and the URL. It then opens the system chooser so the user can send that message. A null
 * response, null data or null URL leaves the screen unchanged.
 */
package app.zalverel.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelDetailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import java.util.Objects;

public final class ShareZalveRelObserver implements Observer {
    public final ZalveRelDetailActivity activity;

    public ShareZalveRelObserver(ZalveRelDetailActivity zalveRelDetailActivity) {
        this.activity = zalveRelDetailActivity;
    }

    @Override
    public final void onChanged(Object value) {
        ZalveRelDetailActivity zalveRelDetailActivity = this.activity;
        BaseResponse shareResponse = (BaseResponse) value;
        // A null activity throws NullPointerException here, before the response is examined at
        // all.
        Objects.requireNonNull(zalveRelDetailActivity);
        if (shareResponse != null) {
            // Missing data or a null URL skips the share.
            ZalveRelShareTripData shareData = (ZalveRelShareTripData) shareResponse.getData();
            String url = shareData != null ? shareData.getUrl() : null;
            if (url != null) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                // The text reads "<first part> <trip name> <part two>", then a newline and the
                // URL. The trip name is read from the view at callback time, so it must already be
                // filled in.
                intent.putExtra("android.intent.extra.TEXT", zalveRelDetailActivity.getResources().getString(R.string.share_trip_diary_message_first_part) + " " + zalveRelDetailActivity.tripNameView.getText() + " " + zalveRelDetailActivity.getResources().getString(R.string.share_trip_diary_message_part_two) + "\n" + url);
                zalveRelDetailActivity.startActivity(Intent.createChooser(intent, zalveRelDetailActivity.getString(R.string.send_to_text)));
            }
        }
    }
}
