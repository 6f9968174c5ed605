/*
 * Value holding a login url and an optional url to return to instead of the default. Only the
 * login url is required. Equality and the hash cover both fields, and a null return url counts as
 * 0 in the hash.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

import text.StringFormatter;

public final class LoginUrl {
    public final String loginUrl;
    public final String overriddenReturnUrl;

    public LoginUrl(String loginUrl, String overriddenReturnUrl) {
        Intrinsics.checkNotNullParameter(loginUrl, "loginUrl");
        this.loginUrl = loginUrl;
        this.overriddenReturnUrl = overriddenReturnUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginUrl)) {
            return false;
        }
        LoginUrl loginUrl = (LoginUrl) obj;
        return Intrinsics.areEqual(this.loginUrl, loginUrl.loginUrl) && Intrinsics.areEqual(this.overriddenReturnUrl, loginUrl.overriddenReturnUrl);
    }

    public final int hashCode() {
        int hashCode = this.loginUrl.hashCode() * 31;
        String str = this.overriddenReturnUrl;
        // For a null overriddenReturnUrl the hash is just 31 times the login url's hash; for any
        // other value the return url's hash is added.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return StringFormatter.concat("LoginUrlWithOptionalOverriddenReturnUrl(loginUrl=", this.loginUrl, ", overriddenReturnUrl=", this.overriddenReturnUrl, ")");
    }
}
