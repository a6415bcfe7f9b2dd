/*
 * One shared PackSourceProvider, though each get() still makes a new source.
 */
package oblanex.sources;

/**
 * The shared pack source provider.
 */
public final class PackSourceProviders {
    public static final PackSourceProvider INSTANCE = new PackSourceProvider();
}
