/*
 * Lookup of the trusted certificate that issued a given certificate.
 */
package app.tls;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findIssuer(X509Certificate x509Certificate);
}
