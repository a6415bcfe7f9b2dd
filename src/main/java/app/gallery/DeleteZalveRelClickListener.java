/*
 * Opens a confirmation dialog when a diary's delete button is clicked. Confirming passes the same
 * adapter, position and diary to ConfirmDeleteZalveRelListener, which does the removal. Cancelling
 * uses the shared DismissDialogListener and leaves the list unchanged. All texts come from the
 * resources of the adapter's activity.
 */
package app.gallery;

import android.view.View;


import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel;

public final class DeleteZalveRelClickListener implements View.OnClickListener {
    public final ZalveRelAdapter adapter;
    public final ZalveRel zalveRel;
    public final int position;

    public DeleteZalveRelClickListener(ZalveRelAdapter zalveRelAdapter, int position, ZalveRel zalveRel) {
        this.adapter = zalveRelAdapter;
        this.position = position;
        this.zalveRel = zalveRel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZalveRelAdapter zalveRelAdapter = this.adapter;
        int i = this.position;
        ZalveRel zalveRel = this.zalveRel;
        // Ask for confirmation before the diary is removed
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(zalveRelAdapter.activity);
        String message = zalveRelAdapter.activity.getResources().getString(R.string.delete_trip_diary_dialog_message);
        builder.setMessage(message);
        // The dialog is not cancelable, so the back key or a touch outside cannot close it, and
        // one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setPositiveButton(zalveRelAdapter.activity.getResources().getString(R.string.button_delete_text), new ConfirmDeleteZalveRelListener(zalveRelAdapter, i, zalveRel));
        builder.setNegativeButton(zalveRelAdapter.activity.getResources().getString(R.string.cancel), DismissDialogListener.INSTANCE);
        builder.create().show();
    }
}
