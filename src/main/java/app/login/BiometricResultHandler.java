/*
 * Receives the outcome of a biometric challenge started by BiometricAuthStarter and picks the next
 * step of the LoginFlow. A success hides the challenge and sends the login request, but only while
 * the flow's activity is still alive. A declined challenge replaces any shown dialog with a new
 * one from ActivityLauncher, which can restart the challenge through a fresh BiometricAuthStarter.
 * Any other result resets the authenticator and hides the challenge.
 */
package app.login;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AlertDialog;

import biometric.BiometricAuthenticator;

import callbacks.LoginCallback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.launcher.ActivityLauncher;

import app.extensions.DialogExtensionsKt;

public final class BiometricResultHandler implements Function1<BiometricAuthenticator.Result, Unit> {
    public final LoginFlow flow;
    public final AppCompatActivity activity;
    public final String url;

    public BiometricResultHandler(LoginFlow loginFlow, AppCompatActivity activity, String url) {
        this.flow = loginFlow;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Unit invoke(BiometricAuthenticator.Result obj) {
        LoginFlow loginFlow = this.flow;
        AppCompatActivity activity = this.activity;
        String url = this.url;
        BiometricAuthenticator.Result result = (BiometricAuthenticator.Result) obj;
        Intrinsics.checkNotNullParameter(result, "biometricResult");
        loginFlow.getClass();
        if (result instanceof BiometricAuthenticator.Result.Success) {
            Activity flowActivity = loginFlow.activity;
            // A finishing or destroyed activity drops a success silently: no hide coroutine is
            // launched and no login request is sent.
            if (!flowActivity.isFinishing() && !flowActivity.isDestroyed()) {
                BuildersKt.launch(loginFlow.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricChallengeHideAction(loginFlow));
                // Sends the flow's own url, not the url field of this handler.
                loginFlow.doLoginRequest.invoke(loginFlow.url);
            }
        } else {
            BiometricAuthenticator.Result.Error failure;
            if (result instanceof BiometricAuthenticator.Result.Error) {
                failure = (BiometricAuthenticator.Result.Error) result;
            } else {
                failure = null;
            }
            // A result that is not an Error gives a null failure, so it falls to the reset branch
            // just like an Error with any other code.
            if ((failure != null ? failure.errorCode : null) == BiometricAuthenticator.Result.Error.ErrorCode.CHALLENGE_DECLINED) {
                // Locks on the flow so that dismissing and clearing the old dialog happen as one
                // step for other code synchronized on the same flow.
                synchronized (loginFlow) {
                    AlertDialog dialog = loginFlow.dialog;
                    if (dialog != null) {
                        DialogExtensionsKt.dismissSafely(dialog);
                    }
                    loginFlow.dialog = null;
                }
                // Stores the new dialog on the flow so that a later decline can dismiss it before
                // showing another.
                loginFlow.dialog = ActivityLauncher.launch(activity, new BiometricAuthStarter(loginFlow, activity, url), new LoginCallback(loginFlow, url, 1));
            } else {
                ((BiometricAuthenticator) loginFlow.lazyController.getValue()).reset();
                BuildersKt.launch(loginFlow.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricChallengeHideAction(loginFlow));
            }
        }
        return Unit.INSTANCE;
    }
}
