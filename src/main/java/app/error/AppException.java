/*
 * Checked exception carrying no message or cause; callers must catch or declare it.
 */
package app.error;

public final class AppException extends Exception {

	public AppException() {
	}
}
