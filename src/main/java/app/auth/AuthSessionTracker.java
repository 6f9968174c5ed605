/*
 * The telemetry sink the application installs at start.
 */
package app.auth;

public final class AuthSessionTracker {
}
