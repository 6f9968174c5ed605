/*
 * Error subclass that carries only a message, which it passes up to Error.
 */
package app.kotlin;

import kotlin.jvm.internal.Intrinsics;

public final class FatalKotlinError extends Error {
    public FatalKotlinError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
