/*
 * Concrete generic subclass of TypeReference that adds no members of its own.
 */
package api.sequencer;

public final class ReadyStateEmitter<T> extends TypeReference<T> {
}
