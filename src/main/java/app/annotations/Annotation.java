package app.annotations;

import app.map.sdk.maps.AnnotationHolder;

/**
 * Base class for map annotations.
 *
 */
public abstract class Annotation implements Comparable {

  public AnnotationHolder manager;
  public long zIndex;

  /**
   * -1 until a z-index is assigned.
   */
  public Annotation() { zIndex = -1; }

  /**
   * Removes the annotation through its holder, if one is set.
   */
  public void remove() {
    if (manager == null) {
      return;
    }
    // by identity, as distinct annotations with equal zIndex are equal
    for (int i = 0; i < manager.annotations.size(); i++) {
      if (manager.annotations.get(i) == this) {
        manager.annotations.remove(i);
        return;
      }
    }
  }

  // higher z-index sorts first
  @Override
  public int compareTo(Object o) {
    Annotation other = (Annotation) o;
    // For zIndex 5 against 3 this returns -1, so 5 comes first. A non-Annotation argument throws
    // ClassCastException.
    return zIndex < other.zIndex ? 1 : (zIndex > other.zIndex ? -1 : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null || !(other instanceof Annotation)) {
      return false;
    } else {
      // Only zIndex is compared, so distinct annotations with equal zIndex count as equal. This
      // matches compareTo and hashCode; remove() therefore looks for this very annotation.
      return zIndex == ((Annotation) other).zIndex;
    }
  }

  @Override
  public int hashCode() {
    return (int)(zIndex ^ (zIndex >>> 32));
  }

  /**
   * Sets the holder used to remove this annotation.
   */
  public void setManager(AnnotationHolder manager) {
    this.manager = manager;
  }
}
