/*
 * Passes a click on a gallery item's remove control to the adapter's listener as a delete request
 * for the position captured at bind time; nothing is removed here.
 */
package app.gallery;

import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public RemoveItemClickListener(GalleryAdapter galleryAdapter, int position) {
        this.adapter = galleryAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalleryAdapter galleryAdapter = this.adapter;
        galleryAdapter.listener.onItemDelete(this.position);
    }
}
