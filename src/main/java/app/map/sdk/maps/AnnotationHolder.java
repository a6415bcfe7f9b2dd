/*
 * A plain ArrayList behind a fixed public reference, so any code may add or remove entries.
 */
package app.map.sdk.maps;

import app.annotations.Annotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the annotations of one map; an annotation removes itself from this list.
 */
public class AnnotationHolder {
    public final List<Annotation> annotations = new ArrayList<>();
}
