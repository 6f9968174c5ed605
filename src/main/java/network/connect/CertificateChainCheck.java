/*
 * Deferred task that cleans the peer certificate chain taken from a handshake, for the address's
 * host, using the pinner's CertificateChainCleaner. Any Throwable from the cleaner leaves invoke
 * as the very same object, so callers still see the original checked exceptions even though
 * Function0 declares none.
 */
package network.connect;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.security.cert.Certificate;
import java.util.List;

public final class CertificateChainCheck implements Function0 {
    public final Address address;
    public final CertificatePinner certificatePinner;
    public final Handshake handshake;

    public CertificateChainCheck(CertificatePinner certificatePinner, Handshake handshake, Address address) {
        this.certificatePinner = certificatePinner;
        this.handshake = handshake;
        this.address = address;
    }

    @Override
    public final Object invoke() {
        try {
            CertificateChainCleaner certificateChainCleaner = this.certificatePinner.getCertificateChainCleaner$okhttp();
            // Requires the pinner to have a cleaner; if it is null, checkNotNull throws before the
            // handshake is read.
            Intrinsics.checkNotNull(certificateChainCleaner);
            List<Certificate> peerCertificates = this.handshake.peerCertificates();
            return certificateChainCleaner.clean(peerCertificates, this.address.url().host());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the cleaner unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
