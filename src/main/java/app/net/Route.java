/*
 * Describes one concrete connection target: the Address requested, the Proxy used to reach it, and
 * the resolved socket address to dial. equals and hashCode use all three fields, so two routes
 * match only when all three are equal. toString shows the URL host and, when it is not already the
 * resolved literal, the proxy mode and the resolved address with its port.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Address;
import okhttp3.HttpUrl;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Route)
                && Intrinsics.areEqual(((Route) obj).address, this.address)
                && Intrinsics.areEqual(((Route) obj).proxy, this.proxy)
                && Intrinsics.areEqual(((Route) obj).socketAddress, this.socketAddress)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds address, proxy and socketAddress in that order with multiplier 31, using the same
        // fields as equals so equal routes hash alike.
        return this.socketAddress.hashCode()
                + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        HttpUrl parsedUrl = this.address.url();
        String str = parsedUrl.host();
        InetAddress address = this.socketAddress.getAddress();
        String str3;
        // Canonical form of the resolved IP literal, or null when the socket address is
        // unresolved.
        String b2 = address != null && (str3 = address.getHostAddress()) != null ? toCanonicalHost(str3) : null;
        // IPv6 hosts are wrapped in brackets
        if (StringsKt.contains(str, ':', false)) {
            sb.append("[");
            sb.append(str);
            sb.append("]");
        } else {
            sb.append(str);
        }
        // The URL port is printed when it differs from the dialed port, or when the host already
        // is the resolved literal and nothing else follows.
        if (parsedUrl.port() != this.socketAddress.getPort() || str.equals(b2)) {
            sb.append(":");
            sb.append(parsedUrl.port());
        }
        // Otherwise the output continues with " at " or " via proxy ", the resolved address
        // (bracketed if it contains ':') and the dialed port.
        if (!str.equals(b2)) {
            if (this.proxy.equals(Proxy.NO_PROXY)) {
                sb.append(" at ");
            } else {
                sb.append(" via proxy ");
            }
            if (b2 != null) {
                if (StringsKt.contains(b2, ':', false)) {
                    sb.append("[");
                    sb.append(b2);
                    sb.append("]");
                } else {
                    sb.append(b2);
                }
            } else {
                sb.append("<unresolved>");
            }
            sb.append(":");
            sb.append(this.socketAddress.getPort());
        }
        return sb.toString();
    }

    // Canonical host form through the public HttpUrl builder; null when it is not a valid host.
    private static String toCanonicalHost(String host) {
        try {
            return new HttpUrl.Builder().scheme("http").host(host).build().host();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
