/*
 * Declares a single callback that runs when an operation is cancelled.
 */
package callbacks;

public interface CancelListener {
    void onCancel();
}
