package dialog;

import errors.ApiError;

/** A dialog to show on the page, sent through the web bridge callback as an error: code, title and message. */
public final class DialogInfo extends ApiError {
    public DialogInfo(int code, String title, String message) {
        super(code, title, message);
    }
}
