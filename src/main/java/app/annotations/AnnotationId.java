package app.annotations;

/**
 * Id for {@link Annotation}.
 */
public class AnnotationId {
  public final int value;

  /**
   * Without an equals override, two ids holding the same value are still unequal objects.
   */
  public AnnotationId(int value) {
    this.value = value;
  }
}
