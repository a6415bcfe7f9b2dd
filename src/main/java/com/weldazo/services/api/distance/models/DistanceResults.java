package com.weldazo.services.api.distance.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.auto.value.AutoValue;
import com.mapbox.api.directions.v5.models.DirectionsWaypoint;

import java.io.Serializable;
import java.util.List;

/**
 * The DistanceResults include the sources, the destinations and the durations and distances
 * between them.
 */
@AutoValue
public abstract class DistanceResults implements Serializable {

  /**
   * Create a new instance of this class by using the {@link Builder} class.
   */
  public static Builder builder() {
    // This builder is the one AutoValue generates for DistanceResults.
    return new $AutoValue_DistanceResults.Builder();
  }

  /**
   * This takes the currently defined values found inside this instance and converts it to a
   * new {@link Builder} instance.
   *
   * @return a {@link Builder} instance with all the same values inside this instance
   */
  public abstract Builder toBuilder();

  /**
   * code is a plain string, and the JSON adapter may leave it null when the key is missing.
   */
  public abstract String code();

  public abstract List<DirectionsWaypoint> destinations();

  public abstract List<DirectionsWaypoint> sources();

  /**
   * Each list entry is an array of boxed Doubles, so individual cells can be null.
   */
  public abstract List<Double[]> durations();

  /**
   * This has the same shape as durations: one list entry holding a Double array per row, with the
   * rows given by the JSON.
   */
  public abstract List<Double[]> distances();
  /**
   * This class follows the Android Builder paradigm which makes this class easy to use,
   * improves readability, and improves clarity when constructing a new class to be serialized by
   * Retrofit.
   */
  public abstract static class Builder {

    /**
     * This takes the currently defined values found inside this instance and converts it to a
     * new {@link DistanceResults} instance.
     *
     * @return a {@link DistanceResults} instance with all the same values inside this instance
     */
    public abstract DistanceResults build();

    /**
     * @param code - The code of the response
     */
    public abstract Builder code(String code);

    /**
     * This contains the list of {@link DirectionsWaypoint} objects and all of the information
     * relevant for destinations supplied.
     *
     * @param destinations - These are the destinations which coordinates which defined and given
     */

    public abstract Builder destinations(List<DirectionsWaypoint> destinations);

    /**
     * This contains the list of {@link DirectionsWaypoint} objects and all of the information
     * relevant for sources supplied.
     *
     * @param sources - These are the sources which coordinates which defined and given
     */

    public abstract Builder sources(List<DirectionsWaypoint> sources);
    /**
     * This contains the list of {@link Double[]} durations between source and destination provided.
     *
     * @param durations - These are the durations between the sources and destinations
     */

    public abstract Builder durations(List<Double[]> durations);

    /**
     * This contains the list of {@link Double[]} distances between source and destination provided.
     *
     * @param distances - These are the distances between the sources and destinations
     */

    public abstract Builder distances(List<Double[]> distances);
  }

  /**
   * Json deserializer to convert JSON back into this class.
   *
   * @param gson the Gson instance the adapter is created for
   * @return the adapter for this class
   */
  public static TypeAdapter<DistanceResults> typeAdapter(Gson gson) {
    // This returns the hand-declared GsonTypeAdapter from AutoValue_DistanceResults. It reads and
    // writes the five keys code, destinations, sources, durations and distances.
    return new AutoValue_DistanceResults.GsonTypeAdapter(gson);
  }
}
