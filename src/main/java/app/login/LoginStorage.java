/*
 * Holds the dependencies for storing per-user login data: the application context, a coroutine
 * scope, preferences and an encryptor getter. clearStoredData removes two preference entries for a
 * response's user. The first is the host-qualified key from PreferenceKeys.appendHost, and the
 * second is that same key prefixed with EncryptServiceV23.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import dependencies.EncryptorGetter;

import kotlin.jvm.internal.Intrinsics;

import dialogs.PreferenceKeys;

import api.sequencer.LoginApiResponse;

public final class LoginStorage {
    public final Context appContext;
    public final CoroutineScope coroutineScope;
    public final EncryptorGetter encryptor;
    public final SharedPreferences preferences;

    public LoginStorage(Context context, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, EncryptorGetter encryptorGetter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.preferences = sharedPreferences;
        this.encryptor = encryptorGetter;
        // Keeps the application context rather than the context passed in, so this object does not
        // hold on to a shorter-lived one such as an activity.
        this.appContext = context.getApplicationContext();
    }

    public static final void clearStoredData(LoginStorage loginStorage, LoginApiResponse loginApiResponse) {
        SharedPreferences.Editor edit = loginStorage.preferences.edit();
        String keyFor = PreferenceKeys.appendHost(loginApiResponse.userId);
        edit.remove(keyFor);
        edit.remove("EncryptServiceV23" + keyFor);
        edit.apply();
    }
}
