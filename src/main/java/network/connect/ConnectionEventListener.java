/*
 * Contract that mixes connection accessors with callbacks for the stages of a call. The accessors
 * cover the current connection, its socket, health and multiplexing, plus attach, close and reset.
 * The callbacks cover call start and end, DNS lookup, proxy selection, TLS handshake and
 * establishment, request start, headers, end and failure, and route failure. They also cover the
 * connection lifecycle: acquired, retained, pooled, released and closed.
 */
package network.connect;

import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Route;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.List;

public interface ConnectionEventListener {

    void attachCall(RealConnection connection);

    void close();

    RealConnection currentConnection();

    boolean isHealthy();

    boolean isMultiplexed();

    void onCallEnd(CallContext callContext);

    void onCallStart(CallContext callContext);

    void onConnectionAcquired(RealConnection realConnection);

    void onConnectionClosed(RealConnection realConnection);

    void onConnectionPooled(RealConnection realConnection);

    void onConnectionRetained(RealConnection realConnection);

    void onConnectionReleased(RealConnection realConnection);

    void onDnsLookupEnd(String str, List<? extends InetAddress> list);

    void onDnsLookupStart(String str);

    void onHandshakeStart(Handshake tlsHandshake);

    void onProxySelected(HttpUrl parsedUrl, List<? extends Proxy> list);

    void onRequestEnd(Route route);

    void onRequestFailed(Route route, IOException iOException);

    void onRequestHeaders(Route route);

    void onRequestStart(Route route);

    void onRouteFailed(HttpUrl parsedUrl);

    void onTlsEstablished(Handshake tlsHandshake, Route route);

    void reset();

    Socket socket();
}
