/*
 * Gives access to a RealConnection and to the ExchangeFinder associated with it.
 */
package network.connect;

public interface ConnectionHolder {

    RealConnection connection();

    ExchangeFinder exchangeFinder();
}
