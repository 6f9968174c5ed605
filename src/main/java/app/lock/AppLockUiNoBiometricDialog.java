package app.lock;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.dependencies.SettingsClickListener;

import j4.F_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.applock.AppLockUi$showSignedOutDialogNoBiometricAvailable$1", f = "AppLockUi.kt", l = {}, m = "invokeSuspend")
public final class AppLockUiNoBiometricDialog extends SuspendLambda implements Function2 {
    public final h.g_2 activity;
    public final AppLockUi ui;
    public final AppLockRepository.LockState.Locked locked;
    public final AppLockUi.AppLockUiFailure failure;

    public AppLockUiNoBiometricDialog(h.g_2 activity, AppLockUi appLockUi, AppLockRepository.LockState.Locked locked, AppLockUi.AppLockUiFailure appLockUiFailure, Continuation<? super AppLockUiNoBiometricDialog> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.ui = appLockUi;
        this.locked = locked;
        this.failure = appLockUiFailure;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppLockUiNoBiometricDialog(this.activity, this.ui, this.locked, this.failure, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppLockUiNoBiometricDialog)create((F_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        h.g_2 activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        boolean z = this.locked.isBiometricRequired;
        int messageId = this.failure == AppLockUi.AppLockUiFailure.BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER ? 2131886121 : z ? 2131886120 : 2131886122;
        AlertController.AlertParams params = builder.a;
        params.g = params.a.getText(messageId);
        params.e = params.a.getText(2131886125);
        params.n = false;
        AppLockUi ui = this.ui;
        builder.b(2131886123, new SettingsClickListener(ui, 1));
        if (ui.isBiometricAvailable()) {
            builder.c(2131886124, new AppLockUiSettingsListener(ui, activity));
        }
        builder.a().show();
        return Unit.INSTANCE;
    }
}
