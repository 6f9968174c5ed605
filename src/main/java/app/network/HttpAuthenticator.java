/*
 * Answers HTTP authentication challenges for the OkHttp client with Basic or Digest auth, choosing
 * the scheme from the first challenge in the response. authenticate looks up stored credentials by
 * exact request URL, then by realm. It copies them into one shared Credentials object that both
 * authenticators were built with. When nothing usable is stored, it posts an AuthDialogTask to the
 * main thread and returns null. loginFromDialog later takes the typed username and password,
 * stores them under the URL and realm, and sends the authenticated request itself on a new
 * asynchronous call; if that call is rejected, those entries are removed.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.burgstaller.okhttp.basic.BasicAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.activity.BaseLoginActivity;
import dialog.AuthDialogTask;
import logging.Logger;
import welbemex.kurogo.application.KurogoApplication;
import okhttp3.Authenticator;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Challenge;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import androidx.appcompat.app.AppCompatActivity;

public final class HttpAuthenticator implements Authenticator {
    public static final ConcurrentHashMap credentialCache;
    /**
     * Both authenticators are constructed with this one object. Callers set its user name and
     * password just before calling either authenticator, so those values are what the
     * authenticator sends.
     */
    public static final Credentials credentials;
    /**
     * Keyed by the full request URL string. This is the first place authenticate looks for
     * credentials.
     */
    public static final HashMap<String, Credentials> credentialsByUrl;
    /**
     * Keyed by the challenge's realm parameter. It is consulted when the URL has no entry with
     * both a user name and a password.
     */
    public static final HashMap<String, Credentials> credentialsByRealm;
    public static DigestAuthenticator digestAuthenticator;
    public static BasicAuthenticator basicAuthenticator;

    /**
     * Carries the challenged response and its route from authenticate, through the dialog, into
     * loginFromDialog. loginFromDialog may replace response with a rebuilt copy and closes it on
     * every path.
     */
    public static final class PendingAuthentication {
        public Route route;
        public Response response;
    }

    static {
        credentials = new Credentials("user", "password");
        credentialCache = new ConcurrentHashMap();
        credentialsByUrl = new HashMap<>();
        credentialsByRealm = new HashMap<>();
        basicAuthenticator = new BasicAuthenticator(credentials);
        digestAuthenticator = new DigestAuthenticator(credentials);
    }

    /**
     * Only the first challenge is considered. Returns null when the response carries none, and
     * callers then give up on answering it.
     */
    public static Challenge parseChallenge(Response response) {
        List<Challenge> challenges = response.challenges();
        if (!challenges.isEmpty()) {
            return challenges.get(0);
        }
        return null;
    }

    public static void loginFromDialog(AppCompatActivity activity, String username, String password, PendingAuthentication pendingAuthentication) {
        // A null or finishing activity skips everything and only closes the pending response at
        // the end.
        if (activity != null && !activity.isFinishing()) {
            Credentials dialogCredentials = new Credentials(username, password);
            Logger.LogPrinter log = Logger.log;
            log.debug("Setting credentials", new Object[0]);
            // The typed credentials go into the shared object first, so the authenticator calls
            // below send them.
            Credentials shared = credentials;
            shared.setUserName(dialogCredentials.getUserName());
            shared.setPassword(dialogCredentials.getPassword());
            Challenge challenge = parseChallenge(pendingAuthentication.response);
            String realm = "";
            if (challenge != null && challenge.authParams().get("realm") != null) {
                realm = challenge.authParams().get("realm");
            }
            String requestUrl = pendingAuthentication.response.request().url().toString();
            String challengeRealm = challenge.authParams().get("realm");
            log.debug("save creds");
            // The credentials are stored before it is known whether they work; the failure branch
            // in the callback removes them again.
            if (!TextUtils.isEmpty(requestUrl)) {
                credentialsByUrl.put(requestUrl, dialogCredentials);
            }
            if (!TextUtils.isEmpty(challengeRealm)) {
                credentialsByRealm.put(challengeRealm, dialogCredentials);
            }
            log.debug("auth request from Dialog");
            String scheme = challenge.scheme();
            // If the challenged request already had an Authorization header, that header is
            // overwritten on a copy of the request, and the pending response is rebuilt around the
            // copy. The authenticators below then start from a request without the earlier
            // credentials.
            if (pendingAuthentication.response.request().headers().get("Authorization") != null) {
                Request.Builder requestBuilder = pendingAuthentication.response.request().newBuilder();
                requestBuilder.header("Authorization", "");
                Request request = requestBuilder.build();
                Response.Builder responseBuilder = pendingAuthentication.response.newBuilder();
                responseBuilder.request(request);
                pendingAuthentication.response = responseBuilder.build();
            }
            Request authRequest = null;
            try {
                // Scheme matching ignores case by lowercasing with a fixed English locale. Any
                // scheme other than Basic goes to the Digest authenticator.
                if ("basic".equals(scheme.toLowerCase(Locale.ENGLISH))) {
                    log.debug("Basic request");
                    authRequest = basicAuthenticator.authenticate(pendingAuthentication.route, pendingAuthentication.response);
                } else {
                    authRequest = digestAuthenticator.authenticate(pendingAuthentication.route, pendingAuthentication.response);
                }
            } catch (IOException e) {
                Logger.log.error(e.getMessage(), new Object[0]);
                e.printStackTrace();
            }
            if (authRequest != null) {
                final PendingAuthentication pendingAuthentication2 = pendingAuthentication;
                final String requestRealm = realm;
                Logger.log.debug("auth request", new Object[0]);
                // The authenticated request goes out on a new asynchronous call instead of being
                // returned to OkHttp, because authenticate had already returned null when the
                // dialog was shown.
                HttpClientProvider.getClient().newCall(authRequest).enqueue(new Callback() {
                    @Override
                    public final void onResponse(Call call, Response response) {
                        // A response that KurogoCacheInterceptor classes as empty ends the attempt
                        // with no toast and no change to stored credentials.
                        if (KurogoCacheInterceptor.skipEmptyResponse(response)) {
                            pendingAuthentication2.response.close();
                            return;
                        }
                        if (response.isSuccessful()) {
                            Logger.log.info("authentication success", new Object[0]);
                            String kurogoUrl = KurogoApplication.kurogoUrl;
                        } else {
                            Logger.log.error("http auth dialog response failed " + response.code() + ": " + response.message(), new Object[0]);
                            BaseLoginActivity.showToastErrorFromCallback(2131886112);
                            // Removes the entries for this URL and for the realm captured earlier,
                            // so the next challenge prompts again instead of sending rejected
                            // credentials. An empty realm removes nothing.
                            String failedUrl = response.request().url().toString();
                            if (!TextUtils.isEmpty(failedUrl)) {
                                HttpAuthenticator.credentialsByUrl.remove(failedUrl);
                            }
                            String failedRealm = requestRealm;
                            if (!TextUtils.isEmpty(failedRealm)) {
                                HttpAuthenticator.credentialsByRealm.remove(failedRealm);
                            }
                        }
                        pendingAuthentication2.response.close();
                    }

                    @Override
                    public final void onFailure(Call call, IOException iOException) {
                        Logger.log.error("http authentication failure " + iOException.getMessage(), new Object[0]);
                        BaseLoginActivity.showToastErrorFromCallback(2131886112);
                        pendingAuthentication2.response.close();
                    }
                });
                return;
            }
            // No authenticated request could be built. Without a prior Authorization header this
            // is shown and logged as a login failure; with one, only a warning is logged.
            if (pendingAuthentication.response.request().headers().get("Authorization") == null) {
                BaseLoginActivity.showToastErrorFromCallback(2131886236);
                Logger.log.error("loginFromDialog failed", new Object[0]);
            } else {
                Logger.log.warn("loginFromDialog will retry with a call to the original request", new Object[0]);
            }
            pendingAuthentication.response.close();
            return;
        }
        pendingAuthentication.response.close();
    }

    /**
     * Called from authenticate on the OkHttp thread, so the dialog task is posted to the main
     * looper. The response stays open inside PendingAuthentication for loginFromDialog.
     */
    public static void retryOnMainThread(Response response, Route route) {
        PendingAuthentication pendingAuthentication = new PendingAuthentication();
        pendingAuthentication.response = response;
        pendingAuthentication.route = route;
        Challenge challenge = parseChallenge(response);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AuthDialogTask(response, challenge, pendingAuthentication, 1));
    }

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        Logger.LogPrinter log = Logger.log;
        log.debug("authenticate", new Object[0]);
        // Counts this response plus every priorResponse. Example: a first 401 gives 1, a 401 to
        // that retry gives 2, and a third challenge in the chain reaches 3, which gives up with
        // null.
        int attempts = 1;
        Response priorResponse = response;
        while (true) {
            priorResponse = priorResponse.priorResponse();
            if (priorResponse == null) {
                break;
            }
            attempts++;
        }
        if (attempts >= 3) {
            log.warn("max retries", new Object[0]);
            BaseLoginActivity.showToastErrorFromCallback(2131886236);
            return null;
        }
        Challenge challenge = parseChallenge(response);
        // Without a challenge there is no scheme or realm to answer. Returning null makes OkHttp
        // hand the challenged response back to the caller.
        if (challenge == null) {
            BaseLoginActivity.showToastErrorFromCallback(2131886236);
            return null;
        }
        HttpUrl url = response.request().url();
        if (url.scheme() == null) {
            throw new IOException();
        }
        String requestUrl = url.toString();
        String realm = challenge.authParams().get("realm");
        Credentials found = credentialsByUrl.get(requestUrl);
        // A URL entry that lacks a user name or password falls back to the realm entry. Example: a
        // URL entry with an empty password is ignored and the realm entry is tried; a null realm
        // simply finds nothing.
        if (found == null || TextUtils.isEmpty(found.getUserName()) || TextUtils.isEmpty(found.getPassword())) {
            found = credentialsByRealm.get(realm);
        }
        // Whichever entry was found must still have a non-empty user name and password, or it is
        // treated as absent.
        if (found != null && !TextUtils.isEmpty(found.getUserName()) && !TextUtils.isEmpty(found.getPassword())) {
            log.debug("returning credential " + found.getUserName(), new Object[0]);
        } else {
            found = null;
        }
        if (found == null) {
            log.error("no credentials", new Object[0]);
            // With no usable credentials, the user is prompted asynchronously and OkHttp gets null
            // now.
            retryOnMainThread(response, route);
            return null;
        }
        log.debug("new authenticate with cred: " + found.getUserName(), new Object[0]);
        Credentials shared = credentials;
        shared.setUserName(found.getUserName());
        shared.setPassword(found.getPassword());
        Request authRequest;
        if ("basic".equals(challenge.scheme().toLowerCase(Locale.ENGLISH))) {
            authRequest = basicAuthenticator.authenticate(route, response);
        } else {
            authRequest = digestAuthenticator.authenticate(route, response);
        }
        if (authRequest != null) {
            Request.Builder builder = authRequest.newBuilder();
            // FORCE_NETWORK keeps the authenticated request from being answered out of the HTTP
            // cache.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
            return builder.build();
        }
        // If the authenticators return null even with stored credentials, the user is sent to the
        // dialog as well.
        log.error("bad credentials? " + found.getUserName());
        retryOnMainThread(response, route);
        return null;
    }
}
