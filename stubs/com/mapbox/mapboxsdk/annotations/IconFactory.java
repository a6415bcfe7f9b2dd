// Stand-in for the Mapbox Maps SDK for Android's IconFactory: wraps bitmaps (or drawn resources)
// as Icons.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class IconFactory {
    private static int nextId;

    private final Context context;

    private IconFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Makes a new factory on each call; the SDK hands back one shared factory.
     */
    public static IconFactory getInstance(Context context) {
        return new IconFactory(context);
    }

    public Icon fromBitmap(Bitmap bitmap) {
        synchronized (IconFactory.class) {
            return new Icon("icon_" + nextId++, bitmap);
        }
    }

    public Icon fromResource(int resourceId) {
        Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return fromBitmap(bitmap);
    }
}
