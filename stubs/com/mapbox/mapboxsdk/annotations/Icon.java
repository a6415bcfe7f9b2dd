// Stand-in for the Mapbox Maps SDK for Android's Icon: a marker image (compared by identity).
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

/**
 * No equals override; the SDK's Icon compares id and bitmap.
 */
public class Icon {
    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
