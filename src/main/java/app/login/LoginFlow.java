package app.login;

import android.content.Context;

import activity.BaseActivity;

import androidx.appcompat.app.d_2;

import biometric.BiometricFactory;

import core.Lazy;
import core.Unit;

import coroutines.CoroutineScope;

import functions.Invokable;

import intrinsics.Intrinsics;

import setup.Initializer;

public final class LoginFlow {
    public final BaseActivity activity;
    public final Context appContext;
    public final CoroutineScope coroutineScope;
    public d_2 dialog;
    public final Invokable<String, Unit> doLoginRequest;
    public final Lazy lazyController;
    public final Invokable<String, Unit> onError;
    public final String url;

    public LoginFlow(BaseActivity activity, CoroutineScope coroutineScope, String url, Invokable<? super String, Unit> doLoginRequest, Invokable<? super String, Unit> onError) {
        Intrinsics.checkParameter(activity, "activity");
        Intrinsics.checkParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkParameter(url, "url");
        Intrinsics.checkParameter(doLoginRequest, "doLoginRequest");
        this.activity = activity;
        this.coroutineScope = coroutineScope;
        this.url = url;
        this.doLoginRequest = (Invokable<String, Unit>) doLoginRequest;
        this.onError = (Invokable<String, Unit>) onError;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        this.lazyController = BiometricFactory.lazy(new Initializer(this, 3));
    }
}
