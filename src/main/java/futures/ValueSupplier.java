package futures;

import functions.Provider;

public interface ValueSupplier<V> extends ValueOutcome<V>, Provider<V> {
    V get();
}
