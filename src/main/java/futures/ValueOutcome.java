/*
 * Marker subtype of Outcome for outcomes that hold a value.
 */
package futures;

public interface ValueOutcome<V> extends Outcome<V> {
}
