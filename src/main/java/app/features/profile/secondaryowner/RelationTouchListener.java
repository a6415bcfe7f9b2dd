/*
 * Touch handler for the relation field of a secondary owner row. When the finger lifts, it reports
 * the row position, read from the touched view's tag, together with the holder's
 * edit_select_relation view to the adapter's static mViewClickListener.
 */
package app.features.profile.secondaryowner;

import android.view.MotionEvent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerAdapter;

public final class RelationTouchListener implements View.OnTouchListener {
    public final SecondaryOwnerAdapter.ViewHolder viewHolder;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SecondaryOwnerAdapter.ViewHolder holder = this.viewHolder;
        // The tag must hold the row position as text; for example, a tag of 3 gives position 3.
        // The tag is parsed on every touch event, not only on ACTION_UP.
        int position = Integer.parseInt(view.getTag().toString());
        // Only ACTION_UP counts, so the callback fires once per tap.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            SecondaryOwnerAdapter.mViewClickListener.editSelectionClicked(position, holder.edit_select_relation);
        }
        // Returning true consumes every touch event, so the view's own click handling does not
        // receive them.
        return true;
    }

    public RelationTouchListener(SecondaryOwnerAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
