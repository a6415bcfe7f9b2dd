package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoopingDrawableTarget extends b.d.a.p.h.e {

    public int loopCount;



    public LoopingDrawableTarget(ImageView view, int loopCount) {
        super(view);
        this.loopCount = loopCount;
    }



    @Override
    public void i(Object resource) {
        Drawable drawable = (Drawable) resource;

        if (drawable instanceof b.d.a.l.v.g.c) {
            b.d.a.l.v.g.c gifDrawable = (b.d.a.l.v.g.c) drawable;
            int count = loopCount;
            int loopForever = -1;
            if (count <= 0 && count != -1 && count != 0) {
                throw new IllegalArgumentException("Loop count must be greater than 0, or equal to GlideDrawable.LOOP_FOREVER, or equal to GlideDrawable.LOOP_INTRINSIC");
            }
            if (count == 0) {
                // use the GIF's own loop count, looping forever when it has none
                int intrinsicCount = gifDrawable.d.a.a.g();
                gifDrawable.j = intrinsicCount != 0 ? intrinsicCount : loopForever;
            } else {
                gifDrawable.j = count;
            }
        }
        ImageView imageView =  (ImageView) d;

        imageView.setImageDrawable(drawable);
    }
}
