/*
 * A Glide request callback for a gallery picture. Whether the load fails or succeeds, it hides the
 * holder's progress bar. On success it also puts the loaded drawable into the holder's image view
 * itself.
 */
package app.gallery;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

public class GlideImageLoadListener implements com.bumptech.glide.request.RequestListener {
    public final GalleryAdapter.PicViewHolder holder;

    public GlideImageLoadListener(GalleryAdapter galleryAdapter, GalleryAdapter.PicViewHolder picViewHolder) {
        this.holder = picViewHolder;
    }

    @Override // RequestListener
    public boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide continue its usual failure handling, such as showing an error
        // drawable set on the request.
        return false;
    }

    @Override // RequestListener
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable, so the request has to be loaded as a Drawable.
        Drawable drawable = (Drawable) resource;
        this.holder.progressBar.setVisibility(View.GONE);
        // A BitmapDrawable is shown via its bitmap; other drawable types are set directly.
        if (drawable instanceof BitmapDrawable) {
            this.holder.image.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
        } else {
            this.holder.image.setImageDrawable(drawable);
        }
        // Returning false lets Glide also deliver the resource to the request's target as usual.
        return false;
    }
}
