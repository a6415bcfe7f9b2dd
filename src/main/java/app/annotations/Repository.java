/*
 * Looks up AnnotationOptions by string id; each implementation chooses where they come from.
 */
package app.annotations;

/**
 * Looks up the annotation options kept for an id.
 */
public interface Repository {
    AnnotationOptions find(String id);
}
