package app.login;

import android.app.Activity;

import activity.BaseActivity;

import androidx.appcompat.app.d_2;

import biometric.BiometricAuthenticator;

import callbacks.LoginCallback;

import core.Unit;

import functions.Invokable;

import intrinsics.Intrinsics;

import launcher.CoroutineLauncher;

import ui.ActivityLauncher;

import util.DialogHelper;

public final class BiometricResultHandler implements Invokable {
    public final LoginFlow flow;
    public final BaseActivity activity;
    public final String url;

    public BiometricResultHandler(LoginFlow loginFlow, BaseActivity activity, String url) {
        this.flow = loginFlow;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginFlow loginFlow = this.flow;
        BaseActivity activity = this.activity;
        String url = this.url;
        BiometricAuthenticator.Result result = (BiometricAuthenticator.Result) obj;
        Intrinsics.checkParameter(result, "biometricResult");
        loginFlow.getClass();
        if (result instanceof BiometricAuthenticator.Result.Success) {
            Activity flowActivity = loginFlow.activity;
            if (!flowActivity.isFinishing() && !flowActivity.isDestroyed()) {
                CoroutineLauncher.launch(loginFlow.coroutineScope, null, null, new BiometricChallengeHideAction(loginFlow, null), 3);
                loginFlow.doLoginRequest.invoke(loginFlow.url);
            }
        } else {
            BiometricAuthenticator.Result.Failure failure;
            if (result instanceof BiometricAuthenticator.Result.Failure) {
                failure = (BiometricAuthenticator.Result.Failure) result;
            } else {
                failure = null;
            }
            if ((failure != null ? failure.reason : null) == BiometricAuthenticator.Result.Failure.Reason.CHALLENGE_DECLINED) {
                synchronized (loginFlow) {
                    d_2 dialog = loginFlow.dialog;
                    if (dialog != null) {
                        DialogHelper.dismiss(dialog);
                    }
                    loginFlow.dialog = null;
                }
                loginFlow.dialog = ActivityLauncher.launch(activity, new BiometricAuthStarter(loginFlow, activity, url), new LoginCallback(loginFlow, url, 1));
            } else {
                ((BiometricAuthenticator) loginFlow.lazyController.getValue()).reset();
                CoroutineLauncher.launch(loginFlow.coroutineScope, null, null, new BiometricChallengeHideAction(loginFlow, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
