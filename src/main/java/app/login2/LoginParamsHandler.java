/*
 * Contract for login request handlers: canHandle tests a request, and handle acts on it.
 */
package app.login2;

public interface LoginParamsHandler {
    // Can handle
    boolean canHandle(LoginRequest loginParams);

    // Handle
    void handle(LoginRequest loginParams);
}
