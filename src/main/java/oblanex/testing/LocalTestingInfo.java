/*
 * Holds the local-testing folder path, fixed at construction; null means no folder is declared.
 */
package oblanex.testing;

/**
 * The local-testing folder declared in the app's manifest meta-data, or null when none is.
 */
public final class LocalTestingInfo {
    public final String localTestingDir;

    public LocalTestingInfo(String localTestingDir) {
        this.localTestingDir = localTestingDir;
    }
}
