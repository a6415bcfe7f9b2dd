/*
 * Clicking the start-location text of a trip row limits it to three lines and ends any overflow
 * with an ellipsis; later clicks apply the same settings again, so the text does not expand back.
 */
package app.gallery;

import android.text.TextUtils;
import android.view.View;

public final class StartLocationClickListener implements View.OnClickListener {
    public final TripHistoryAdapter.TripHistoryViewHolder holder;

    public StartLocationClickListener(TripHistoryAdapter.TripHistoryViewHolder tripHistoryViewHolder) {
        this.holder = tripHistoryViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.startLocation.setMaxLines(3);
        this.holder.startLocation.setEllipsize(TextUtils.TruncateAt.END);
    }
}
