/*
 * Combines a value outcome with a Kotlin no-argument function and declares get().
 */
package futures;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier<V> extends ValueOutcome<V>, Function0<V> {
    V get();
}
