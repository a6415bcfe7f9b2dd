/*
 * Checks that a required component value was set.
 */
package support.checks;

/**
 * Checks on the values a component is built from.
 */
public final class Preconditions {

    public static <T> T requireInstance(T instance, Class<T> type) {
        // On null, throws IllegalStateException with the type's canonical name, e.g.
        // "java.lang.String must be set"; otherwise returns the instance.
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return instance;
    }
}
