/*
 * Forwards a click on a gallery item to the adapter's listener as an item-view event, using the
 * position captured when the listener was built. The position is logged first, and the call is
 * skipped when picPaths is null, empty or holds null at that position.
 */
package app.gallery;

import android.view.View;

import java.util.Objects;

public final class AdapterPositionClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public AdapterPositionClickListener(GalleryAdapter galleryAdapter, int position) {
        this.adapter = galleryAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalleryAdapter galleryAdapter = this.adapter;
        int i = this.position;
        Objects.requireNonNull(galleryAdapter);
        try {
            timber.log.Timber.d("Adapterposition : " + i);
            // If the list shrank after binding, get(i) throws IndexOutOfBoundsException (e.g.
            // position 5 with 3 paths), and the catch only prints the stack trace.
            if (galleryAdapter.picPaths != null && galleryAdapter.picPaths.size() > 0 && galleryAdapter.picPaths.get(i) != null) {
                galleryAdapter.listener.onItemView(i);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
