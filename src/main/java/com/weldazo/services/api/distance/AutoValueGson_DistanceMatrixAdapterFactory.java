/*
 * Tells Gson which adapter to use for each model type that can appear in distance and directions
 * responses. Gson calls create for each type it needs, and the method checks the requested raw
 * type against a fixed list of model classes. On a match it returns that class's adapter, built
 * with the same Gson so that nested fields resolve through this factory too. For any other type it
 * returns null.
 */
package com.weldazo.services.api.distance;

import app.directions.refresh.DirectionsRefreshResponseValue;
import app.directions.refresh.DirectionsRefreshResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.mapbox.api.directions.v5.models.BannerComponents;
import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.BannerText;
import com.mapbox.api.directions.v5.models.DirectionsError;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.DirectionsWaypoint;
import com.mapbox.api.directions.v5.models.IntersectionLanes;
import com.mapbox.api.directions.v5.models.LegAnnotation;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.MaxSpeed;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.api.directions.v5.models.StepIntersection;
import com.mapbox.api.directions.v5.models.StepManeuver;
import com.mapbox.api.directions.v5.models.VoiceInstructions;
import com.weldazo.services.api.distance.models.DistanceResponse;
import com.weldazo.services.api.distance.models.DistanceResults;

/**
 * Factory to manage Gson adapters for {@link com.weldazo.services.api.distance.models.DistanceResponse} response model.
 * The gson-coded responses need this adapter
 * so that they are serialized to {@link com.weldazo.services.api.distance.models.DistanceResponse} models without errors.
 */
public final class AutoValueGson_DistanceMatrixAdapterFactory extends DistanceMatrixAdapterFactory {
  /**
   * The casts below are unchecked because each adapter is typed to its own model class while the
   * method must return TypeAdapter<T>.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is compared, so generic arguments play no part. isAssignableFrom matches
    // the listed class itself and any subclass of it.
    Class<? super T> rawType = type.getRawType();
    // Checks run from top to bottom and the first match returns, so if one listed type ever
    // extends another, its position decides which adapter is used.
    if (BannerText.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BannerText.typeAdapter(gson);
    }
    if (StepManeuver.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StepManeuver.typeAdapter(gson);
    }
    if (LegStep.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LegStep.typeAdapter(gson);
    }
    if (RouteOptions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RouteOptions.typeAdapter(gson);
    }
    if (DirectionsError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DirectionsError.typeAdapter(gson);
    }
    if (BannerComponents.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BannerComponents.typeAdapter(gson);
    }
    if (MaxSpeed.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MaxSpeed.typeAdapter(gson);
    }
    if (LegAnnotation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LegAnnotation.typeAdapter(gson);
    }
    if (BannerInstructions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BannerInstructions.typeAdapter(gson);
    }
    if (IntersectionLanes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IntersectionLanes.typeAdapter(gson);
    }
    if (DirectionsWaypoint.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DirectionsWaypoint.typeAdapter(gson);
    }
    if (StepIntersection.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StepIntersection.typeAdapter(gson);
    }
    if (DirectionsRoute.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DirectionsRoute.typeAdapter(gson);
    }
    if (RouteLeg.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RouteLeg.typeAdapter(gson);
    }
    if (DirectionsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DirectionsResponse.typeAdapter(gson);
    }
    if (VoiceInstructions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VoiceInstructions.typeAdapter(gson);
    }
    if (DistanceResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DistanceResponse.typeAdapter(gson);
    }
    // DistanceResults.typeAdapter builds a GsonTypeAdapter whose constructor asks this same Gson
    // for a List of DirectionsWaypoint, and that request reaches the DirectionsWaypoint branch
    // above.
    if (DistanceResults.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DistanceResults.typeAdapter(gson);
    }
    // Unlike the other branches, this one constructs the refresh adapter directly instead of
    // calling a static typeAdapter method on the model class.
    if (DirectionsRefreshResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new DirectionsRefreshResponseValue.DirectionsRefreshResponseAdapter(gson);
    }
    // Null tells Gson this factory does not handle the type, so Gson moves on to other factories
    // or its built-in adapters; String and List requests end here.
    return null;
  }

}
