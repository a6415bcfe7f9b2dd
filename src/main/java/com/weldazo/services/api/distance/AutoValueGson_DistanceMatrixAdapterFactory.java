package com.weldazo.services.api.distance;

import app.directions.refresh.DirectionsRefreshResponseValue;
import app.directions.refresh.DirectionsRefreshResult;
import app.maps.services.api.routing.MinutesValue;
import app.maps.services.api.routing.minutes;
import b.f.e.k;
import b.f.e.t;
import b.f.e.x.a;

import com.weldazo.services.api.directions.models.BannerComponents;
import com.weldazo.services.api.directions.models.BannerInstructions;
import com.weldazo.services.api.directions.models.BannerText;
import com.weldazo.services.api.directions.models.DirectionsError;
import com.weldazo.services.api.directions.models.DirectionsResponse;
import com.weldazo.services.api.directions.models.DirectionsRoute;
import com.weldazo.services.api.directions.models.DirectionsWaypoint;
import com.weldazo.services.api.directions.models.IntersectionLanes;
import com.weldazo.services.api.directions.models.LegAnnotation;
import com.weldazo.services.api.directions.models.LegStep;
import com.weldazo.services.api.directions.models.MaxSpeed;
import com.weldazo.services.api.directions.models.RouteLeg;
import com.weldazo.services.api.directions.models.RouteOptions;
import com.weldazo.services.api.directions.models.StepIntersection;
import com.weldazo.services.api.directions.models.StepManeuver;
import com.weldazo.services.api.directions.models.VoiceInstructions;
import com.weldazo.services.api.distance.models.DistanceResponse;
import com.weldazo.services.api.distance.models.DistanceResults;

/**
 * Factory to manage Gson adapters for {@link com.weldazo.services.api.distance.models.DistanceResponse} response model.
 * The gson-coded responses need this adapter
 * so that they are serialized to {@link com.weldazo.services.api.distance.models.DistanceResponse} models without errors.
 */
public final class AutoValueGson_DistanceMatrixAdapterFactory extends DistanceMatrixAdapterFactory {
  /**
   * Gson calls this once per type it needs to read or write. The cases are checked in order, and
   * the first one whose class is a supertype of the requested type wins, so a subclass is served
   * by its parent's adapter.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> t<T> create(k gson, a<T> type) {
    Class<? super T> rawType = type.getRawType();
    // The check is isAssignableFrom rather than equality because AutoValue creates concrete
    // subclasses of these abstract models. Gson asks for those subclasses as well as the abstract
    // types.
    if (minutes.class.isAssignableFrom(rawType)) {
      return (t<T>) new MinutesValue.MinutesAdapter(gson);
    }
    if (BannerText.class.isAssignableFrom(rawType)) {
      return (t<T>) BannerText.typeAdapter(gson);
    }
    if (StepManeuver.class.isAssignableFrom(rawType)) {
      return (t<T>) StepManeuver.typeAdapter(gson);
    }
    if (LegStep.class.isAssignableFrom(rawType)) {
      return (t<T>) LegStep.typeAdapter(gson);
    }
    if (RouteOptions.class.isAssignableFrom(rawType)) {
      return (t<T>) RouteOptions.typeAdapter(gson);
    }
    if (DirectionsError.class.isAssignableFrom(rawType)) {
      return (t<T>) DirectionsError.typeAdapter(gson);
    }
    if (BannerComponents.class.isAssignableFrom(rawType)) {
      return (t<T>) BannerComponents.typeAdapter(gson);
    }
    if (MaxSpeed.class.isAssignableFrom(rawType)) {
      return (t<T>) MaxSpeed.typeAdapter(gson);
    }
    if (LegAnnotation.class.isAssignableFrom(rawType)) {
      return (t<T>) LegAnnotation.typeAdapter(gson);
    }
    if (BannerInstructions.class.isAssignableFrom(rawType)) {
      return (t<T>) BannerInstructions.typeAdapter(gson);
    }
    if (IntersectionLanes.class.isAssignableFrom(rawType)) {
      return (t<T>) IntersectionLanes.typeAdapter(gson);
    }
    if (DirectionsWaypoint.class.isAssignableFrom(rawType)) {
      return (t<T>) DirectionsWaypoint.typeAdapter(gson);
    }
    if (StepIntersection.class.isAssignableFrom(rawType)) {
      return (t<T>) StepIntersection.typeAdapter(gson);
    }
    if (DirectionsRoute.class.isAssignableFrom(rawType)) {
      return (t<T>) DirectionsRoute.typeAdapter(gson);
    }
    if (RouteLeg.class.isAssignableFrom(rawType)) {
      return (t<T>) RouteLeg.typeAdapter(gson);
    }
    if (DirectionsResponse.class.isAssignableFrom(rawType)) {
      return (t<T>) DirectionsResponse.typeAdapter(gson);
    }
    if (VoiceInstructions.class.isAssignableFrom(rawType)) {
      return (t<T>) VoiceInstructions.typeAdapter(gson);
    }
    if (DistanceResponse.class.isAssignableFrom(rawType)) {
      return (t<T>) DistanceResponse.typeAdapter(gson);
    }
    if (DistanceResults.class.isAssignableFrom(rawType)) {
      return (t<T>) DistanceResults.typeAdapter(gson);
    }
    // A DirectionsRefreshResult gets a freshly built DirectionsRefreshResponseAdapter here,
    // instead of an adapter from a static typeAdapter method like the other models.
    if (DirectionsRefreshResult.class.isAssignableFrom(rawType)) {
      return (t<T>) new DirectionsRefreshResponseValue.DirectionsRefreshResponseAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
    // next registered factory or its own reflective adapter.
    return null;
  }

}
