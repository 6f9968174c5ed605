/*
 * Empty generic abstract class; its subclasses supply only a type argument T.
 */
package api.sequencer;

public abstract class TypeReference<T> {
}
