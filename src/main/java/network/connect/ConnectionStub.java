/*
 * Abstract base class with one empty subclass, shared through the single EMPTY instance.
 */
package network.connect;

public abstract class ConnectionStub {
    public static final EmptyConnection EMPTY;

    public static final class EmptyConnection extends ConnectionStub {
    }

    static {
        EMPTY = new EmptyConnection();
    }
}
