// Stand-in for the Mapbox Maps SDK for Android's UiSettings: keeps where the compass would go
// (nothing is drawn).
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private int compassGravity;
    private int[] compassMargins = new int[4];

    public void setCompassGravity(int gravity) {
        compassGravity = gravity;
    }

    public void setCompassMargins(int left, int top, int right, int bottom) {
        compassMargins = new int[] {left, top, right, bottom};
    }
}
