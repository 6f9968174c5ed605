package errors;

/** A request that failed with an exception before the server answered. */
public final class ExceptionError extends ApiError {
    public final Throwable exception;

    public ExceptionError(Throwable exception) {
        super(0, exception.getClass().getSimpleName(), String.valueOf(exception.getMessage()));
        this.exception = exception;
    }
}
