/*
 * Unchecked exception type carrying no message or fields of its own.
 */
package app.kotlin;

public final class UnreachableRuntimeException extends RuntimeException {
}
