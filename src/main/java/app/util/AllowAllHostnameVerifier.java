package app.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Despite its name, this verifier accepts nothing the platform default verifier would reject,
 * because every check is passed straight through.
 */
public class AllowAllHostnameVerifier implements HostnameVerifier {

    // Platform verifier captured at construction, so it stays valid if this instance is installed as the default
    private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String arg0, SSLSession arg1) {
        // Returns the platform verifier's result unchanged for this host and session.
        return defaultVerifier.verify(arg0, arg1);
    }
}
