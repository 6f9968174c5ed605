/*
 * Holds the shared client key. When the class loads, it also constructs the client builder and the
 * profile and email scopes.
 */
package signin2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class AuthConstants {
    public static final Api.ClientKey defaultOptions = new Api.ClientKey();

    static {
        new ClientBuilder();
        new Scope("profile");
        new Scope("email");
    }
}
