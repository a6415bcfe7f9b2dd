/*
 * Reacts to a picture's refresh control. It shows the holder's progress bar and hides both the
 * refresh button's parent container and the gradient overlay. Then it passes the position and that
 * progress bar to the adapter's listener, which can drive the progress shown.
 */
package app.gallery;

import android.view.View;

import java.util.Objects;

public final class ShowLoadingClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final GalleryAdapter.PicViewHolder holder;
    public final int position;

    public ShowLoadingClickListener(GalleryAdapter galleryAdapter, GalleryAdapter.PicViewHolder picViewHolder, int position) {
        this.adapter = galleryAdapter;
        this.holder = picViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalleryAdapter galleryAdapter = this.adapter;
        GalleryAdapter.PicViewHolder picViewHolder = this.holder;
        int i = this.position;
        Objects.requireNonNull(galleryAdapter);
        picViewHolder.progressBar.setVisibility(View.VISIBLE);
        ((View) picViewHolder.refreshButton.getParent()).setVisibility(View.GONE);
        picViewHolder.gradientImage.setVisibility(View.GONE);
        galleryAdapter.listener.onItemProgress(i, picViewHolder.progressBar);
    }
}
