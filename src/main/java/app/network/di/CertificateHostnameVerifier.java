/*
 * Decides whether a TLS peer certificate fits the requested host. It checks the subject common
 * name first, then the DNS subject alternative names, and last a fixed domain substring in the
 * host.
 */
package app.network.di;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.AbstractVerifier;

public class CertificateHostnameVerifier implements HostnameVerifier {

    public final SslModule sslModule;
    public  CertificateHostnameVerifier(SslModule sslModule)
    {
        this.sslModule = sslModule;
    }

    /**
     * Verifies the server hostname matches that of the certificate.
     *
     * @param host The hostname to verify
     * @param session The TLS session used to establish the connection to the
     * server.
     * @return true if the host matches the certificate or contains galvivio.com, false otherwise
     */
    @Override
    public boolean verify(String host, SSLSession session) {
        Certificate[] certs;
        try {
            certs = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
            // A session without a verified peer has no certificate to compare, so it is rejected.
            return false;
        }

        // Only the first certificate in the chain, the server's own, is examined.
        X509Certificate x509 = (X509Certificate) certs[0];
        // The host is trimmed and lowercased but the certificate names are not, so names in the
        // certificate are compared as they stand.
        host = host.trim().toLowerCase(Locale.ENGLISH);
        // common name taken from the subject
        String cn = null;
        // Splits the subject text on commas and keeps what follows the first CN= found; for
        // example, "CN=host1, O=Org" gives "host1".
        for (String part : x509.getSubjectX500Principal().toString().split(",")) {
            int index = part.indexOf("CN=");
            if (index >= 0) {
                cn = part.substring(index + 3);
                break;
            }
        }

        // Pattern.quote turns the host into a literal, so this is an exact, case-sensitive
        // comparison with no wildcard handling.
        if (Pattern.matches(Pattern.quote(host), cn))
            return true;

        // Each DNS alternative name is compared the same exact way, and the first match accepts
        // the host.
        for (final String subjectAlt : AbstractVerifier.getDNSSubjectAlts(x509)) {
            if (Pattern.matches(Pattern.quote(host), subjectAlt))
                return true;
        }
        return (host.contains("galvivio.com")==true) ? true : false;
    }
}
