// Stand-in for the Mapbox Maps SDK for Android's Style: keeps the images, sources and layers
// added to the map (in order); nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    Style() {
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    /**
     * The sdf flag is dropped; the SDK marks such an image as a signed distance field so that icon
     * colour and halo can restyle it.
     */
    public void addImage(String name, Bitmap image, boolean sdf) {
        addImage(name, image);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            // Throws IllegalStateException; the SDK throws CannotAddSourceException for a
            // duplicate source id.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(layer);
    }

    /** Adds the layer below the named one, or on top when there is no layer of that name. */
    public void addLayerBelow(Layer layer, String below) {
        Layer other = getLayer(below);
        if (other == null) {
            addLayer(layer);
        } else {
            if (getLayer(layer.getId()) != null) {
                throw new IllegalStateException("Layer " + layer.getId() + " already exists");
            }
            layers.add(layers.indexOf(other), layer);
        }
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public List<Layer> getLayers() {
        return layers;
    }
}
