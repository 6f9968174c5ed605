/*
 * Shows a non-cancelable alert whose message depends on the captured failure and Locked state. It
 * runs as a coroutine body that holds the activity, the AppLockUi, the lock state and the failure.
 * create builds a fresh copy for each launch, and invoke runs it straight away. A negative button
 * is always added. A positive button, which opens settings through AppLockUiSettingsListener, is
 * added only when AppLockUi reports biometrics available.
 */
package app.lock;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dependencies.SettingsClickListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "welbemex.kurogo.applock.AppLockUi$showSignedOutDialogNoBiometricAvailable$1", f = "AppLockUi.kt", l = {}, m = "invokeSuspend")
public final class AppLockUiNoBiometricDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final AppLockUi ui;
    public final AppLockRepository.LockState.Locked locked;
    public final AppLockUi.AppLockUiFailure failure;

    public AppLockUiNoBiometricDialog(AppCompatActivity activity, AppLockUi appLockUi, AppLockRepository.LockState.Locked locked, AppLockUi.AppLockUiFailure appLockUiFailure, Continuation<? super AppLockUiNoBiometricDialog> continuation) {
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
        return ((AppLockUiNoBiometricDialog) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppCompatActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        boolean z = this.locked.isBiometricRequired;
        // Message precedence: the cipher-creation failure decides the message first. Otherwise the
        // choice follows isBiometricRequired of the Locked state, so a biometric lock and a
        // non-biometric lock get different texts.
        int messageId = this.failure == AppLockUi.AppLockUiFailure.BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER ? 2131886121 : z ? 2131886120 : 2131886122;
        builder.setMessage(messageId);
        builder.setTitle(2131886125);
        // Because the dialog is not cancelable, neither the back button nor a tap outside closes
        // it; the user has to pick a button.
        builder.setCancelable(false);
        AppLockUi ui = this.ui;
        builder.setNegativeButton(2131886123, new SettingsClickListener(ui, 1));
        // Availability is checked when the dialog is built, and AppLockUiSettingsListener checks
        // it again when the button is clicked.
        if (ui.isBiometricAvailable()) {
            builder.setPositiveButton(2131886124, new AppLockUiSettingsListener(ui, activity));
        }
        builder.create().show();
        return Unit.INSTANCE;
    }
}
