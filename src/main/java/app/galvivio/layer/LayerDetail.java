/*
 * Declares the getters every WMS layer request must supply and fixes the Retrofit API type to
 * WmsApi by passing its class up; responses are raw OkHttp bodies.
 */
package app.galvivio.layer;

import android.graphics.PointF;

import com.google.auto.value.AutoValue;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import okhttp3.ResponseBody;

@AutoValue
public abstract class LayerDetail extends RetrofitService<ResponseBody, WmsApi> {
    public LayerDetail() {
        super(WmsApi.class);
    }

    public abstract Integer getBuffer();

    public abstract PointF getClickedPoint();

    public abstract Integer getHeight();

    public abstract Boolean isStyle();

    public abstract String getLayerType();

    public abstract LatLngBounds getVisibleRegion();

    public abstract Integer getWidth();
}
