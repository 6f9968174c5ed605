/*
 * Value that pairs a LoginUrl with the login JSON fetched for it. Both parts are required at
 * construction, and both take part in equality, hashing and the text form.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseWithUrl {
    public final LoginUrl loginUrl;
    public final String loginJson;

    public LoginResponseWithUrl(LoginUrl loginUrl, String loginJson) {
        Intrinsics.checkNotNullParameter(loginUrl, "loginUrl");
        Intrinsics.checkNotNullParameter(loginJson, "loginJson");
        this.loginUrl = loginUrl;
        this.loginJson = loginJson;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponseWithUrl)) {
            return false;
        }
        LoginResponseWithUrl loginResponseWithUrl = (LoginResponseWithUrl) obj;
        return Intrinsics.areEqual(this.loginUrl, loginResponseWithUrl.loginUrl) && Intrinsics.areEqual(this.loginJson, loginResponseWithUrl.loginJson);
    }

    public final int hashCode() {
        // Computed as 31 times the url hash plus the JSON hash, which matches equals comparing
        // both fields.
        return this.loginJson.hashCode() + (this.loginUrl.hashCode() * 31);
    }

    public final String toString() {
        return "LoginResponseJsonWithOptionalOverriddenReturnUrl(loginUrl=" + this.loginUrl + ", loginJson=" + this.loginJson + ")";
    }
}
