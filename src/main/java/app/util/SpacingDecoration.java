/*
 * RecyclerView decoration that gives every item the same insets, spacing on the top, right and
 * bottom and none on the left, whatever its position.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

        params.getViewLayoutPosition();

        outRect.set(0, 0, 0, 0);

        // Offsets are in pixels; with spacing 16, neighbouring items in a vertical list sit 32 px
        // apart, because the bottom of one and the top of the next both apply.
        outRect.set(0, spacing, spacing, spacing);

    }


}
