// Stand-in for the Mapbox Maps SDK for Android's Source (kept by the Style stand-in).
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
