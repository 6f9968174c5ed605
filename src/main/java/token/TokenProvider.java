/*
 * Supplies a token either directly or as an asynchronous task, and can be asked to refresh it.
 */
package token;

import tasks.Task2;

public interface TokenProvider {
    String getToken();

    Task2<String> getTokenTask();

    void refreshToken();
}
