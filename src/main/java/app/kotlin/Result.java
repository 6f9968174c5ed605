/*
 * Keeps the outcome of an operation in one Object field: a Failure instance marks an error, and
 * any other value, including null, marks a success. Equality, hashing and printing all defer to
 * that stored value, and exceptionOrNull inspects a raw value without needing a Result around it.
 */
package app.kotlin;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Result<T> implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw stored value, not a Result, and returns the Failure's exception; it returns
     * null for any success value.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Result) && Intrinsics.areEqual(this.value, ((Result) obj).value);
    }

    @Override
    public int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        // Any value that is not a Failure, including null, prints as Success(value).
        return "Success(" + obj + ")";
    }

    /**
     * Marker placed in value to signal failure; two Failures are compared through their
     * exceptions.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ")";
        }
    }
}
