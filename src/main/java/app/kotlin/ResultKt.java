/*
 * Builds a Failure from a throwable, and rethrows the stored exception when a raw result value
 * turns out to be a Failure.
 */
package app.kotlin;

import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {
    public static final void throwOnFailure(Object obj) {
        // Any value that is not a Failure, including null, returns with no effect.
        if (obj instanceof Result.Failure) {
            // sneakyThrow always throws, so the outer throw only ends the branch.
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    public static final Result.Failure createFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
