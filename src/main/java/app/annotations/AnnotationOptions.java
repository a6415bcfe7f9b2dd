package app.annotations;

import android.os.Parcelable;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Base class for annotation options.
 *
 * @param <U> the related marker class
 * @param <T> the current annotation option type
 */
public abstract class AnnotationOptions<U extends Marker, T extends AnnotationOptions<U, T>> implements Parcelable {

  /**
   * These fields are public, so they can be set directly without the chaining setters.
   */
  public String title;
  public String snippet;
  public LatLng position;
  public AnnotationStyle style;

  /**
   * Sets the style of this annotation.
   *
   * @param style the style to be set
   * @return This object, for chaining calls.
   */
  @SuppressWarnings("unchecked")
  public T setStyle(AnnotationStyle style) {
    this.style = style;
    // The unchecked cast holds only when a subclass passes its own type as T. Otherwise the
    // caller's assignment fails with ClassCastException.
    return (T) this;
  }

  /**
   * Sets the anchor point position (latitude, longitude).
   *
   * @param position Position coordinates
   * @return This object, for chaining calls.
   */
  @SuppressWarnings("unchecked")
  public T setPosition(LatLng position) {
    this.position = position;
    return (T) this;
  }

  /**
   * Sets the anchor point position (latitude, longitude).
   * <p>
   * Same as {@link #setPosition(LatLng)}.
   * </p>
   *
   * @param location Position coordinates
   * @return This object, for chaining calls.
   */
  @SuppressWarnings("unchecked")
  public T setLocation(LatLng location) {
    // This writes the same field as setPosition, so whichever of the two runs last wins.
    this.position = location;
    return (T) this;
  }

  /**
   * Sets the snippet text of the info window visualization.
   *
   * @param snippet The snippet
   * @return This object, for chaining calls.
   */
  @SuppressWarnings("unchecked")
  public T setSnippet(String snippet) {
    this.snippet = snippet;
    return (T) this;
  }

  /**
   * Set the description for an annotation.
   * <p>
   * Same as {@link #setSnippet(String)}.
   * </p>
   *
   * @param description The description
   * @return This object, for chaining calls.
   */
  @SuppressWarnings("unchecked")
  public T setDescription(String description) {
    // This shares the snippet field with setSnippet, so the later call overwrites the earlier one.
    this.snippet = description;
    return (T) this;
  }
}
