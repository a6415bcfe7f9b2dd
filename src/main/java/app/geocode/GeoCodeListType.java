package app.geocode;

import com.google.gson.reflect.TypeToken;
import com.weldazo.services.api.geocoding.GeoCode;
import com.weldazo.services.api.geocoding.GeoCodeJsonDeserializer;

import java.util.List;

/**
 * Type token for a list of {@link GeoCode}, used when deserializing.
 */
public class GeoCodeListType extends TypeToken<List<GeoCode>> {

  /**
   * The deserializer argument is not used; only the generic type List<GeoCode> matters here.
   */
  public GeoCodeListType(GeoCodeJsonDeserializer deserializer) {
  }
}
