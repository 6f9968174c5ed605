/*
 * Applies the side effects of a parsed login API response before its caller continues. The object
 * is a singleton whose static dependencies must be set by init first. handleLoginResponse then
 * updates the logged-in flag and, for a response with a user id, the per-user entries in shared
 * preferences and the app lock settings. Finally it runs the onHandled callback, possibly after a
 * coroutine that clears cookies. Each preference key ends with the user id, so entries of
 * different users stay apart.
 */
package app.login;

import android.content.SharedPreferences;

import app.lock.AppLockRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import dependencies.AppLockRepositoryGetter;
import dependencies.GlobalPreferencesGetter;

import kotlin.jvm.internal.Intrinsics;

import app.auth.AppPreferences;

import app.extensions.JsonHelper;

import api.sequencer.LoginApiResponse;

import java.util.Arrays;
import java.util.Map;

public final class LoginResponseHandler {
    /**
     * Static getters filled by init; they stay null until then, and each use checks for null and
     * throws an uninitialized-property exception.
     */
    public static AppLockRepositoryGetter appLockRepository;
    public static CoroutineScope coroutineScope;
    public static GlobalPreferencesGetter globalPreferences;
    /**
     * Set only by init and checked at the start of handleLoginResponse.
     */
    public static boolean initialized;
    public static final LoginResponseHandler instance = new LoginResponseHandler();

    public static void init(AppLockRepositoryGetter appLockRepositoryGetter, CoroutineScope scope, GlobalPreferencesGetter globalPreferencesGetter) {
        appLockRepository = appLockRepositoryGetter;
        coroutineScope = scope;
        globalPreferences = globalPreferencesGetter;
        initialized = true;
    }

    /**
     * Reads through the getter injected by init; a call made before init throws.
     */
    public static SharedPreferences getGlobalPreferences() {
        if (globalPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getGlobalPreferences");
            throw null;
        }
        return (SharedPreferences) globalPreferences.get();
    }

    public final void handleLoginResponse(LoginApiResponse loginApiResponse, Function0<Unit> onHandled) {
        try {
            Intrinsics.checkNotNullParameter(loginApiResponse, "loginApiResponse");
            LoginApiResponse.Type type = loginApiResponse.type;
            // Fails fast, before any storage is touched, when init has not run.
            if (!initialized) {
                throw new Exception("Call init() first to initialize this object with dependencies");
            }
            String userId = loginApiResponse.userId;
            // The user counts as logged in only for a LOGIN response that carries a user id; any
            // other type or a missing id marks the user logged out.
            AppPreferences.setLoggedIn(type == LoginApiResponse.Type.LOGIN && userId != null);
            if (userId != null) {
                // Ordinal 0 takes the store path and ordinal 1 the remove path; a type with any
                // other ordinal throws NoWhenBranchMatchedException.
                int ordinal = type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (globalPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getGlobalPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
                    // For user id 42 the removed key is logout-token-42.
                    editor.remove(String.format("logout-token-%s", Arrays.copyOf(new Object[]{userId}, 1)));
                    editor.apply();
                } else {
                    if (globalPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getGlobalPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
                    // Stores the response's logout token under the same per-user key; apply writes
                    // it to disk asynchronously.
                    editor.putString(String.format("logout-token-%s", Arrays.copyOf(new Object[]{userId}, 1)),
                            loginApiResponse.logoutToken);
                    editor.apply();
                }
            }
            if (userId != null) {
                Long lockTimeout = loginApiResponse.appLockTimeout;
                // A missing, zero or negative timeout is treated as no app lock.
                if (lockTimeout == null || lockTimeout.longValue() <= 0L) {
                    lockTimeout = null;
                }
                AppLockRepositoryGetter repositoryGetter = appLockRepository;
                if (repositoryGetter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getAppLockRepository");
                    throw null;
                }
                AppLockRepository repository = (AppLockRepository) repositoryGetter.get();
                // A positive timeout saves the user's lock settings together with the response's
                // lock type and options; otherwise any saved lock for that user is cleared.
                if (lockTimeout != null) {
                    repository.save(new AppLockRepository.LockSettings(userId, lockTimeout, loginApiResponse.appLockType, loginApiResponse.appLockOptions));
                } else {
                    repository.clear(userId);
                }
            }
            LoginApiResponse.Type loginType = LoginApiResponse.Type.LOGIN;
            if (userId != null) {
                Map<String, String> userAttributes = loginApiResponse.userAttributes;
                // User attributes are saved as a JSON object string only for LOGIN; every other
                // type removes them.
                if (type == loginType) {
                    if (globalPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getGlobalPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
                    String key = String.format("user-attributes-%s", Arrays.copyOf(new Object[]{userId}, 1));
                    String attributesJson = JsonHelper.toObjectNode(userAttributes).toString();
                    Intrinsics.checkNotNullExpressionValue(attributesJson, "toString(...)");
                    editor.putString(key, attributesJson);
                    editor.apply();
                } else {
                    if (globalPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getGlobalPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
                    editor.remove(String.format("user-attributes-%s", Arrays.copyOf(new Object[]{userId}, 1)));
                    editor.apply();
                }
            }
            if (userId != null) {
                String refreshUserApiUrl = loginApiResponse.refreshUserApiUrl;
                // The refresh url is kept only when a LOGIN response supplies one; in every other
                // case any stored value for this user is removed.
                if (type == loginType && refreshUserApiUrl != null) {
                    if (globalPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getGlobalPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
                    editor.putString(String.format("refresh-user-api-url-%s", Arrays.copyOf(new Object[]{userId}, 1)), refreshUserApiUrl);
                    editor.apply();
                } else {
                    if (globalPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getGlobalPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
                    editor.remove(String.format("refresh-user-api-url-%s", Arrays.copyOf(new Object[]{userId}, 1)));
                    editor.apply();
                }
            }
            // When the response asks to clear session data, onHandled is handed to
            // ClearCookiesOnSignOut in the injected scope instead of being run here, and the
            // return stops this method from also running it.
            if (loginApiResponse.commands.contains("clearSessionData")) {
                CoroutineScope scope = coroutineScope;
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
                }
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCookiesOnSignOut(onHandled));
                return;
            }
            onHandled.invoke();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original object is thrown as it is;
        // the RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
