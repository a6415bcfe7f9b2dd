/*
 * Keeps the application context and builds a TLS SSLContext whose only trusted certificate
 * authority is a certificate read from an app raw resource. OkHttpClientProvider takes its socket
 * factory from this context.
 */
package app.network.di;

import android.content.Context;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslModule {

    public Context appContext;
    public SslModule(HCILApplicatioin application) {
        this.appContext =(Context)application;
    }



    public SSLContext createSslContext(Context context) {

        // Stays null if any step throws, and the failure is only logged, so callers must handle a
        // null return.
        SSLContext sSLContext = null;
        try{
            InputStream caStream = null;
            Certificate ca = null;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            caStream = (InputStream)context.getResources().openRawResource(0);
            // The finally also runs when parsing fails; the outer catch then logs the failure.
            try{
                ca = cf.generateCertificate(caStream);
            } finally {
                // Important: We close the stream

                caStream.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            // The empty key store holds this certificate as its single entry, so the resulting
            // trust managers accept only chains that lead to it.
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            sSLContext = SSLContext.getInstance("TLS");
            sSLContext.init(null, tmf.getTrustManagers(), null);
        }catch(Exception e){
            timber.log.Timber.i("Inside getSSLConfig Exception");
        }
        return sSLContext;
    }


}
