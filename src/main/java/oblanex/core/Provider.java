/*
 * Single-method source of instances; each implementation decides whether get() reuses or creates.
 */
package oblanex.core;

/**
 * Hands out an instance of T.
 */
public interface Provider<T> {
    T get();
}
