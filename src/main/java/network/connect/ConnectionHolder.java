/*
 * Gives access to a RealConnection and to the ExchangeFinder associated with it.
 */
package network.connect;

import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.RealConnection;

public interface ConnectionHolder {

    RealConnection connection();

    ExchangeFinder exchangeFinder();
}
