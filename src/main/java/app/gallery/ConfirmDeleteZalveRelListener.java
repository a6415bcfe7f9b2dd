/*
 * Handles the delete button of the confirmation dialog that DeleteZalveRelClickListener opens. It
 * removes the diary from the adapter's list, passes the diary id and position to the adapter's
 * delete callback, and then dismisses the dialog.
 */
package app.gallery;

import android.content.DialogInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel;

public final class ConfirmDeleteZalveRelListener implements DialogInterface.OnClickListener {
    public final ZalveRelAdapter adapter;
    public final ZalveRel zalveRel;
    public final int position;

    public ConfirmDeleteZalveRelListener(ZalveRelAdapter zalveRelAdapter, int position, ZalveRel zalveRel) {
        this.adapter = zalveRelAdapter;
        this.position = position;
        this.zalveRel = zalveRel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ZalveRelAdapter zalveRelAdapter = this.adapter;
        int position = this.position;
        ZalveRel zalveRel = this.zalveRel;
        // The entry is removed before the callback runs, so the callback already sees the list
        // without this diary.
        zalveRelAdapter.diaries.remove(position);
        zalveRelAdapter.deleteCallback.deleteDiary(zalveRel.zalveRelId, position);
        dialogInterface.dismiss();
    }
}
