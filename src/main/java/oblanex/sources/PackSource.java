package oblanex.sources;

/**
 * Where asset packs are delivered from.
 */
public final class PackSource {
}
