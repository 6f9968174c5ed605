/*
 * Defines the checked failures a location request can report, each a nested subclass that wraps an
 * optional cause. Every nested kind except ProviderUnavailableException offers a shared cause-less
 * INSTANCE. ProviderUnavailableException has only its constructor, so each use builds a new
 * exception.
 */
package app.location;

public abstract class LocationException extends Exception {

    public static final class PermissionDeniedException extends LocationException {
        /**
         * A shared instance captures its stack trace once, when the class is initialised, so that
         * trace does not show where the failure was reported.
         */
        public static final PermissionDeniedException INSTANCE = new PermissionDeniedException(null);

        public PermissionDeniedException(Throwable th) {
            super(th);
        }
    }

    public static final class ProviderUnavailableException extends LocationException {
        public ProviderUnavailableException(Throwable th) {
            super(th);
        }
    }

    public static final class TimeoutException extends LocationException {
        public static final TimeoutException INSTANCE = new TimeoutException(null);

        public TimeoutException(Throwable th) {
            super(th);
        }
    }

    public static final class CancelledException extends LocationException {
        public static final CancelledException INSTANCE = new CancelledException(null);

        public CancelledException(Throwable th) {
            super(th);
        }
    }

    public static final class UnknownLocationException extends LocationException {
        public static final UnknownLocationException INSTANCE = new UnknownLocationException(null);

        public UnknownLocationException(Throwable th) {
            super(th);
        }
    }

    /**
     * The constructor is abstract-class only, so a LocationException is always one of the
     * subclasses.
     */
    public LocationException(Throwable th) {
        super(th);
    }
}
