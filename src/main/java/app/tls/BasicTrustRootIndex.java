/*
 * Indexes CA certificates by subject name so that the issuer of a certificate can be found. The
 * constructor groups the certificates into insertion-ordered sets keyed by subject principal.
 * findIssuer looks up the set for a certificate's issuer principal and returns the first member
 * whose public key verifies that certificate's signature. Equality and hash code depend only on
 * that map.
 */
package app.tls;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class BasicTrustRootIndex implements TrustRootIndex {
    public final LinkedHashMap issuersBySubject;

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int length = caCerts.length;
        for (int i = 0; i < length; i++) {
            X509Certificate x509Certificate = caCerts[i];
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Object linkedHashSet = linkedHashMap.get(subjectX500Principal);
            // Certificates that share a subject share one set, and equal certificates collapse
            // into one entry.
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            ((Set) linkedHashSet).add(x509Certificate);
        }
        this.issuersBySubject = linkedHashMap;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof BasicTrustRootIndex) && Intrinsics.areEqual(((BasicTrustRootIndex) obj).issuersBySubject, this.issuersBySubject));
    }

    @Override
    public X509Certificate findIssuer(X509Certificate caCert) {
        Object next;
        X500Principal issuerX500Principal = caCert.getIssuerX500Principal();
        // If no certificate has a matching subject, null is returned without any signature check.
        Set set = (Set) this.issuersBySubject.get(issuerX500Principal);
        if (set != null) {
            Iterator it = set.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                X509Certificate x509Certificate = (X509Certificate) next;
                try {
                    // verify throws on a wrong key or a bad signature; the exception is dropped
                    // and the next candidate is tried, so null means no candidate verified.
                    caCert.verify(x509Certificate.getPublicKey());
                    break;
                } catch (Exception e) {
                }
            }
            return (X509Certificate) next;
        }
        return null;
    }

    @Override
    public int hashCode() {
        return this.issuersBySubject.hashCode();
    }
}
