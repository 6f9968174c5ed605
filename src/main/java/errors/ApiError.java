package errors;

/** An error the API or the transport reported: a code, a title and a message. */
public abstract class ApiError {
    public final int code;
    public final String title;
    public final String message;

    protected ApiError(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(code=" + this.code + ", title=" + this.title + ", message=" + this.message + ")";
    }
}
