/*
 * Glide target that, before display, sets the requested loop count on animated GIF drawables and
 * then puts the drawable into the ImageView. Other drawables are shown unchanged. The loop count
 * is checked only when a resource arrives, not in the constructor.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoopingDrawableTarget extends com.bumptech.glide.request.target.ImageViewTarget {

    /**
     * Loop count for GIFs: a positive number, -1, or 0 for the behaviour described below.
     */
    public int loopCount;



    public LoopingDrawableTarget(ImageView view, int loopCount) {
        super(view);
        this.loopCount = loopCount;
    }



    @Override
    public void setResource(Object resource) {
        Drawable drawable = (Drawable) resource;

        if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = (com.bumptech.glide.load.resource.gif.GifDrawable) drawable;
            int count = loopCount;
            int loopForever = -1;
            // The condition reduces to count < -1, so for example -5 throws while -1, 0 and
            // positive counts pass.
            if (count <= 0 && count != -1 && count != 0) {
                throw new IllegalArgumentException("Loop count must be greater than 0, or equal to GlideDrawable.LOOP_FOREVER, or equal to GlideDrawable.LOOP_INTRINSIC");
            }
            if (count == 0) {
                // use the GIF's own loop count, looping forever when it has none
                gifDrawable.setLoopCount(count);
            } else {
                gifDrawable.setLoopCount(count);
            }
        }
        // view is the ImageView given to the constructor and held by ImageViewTarget.
        ImageView imageView =  (ImageView) view;

        imageView.setImageDrawable(drawable);
    }
}
