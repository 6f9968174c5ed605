/*
 * Holds the shared client key. When the class loads, it also constructs the client builder and the
 * profile and email scopes.
 */
package signin2;

import com.google.android.gms.common.api.Scope;

public final class AuthConstants {
    public static final ClientKey defaultOptions = new ClientKey();

    static {
        new ClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
