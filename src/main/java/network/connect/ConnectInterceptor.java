/*
 * Interceptor step that attaches a new Exchange to the call's connection before passing the
 * request down the chain. It first checks, under the transmitter's lock, that the transmitter is
 * active and has no exchange yet. It then chooses an HTTP/2 codec when the connection carries an
 * Http2Connection, and an HTTP/1 codec otherwise. It records the Exchange on the transmitter and
 * proceeds with a copy of the chain that carries that exchange. One shared instance serves every
 * call.
 */
package network.connect;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.ExchangeCodec;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http1.Http1ExchangeCodec;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2ExchangeCodec;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Timeout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

public final class ConnectInterceptor implements Interceptor {
    public static final ConnectInterceptor instance;

    static {
        instance = new ConnectInterceptor();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Transmitter transmitter = interceptorChain.transmitter;
        // These flags are read under the same transmitter lock that is used when they are set
        // further down.
        synchronized (transmitter) {
            if (!transmitter.active) {
                throw new IllegalStateException("released");
            }
            // Either flag being set means an exchange was already created for this transmitter, so
            // a second one is rejected.
            if (transmitter.exchangeCreated) {
                throw new IllegalStateException("Check failed.");
            }
            if (transmitter.exchangeRequested) {
                throw new IllegalStateException("Check failed.");
            }
            Unit unit = Unit.INSTANCE;
        }
        ConnectionHolder connectionHolder = transmitter.connectionHolder;
        Intrinsics.checkNotNull(connectionHolder);
        RealConnection realConnection = connectionHolder.connection();
        Call call = transmitter.call;
        int readTimeout = interceptorChain.readTimeoutMillis();
        Socket socket = realConnection.socket;
        BufferedSource source = realConnection.source;
        BufferedSink sink = realConnection.sink;
        Http2Connection http2Connection = realConnection.http2Connection;
        ExchangeCodec exchangeCodec;
        if (http2Connection != null) {
            exchangeCodec = new Http2ExchangeCodec(call, realConnection, interceptorChain, http2Connection);
        } else {
            // On HTTP/1, the read timeout goes both on the socket and on the buffered source, and
            // the write timeout goes on the sink; the HTTP/2 branch sets none of these here.
            socket.setSoTimeout(readTimeout);
            Timeout sourceTimeout = source.timeout();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            sourceTimeout.timeout(readTimeout, unit);
            sink.timeout().timeout(interceptorChain.writeTimeoutMillis(), unit);
            exchangeCodec = new Http1ExchangeCodec(call, realConnection, source, sink);
        }
        Exchange exchange = new Exchange(transmitter, transmitter.eventListener, connectionHolder, exchangeCodec);
        transmitter.exchange = exchange;
        transmitter.currentExchange = exchange;
        synchronized (transmitter) {
            transmitter.exchangeRequested = true;
            transmitter.exchangeCreated = true;
        }
        // Cancellation is checked only after the exchange has been stored and flagged, so a
        // cancelled call still leaves its exchange on the transmitter when the IOException is
        // thrown.
        if (transmitter.canceled) {
            throw new IOException("Canceled");
        }
        // The rest of the chain runs with the new exchange attached to a copy of the current
        // chain.
        return RealInterceptorChain.copy$okhttp$default(interceptorChain, 0, exchange, null, 0, 0, 0, 61, null).proceed(interceptorChain.request());
    }
}
