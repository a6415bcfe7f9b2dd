package app.gallery;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Hides the spinner when a load ends, with or without success.
 */
public class GlideImageLoadListener implements b.d.a.p.d {
    public final GalleryAdapter.PicViewHolder holder;

    public GlideImageLoadListener(GalleryAdapter galleryAdapter, GalleryAdapter.PicViewHolder picViewHolder) {
        this.holder = picViewHolder;
    }

    @Override // b.d.a.p.d
    public boolean a(GlideException glideException, Object model, b.d.a.p.h.h target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(8);
        // Returning false lets the target handle the failure as usual.
        return false;
    }

    @Override // b.d.a.p.d
    public boolean b(Object resource, Object model, b.d.a.p.h.h target, b.d.a.l.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.holder.progressBar.setVisibility(8);
        // The cast assumes a BitmapDrawable; another drawable type throws here.
        this.holder.image.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
        return false;
    }
}
