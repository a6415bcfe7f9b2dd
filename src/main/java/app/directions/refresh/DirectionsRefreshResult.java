package app.directions.refresh;

import com.google.auto.value.AutoValue;
import com.mapbox.api.directions.v5.models.DirectionsJsonObject;
import com.mapbox.api.directions.v5.models.DirectionsRoute;

/**
 * Refresh reply as returned by the directions refresh call. Only code is guaranteed to be non-null
 * by the concrete value.
 */
@AutoValue
public abstract class DirectionsRefreshResult extends DirectionsJsonObject {

  /**
   * Response code for the refresh
   *
   * @return string
   */
  public abstract String code();

  /**
   * Message of the response, may be null.
   *
   * @return string
   */
  public abstract String message();

  /**
   * Returns the refreshed route
   *
   * @return DirectionsRoute, may be null.
   */
  public abstract DirectionsRoute getRoute();
}
