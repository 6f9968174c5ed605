/*
 * Supplies a token either directly or as an asynchronous task, and can be asked to refresh it.
 */
package token;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    String getToken();

    Task<String> getTokenTask();

    void refreshToken();
}
