package errors;

public final class ErrorFactory {
    public static ApiError fromException(Throwable exception) {
        return new ExceptionError(exception);
    }
}
