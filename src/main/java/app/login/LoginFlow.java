/*
 * Holds the shared state of one login attempt: the activity and its application context, the
 * coroutine scope for background work, and the login url. It also keeps the callbacks for sending
 * the login request and reporting errors, the dialog currently shown, and a biometric
 * authenticator built on first use. BiometricAuthStarter and BiometricResultHandler read and
 * update these fields directly.
 */
package app.login;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AlertDialog;

import biometric.BiometricAuthenticator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import setup.Initializer;

public final class LoginFlow {
    public final AppCompatActivity activity;
    public final Context appContext;
    public final CoroutineScope coroutineScope;
    /**
     * Mutable; BiometricResultHandler dismisses and clears it while holding this object's monitor,
     * then stores the replacement.
     */
    public AlertDialog dialog;
    public final Function1<String, Unit> doLoginRequest;
    public final Lazy<BiometricAuthenticator> lazyController;
    public final Function1<String, Unit> onError;
    public final String url;

    public LoginFlow(AppCompatActivity activity, CoroutineScope coroutineScope, String url, Function1<? super String, Unit> doLoginRequest, Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(doLoginRequest, "doLoginRequest");
        this.activity = activity;
        this.coroutineScope = coroutineScope;
        this.url = url;
        this.doLoginRequest = (Function1<String, Unit>) doLoginRequest;
        this.onError = (Function1<String, Unit>) onError;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        // The authenticator is created only when lazyController is first read, and the same
        // instance is returned afterwards.
        this.lazyController = LazyKt.lazy(new Initializer(this, 3));
    }
}
