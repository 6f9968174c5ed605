/*
 * Result of a location request in one of two shapes. Success wraps a non-null Location and
 * ErrorResult wraps a non-null LocationException. Both are value types whose equals and hashCode
 * delegate to the wrapped object, so two results are equal only when their wrapped objects are.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

/** Represents the result of a location request. */
public abstract class LocationResult {
  /** Represents a successful location result. */
  public static final class Success extends LocationResult {
    public final Location location;

    public Success(Location location) {
      super();
      // A null location throws at construction.
      Intrinsics.checkNotNullParameter(location, "location");
      this.location = location;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      if (!(other instanceof Success)) {
        return false;
      }

      Success success = (Success) other;

      // The check is null-safe, although the constructor already rules out a null location.
      if (!Intrinsics.areEqual(this.location, success.location)) {
        return false;
      }

      return true;
    }

    @Override
    public final int hashCode() {
      return this.location.hashCode();
    }

    @Override
    public final String toString() {
      return "Success(location=" + this.location + ")";
    }
  }

  /** Represents an error result with the details of the failure. */
  public static final class ErrorResult extends LocationResult {
    public final LocationException error;

    public ErrorResult(LocationException error) {
      super();
      // A null error throws at construction.
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      if (!(other instanceof ErrorResult)) {
        return false;
      }

      ErrorResult errorResult = (ErrorResult) other;

      // LocationException does not override equals, so errors match only by identity. Two
      // ErrorResults wrapping TimeoutException.INSTANCE are equal, while two separately built
      // ProviderUnavailableExceptions are not.
      if (!Intrinsics.areEqual(this.error, errorResult.error)) {
        return false;
      }

      return true;
    }

    @Override
    public final int hashCode() {
      return this.error.hashCode();
    }

    @Override
    public final String toString() {
      // The text says Error, not ErrorResult.
      return "Error(error=" + this.error + ")";
    }
  }
}
