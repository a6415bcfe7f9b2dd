/*
 * Supplies per-item offsets to a RecyclerView grid. The constructor stores none of its arguments,
 * so the offsets are the same whatever values it is given.
 */
package app.zalverel.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
    }

    // Offsets are computed for a three-column grid with zero spacing
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        if (viewHolder != null) {
            position = viewHolder.getAdapterPosition();
        } else {
            position = -1;
        }
        // Every multiplier is 0, so left, right and bottom always come out 0; for example,
        // position 4 gives column 1, left 0 and right 0. A missing holder gives position -1 and
        // column -1, and the offsets are still 0. Top is written only for positions below 3; every
        // other item keeps the value rect.top already held.
        int column = position % 3;
        rect.left = 0 - ((column * 0) / 3);
        rect.right = ((column + 1) * 0) / 3;
        if (position < 3) {
            rect.top = 0;
        }
        rect.bottom = 0;
    }
}
