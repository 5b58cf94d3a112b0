package com.rendazo.sscm.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import app.ext.ErrorReporter;

/**
 * Static helpers for building TLS settings. Each one wraps checked setup errors in
 * RuntimeException, so failures surface as unchecked exceptions at client build time.
 */
public abstract class SSLSocketClient {

    public static TrustManager[] createTrustManagers() {
        try {
            // Certificates are checked against the platform's default trust store
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The context gets no key managers (null), so no client certificate is offered. It uses only
     * the given trust managers and a fresh SecureRandom.
     */
    public static SSLSocketFactory createSslSocketFactory(TrustManager[] trustManagers) {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Accepts a peer hostname when it appears as a substring of host and the peer certificate
     * matches that hostname under the platform's default verifier. For example, host
     * "api.example.com" accepts "api.example.com" and also "example.com".
     */
    public static HostnameVerifier createHostnameVerifier(String host) {
        return (hostname, session) -> {
            try {
                // A null host throws here. The exception is caught below, reported, and the
                // connection is refused.
                return host.contains(hostname)
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            } catch (Throwable e) {
                ErrorReporter.report(new Throwable("HostnameVerifier failed", e));
                // Any failure while verifying counts as a mismatch, so the handshake is rejected
                // rather than allowed.
                return false;
            }
        };
    }
}
