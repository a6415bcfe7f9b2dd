package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel;

/**
 * Shows a confirmation dialog before deleting a diary; only the delete button removes anything.
 */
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
        c0.b.k.d.a builder = new c0.b.k.d.a(zalveRelAdapter.activity);
        String message = zalveRelAdapter.activity.getResources().getString(R.string.delete_trip_diary_dialog_message);
        AlertController.b_2 params = builder.a;
        params.g = message;
        // Presumably turns off cancelling, so the user must pick a button.
        params.l = false;
        // The confirm listener receives the same position and diary captured at bind time.
        builder.c(zalveRelAdapter.activity.getResources().getString(R.string.button_delete_text), new ConfirmDeleteZalveRelListener(zalveRelAdapter, i, zalveRel));
        builder.b(zalveRelAdapter.activity.getResources().getString(R.string.cancel), DismissDialogListener.INSTANCE);
        builder.a().show();
    }
}
