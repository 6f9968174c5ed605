/*
 * For login or logout requests with a non-blank return API, rebuilds that return URL with the
 * decoded origin and referer URLs added as query parameters. It then passes the result, with the
 * success or failure URL, to the auth callback. If the return API cannot be parsed, or the rebuilt
 * URL is null, the callback is never called.
 */
package app.login2;

import app.dependencies.LoginUrlHandler;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.navigation.LoginHelper;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

public final class LoginOrLogoutHandler implements LoginParamsHandler {

    public final LoginUrlHandler authCallback;

    public LoginOrLogoutHandler(Context context, LoginUrlHandler authCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.authCallback = authCallback;

        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
    }

    @Override
    public boolean canHandle(LoginRequest loginParams) {
        String apiFallbackUrl = loginParams.returnApi;
        // The accepted-action set is built anew on each call. Example: action "logout" with
        // returnApi " " fails the blank check and is rejected.
        return apiFallbackUrl != null &&
               !StringsKt.isBlank(apiFallbackUrl) &&
               SetsKt.setOf(new String[] {
                   "login",
                   "logout"
               }).contains(loginParams.loginAction);
    }

    @Override
    public void handle(LoginRequest loginParams) {
        RenviTroCreator urlCreator = RenviTroCreator.INSTANCE;
        String apiFallbackUrl = loginParams.returnApi;
        urlCreator.getClass();

        RenviTro parsedUrl = RenviTroCreator.create(apiFallbackUrl);
        if (parsedUrl != null) {
            String fromUrlEncoded = loginParams.loginFromUrl;
            String fromUrl;
            if (fromUrlEncoded != null) {
                // Each URL is decoded only when present, and a null decode result adds no
                // parameter.
                fromUrl = LoginHelper.decodeUrl(fromUrlEncoded);
            } else {
                fromUrl = null;
            }
            if (fromUrl != null) {
                // fromMap reads a parameter with this name from the referer URL's query to fill
                // loginFromUrl.
                parsedUrl.putParam("_kgologin_from_url", fromUrl);
            }

            String refererEncoded = loginParams.refererUrl;
            String refererUrl;
            if (refererEncoded != null) {
                refererUrl = LoginHelper.decodeUrl(refererEncoded);
            } else {
                refererUrl = null;
            }
            if (refererUrl != null) {
                parsedUrl.putParam("_kgologin_referer_url", refererUrl);
            }

            String rebuiltUrl = parsedUrl.getName();
            if (rebuiltUrl != null) {
                LoginUrlHandler callback = authCallback;
                // The success or failure URL is passed through without decoding.
                callback.invoke(rebuiltUrl, loginParams.loginUrlSuccessOrFailure);
            }
        }
    }
}
