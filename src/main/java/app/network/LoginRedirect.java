/*
 * Value object that pairs the login address with the URL whose request led to the login. Equality
 * and hashing use both fields.
 */
package app.network;

import renvitro.RenviTro;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRedirect {
    public final String initiatingUrl;
    public final RenviTro loginUrl;

    public LoginRedirect(RenviTro loginUrl, String initiatingUrl) {
        this.initiatingUrl = initiatingUrl;
        this.loginUrl = loginUrl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoginRedirect)) {
                return false;
            }
            LoginRedirect loginRedirect = (LoginRedirect) obj;
            // initiatingUrl may be null and is compared null-safely. loginUrl is compared with its
            // own equals, so it must be non-null here.
            if (!Intrinsics.areEqual(this.initiatingUrl, loginRedirect.initiatingUrl) || !this.loginUrl.equals(loginRedirect.loginUrl)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String str = this.initiatingUrl;
        // A null initiatingUrl contributes 0, and the hash is then just loginUrl's hash.
        return this.loginUrl.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public final String toString() {
        return "LoginRedirect(initiatingUrl=" + this.initiatingUrl + ", loginUrl=" + this.loginUrl + ")";
    }
}
