package com.weldazo.services.api.distance.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * This model is used by Retrofit to serialize the Distance API response into a java object.
 */
@AutoValue
public abstract class DistanceResponse implements Serializable {

  /**
   * Create a new instance of this class by using the {@link Builder} class.
   */
  public static Builder builder() {
    // This builder is the one AutoValue generates. Calling build on it may fail if a required
    // property was never set.
    return new $AutoValue_DistanceResponse.Builder();
  }

  /**
   * This takes the currently defined values found inside this instance and converts it to a
   * new {@link Builder} instance.
   *
   * @return a {@link Builder} instance with all the same values inside this instance
   */
  public abstract Builder toBuilder();

  /**
   * Is used to provide a responseCode for a received response. Maps the API respond code in case of successful/unsuccessful request response
   *
   * @return a long value holding the response code
   */
  public abstract long responseCode();

  /**
   * The {@link DistanceResults} of the request, holding the durations and distances
   * between the sources and destinations.
   *
   * @return the results of the request
   */
  public abstract DistanceResults results();

  /**
   * The version of the response.
   *
   * @return a string representing a version no.
   */
  public abstract String version();

  /**
   * This class follows the Android Builder paradigm which makes this class easy to use,
   * improves readability, and improves clarity when constructing a new class to be serialized by
   * Retrofit.
   */
  public abstract static class Builder {

    /**
     * This takes the currently defined values found inside this instance and converts it to a
     * new {@link DistanceResponse} instance.
     *
     * @return a {@link DistanceResponse} instance with all the same values inside this instance
     */
    public abstract DistanceResponse build();

    /**
     * @param responseCode value for responseCode.
     */
    public abstract Builder responseCode(long responseCode);

    /**
     * @param result the results of the request
     */
    public abstract Builder results(DistanceResults result);

    /**
     * A String which indicates the version.
     *
     * @param version the version
     */
    public abstract Builder version(String version);
  }

  /**
   * Json deserializer to convert JSON back into this class.
   *
   * @param gson the Gson instance the adapter is created for
   * @return the adapter for this class
   */
  public static TypeAdapter<DistanceResponse> typeAdapter(Gson gson) {
    // A new adapter is created for each Gson instance. It is registered with Gson through
    // AutoValueGson_DistanceMatrixAdapterFactory.
    return new AutoValue_DistanceResponse.GsonTypeAdapter(gson);
  }
}
