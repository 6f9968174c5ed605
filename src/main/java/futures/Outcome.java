/*
 * Marker interface for a result of type R; it declares no members.
 */
package futures;

public interface Outcome<R> {
}
