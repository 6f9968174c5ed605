/*
 * Handles "login" actions by turning the request's success or failure URL into a content request
 * for the callback, or by showing a short toast when that URL cannot be parsed. Only the
 * application context is kept, not the context passed in.
 */
package app.login2;

import app.content.ContentRequest;

import app.dependencies.ContentHandler;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

public final class LoginActionHandler implements LoginParamsHandler {
    public final Context appContext;
    public final ContentHandler callback;

    public LoginActionHandler(Context context, ContentHandler callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;

        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        this.appContext = appContext;
    }

    @Override
    public boolean canHandle(LoginRequest loginParams) {
        // Matches on the action alone, without checking returnApi, so it also matches requests
        // that LoginOrLogoutHandler accepts; in a composite, list order decides which one runs.
        return loginParams.loginAction.equals("login");
    }

    @Override
    public void handle(LoginRequest loginParams) {
        RenviTroCreator urlCreator = RenviTroCreator.INSTANCE;
        String loginUrlSuccessOrFailure = loginParams.loginUrlSuccessOrFailure;
        urlCreator.getClass();
        RenviTro parsedUrl = RenviTroCreator.create(loginUrlSuccessOrFailure);
        if (parsedUrl != null) {

            String referer = loginParams.refererUrl;
            // The request URL is the parsed URL's description (its URL), and checkNotNull throws when there is
            // none.
            String urlString = parsedUrl.getDescription();
            Intrinsics.checkNotNull(urlString);
            // A Referer header is sent only when the request carries a referer URL; otherwise
            // headers stay null.
            Map<String, String> headers = referer != null ? MapsKt.mapOf(new Pair<>("Referer", referer)) : null;
            app.network.HttpRequestParams params = new app.network.HttpRequestParams(urlString, null, headers, 26);

            ContentRequest contentRequest = new ContentRequest(parsedUrl, params, null, null, null, 124);
            callback.invoke(contentRequest);

        } else {
            Toast.makeText(appContext, 2131886236, 0).show();
        }
    }
}
