/*
 * X509 trust manager that hands client and server certificate checks to the platform's default
 * trust manager. That manager is looked up again on every call through TrustManagerFactory. The
 * class itself advertises no accepted issuers. Any lookup failure surfaces as a
 * CertificateException, so a check fails rather than passing silently.
 */
package app.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // Throws CertificateException when the default manager rejects the chain, ending the
        // handshake.
        defaultTrustManager().checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        defaultTrustManager().checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so no certificate authorities are advertised, while the checks
        // above still use the system trust store.
        return new X509Certificate[0];
    }

    // the platform's trust manager backed by the system trust store
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager the factory offers and ignores any other kind of
            // manager.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are wrapped so callers only ever see CertificateException from the
            // check methods.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }
}
