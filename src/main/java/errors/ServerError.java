package errors;

/** The error object of an API envelope. */
public final class ServerError extends ApiError {
    public ServerError(int code, String title, String message) {
        super(code, title, message);
    }
}
