/*
 * Marker interface for a source of T values; it declares no members.
 */
package futures;

public interface Supplier<T> {
}
