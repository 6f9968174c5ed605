/*
 * Abstract step that turns a certificate list for a given string into a cleaned chain, or throws
 * SSLPeerUnverifiedException.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner {
    public abstract List cleanChain(String str, List list) throws SSLPeerUnverifiedException;
}
