/*
 * Turns the share-trip response into an Android share sheet. ShareTripRunnable attaches this to
 * the LiveData from fetchShareTripData, so onChanged runs on the main thread each time that
 * LiveData emits. Each emission that carries a URL opens a chooser. The shared text puts the
 * stored name between two message resources, then adds a newline and the URL.
 */
package app.core;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import java.util.Objects;

import timber.log.Timber;

public final class ShareTripObserver
implements Observer {
    public final WebViewActivity activity;

    @Override
    public final void onChanged(Object object) {
        WebViewActivity webViewActivity = this.activity;
        BaseResponse baseResponse = (BaseResponse)object;
        Objects.requireNonNull(webViewActivity);
        // A null response, missing data or a null URL means no share sheet is shown at all.
        if (baseResponse != null) {
            ZalveRelShareTripData shareData = (ZalveRelShareTripData)baseResponse.getData();
            String string = shareData != null ? shareData.getUrl() : null;
            if (string != null) {
                Timber.i("Map ZalveRel Name : %s", new Object[]{SessionUtils.getZalveRelName(webViewActivity.sharedPreferences)});
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                // Example: with first part A, name N, second part B and URL U, the text is "A N
                // B", a newline, then U; a null name is written as "null" by string concatenation.
                intent.putExtra("android.intent.extra.TEXT", webViewActivity.getResources().getString(R.string.share_trip_diary_message_first_part) + " " + SessionUtils.getZalveRelName(webViewActivity.sharedPreferences) + " " + webViewActivity.getResources().getString(R.string.share_trip_diary_message_part_two) + "\n" + string);
                // createChooser shows the app picker every time instead of using a remembered
                // default app; its title comes from the send_to_text resource.
                webViewActivity.startActivity(Intent.createChooser(intent, webViewActivity.getString(R.string.send_to_text)));
            }
        }
    }

    public ShareTripObserver(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
