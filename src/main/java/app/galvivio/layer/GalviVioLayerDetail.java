/*
 * Holds the parameters of one WMS layer request: a service base URL, the visible map bounds, a
 * layer type, a style flag, a clicked screen point, a height, a width and a buffer. Every field is
 * final and set once by the constructor, and each getter returns its field unchanged. equals and
 * hashCode cover the same eight values, so two instances built from equal arguments compare and
 * hash alike.
 */
package app.galvivio.layer;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class GalviVioLayerDetail extends LayerDetail {
    public final String baseUrl;
    public final LatLngBounds visibleRegion;
    public final String layerType;
    public final Boolean isStyle;
    public final PointF clickedPoint;
    public final Integer height;
    public final Integer width;
    public final Integer buffer;

    public GalviVioLayerDetail(String baseUrl, LatLngBounds visibleRegion, String layerType, Boolean isStyle, PointF clickedPoint, Integer height, Integer width, Integer buffer) {
        this.baseUrl = baseUrl;
        this.visibleRegion = visibleRegion;
        this.layerType = layerType;
        this.isStyle = isStyle;
        this.clickedPoint = clickedPoint;
        this.height = height;
        this.width = width;
        this.buffer = buffer;
    }

    @Override
    public String getServiceUrl() {
        // The base URL doubles as the service URL that RetrofitService requires of every subclass.
        return baseUrl;
    }

    @Override
    public Integer getBuffer() {
        return buffer;
    }

    @Override
    public PointF getClickedPoint() {
        return clickedPoint;
    }

    @Override
    public Integer getHeight() {
        return height;
    }

    @Override
    public Boolean isStyle() {
        return isStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LayerDetail is compared through its getters, so another subclass reporting the same
        // eight values also counts as equal. Every field of this object must be non-null, because
        // each one is dereferenced; a null String or boxed value on the other side just makes that
        // term false.
        if (o instanceof LayerDetail) {
            LayerDetail that = (LayerDetail) o;
            return (this.baseUrl.equals(that.getServiceUrl()))
                    && ((this.visibleRegion.equals(that.getVisibleRegion()))
                    && ((this.layerType.equals(that.getLayerType()))))
                    && (this.isStyle.equals(that.isStyle()))
                    && (this.clickedPoint.equals(that.getClickedPoint()))
                    && (this.height.equals(that.getHeight()))
                    && (this.width.equals(that.getWidth()))
                    && (this.buffer.equals(that.getBuffer()));
        }
        return false;
    }

    @Override
    public String getLayerType() {
        return layerType;
    }

    @Override
    public LatLngBounds getVisibleRegion() {
        return visibleRegion;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Starts from 1000003 and, for each field in declaration order, XORs in that field's hash
        // and then multiplies by 1000003, letting int overflow wrap. The last field is XORed in
        // but not multiplied, and the fields are the same ones equals checks.
        int h$ = 1000003;
        h$ ^= baseUrl.hashCode();
        h$ *= 1000003;
        h$ ^= visibleRegion.hashCode();
        h$ *= 1000003;
        h$ ^= layerType.hashCode();
        h$ *= 1000003;
        h$ ^= isStyle.hashCode();
        h$ *= 1000003;
        h$ ^= clickedPoint.hashCode();
        h$ *= 1000003;
        h$ ^= height.hashCode();
        h$ *= 1000003;
        h$ ^= width.hashCode();
        h$ *= 1000003;
        h$ ^= buffer.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Debug text listing every field by name; a null field prints as "null" through string
        // concatenation.
        return "GalviVioLayerDetail{"
                + "baseUrl=" + baseUrl + ", "
                + "visibleRegion=" + visibleRegion + ", "
                + "layerType=" + layerType + ", "
                + "isStyle=" + isStyle + ", "
                + "clickedPoint=" + clickedPoint + ", "
                + "height=" + height + ", "
                + "width=" + width + ", "
                + "buffer=" + buffer
                + "}";
    }
}
