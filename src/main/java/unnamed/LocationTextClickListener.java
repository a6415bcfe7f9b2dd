/*
 * Changes how a trip history row shows a location when tapped. Type 0 acts on the holder's
 * startLocationText and type 1 on its endLocationText, and each tap lets that view show up to
 * three lines, ending in an ellipsis. Repeated taps apply the same settings again, so nothing
 * toggles back.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.trip.history.adapter.TripHistoryAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LocationTextClickListener implements View.OnClickListener {
    // 0: start location text, 1: end location text
    public final int type;
    public final Object target;

    public LocationTextClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            TextView textView = ((TripHistoryAdapter.TripHistoryViewHolder) this.target).startLocationText;
            Intrinsics.checkNotNullExpressionValue(textView, "holder.txt_start_location");
            // Text longer than three lines is cut at the end by the ellipsis set below.
            textView.setMaxLines(3);
            TextView textView2 = ((TripHistoryAdapter.TripHistoryViewHolder) this.target).startLocationText;
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.txt_start_location");
            textView2.setEllipsize(TextUtils.TruncateAt.END);
        } else if (type == 1) {
            TextView textView = ((TripHistoryAdapter.TripHistoryViewHolder) this.target).endLocationText;
            Intrinsics.checkNotNullExpressionValue(textView, "holder.txt_endlocation");
            textView.setMaxLines(3);
            TextView textView2 = ((TripHistoryAdapter.TripHistoryViewHolder) this.target).endLocationText;
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.txt_endlocation");
            textView2.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            // Any type other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
