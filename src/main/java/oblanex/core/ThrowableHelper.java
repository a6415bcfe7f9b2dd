/*
 * Stateless singleton that calls Throwable.addSuppressed; passing the same throwable twice makes
 * the JDK throw IllegalArgumentException.
 */
package oblanex.core;

/**
 * Attaches a second failure to the first, as try-with-resources does.
 */
public final class ThrowableHelper {
    public static final ThrowableHelper INSTANCE = new ThrowableHelper();

    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
