/*
 * Decides whether a TLS session matches the hostname by delegating each check to the JVM-wide
 * default HttpsURLConnection verifier.
 */
package app.network.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class LocalhostHostnameVerifier implements HostnameVerifier {

    public LocalhostHostnameVerifier(SslModule sslModule) {}

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default is fetched on every call, so a later setDefaultHostnameVerifier change
        // applies here too.
        HostnameVerifier hv =
                HttpsURLConnection.getDefaultHostnameVerifier();
        return hv.verify(hostname, session);
    }

}
