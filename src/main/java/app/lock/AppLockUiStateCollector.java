/*
 * Handles each emitted lock state and tears down the lock UI when an Unlocked state arrives. It
 * dismisses the ObscureScreenDialog held through fragmentRef, cancels the biometric authenticator
 * and dismisses any AlertDialog stored in ui.dialog. create stores the emitted state in a fresh
 * instance, and invoke runs it at once. Both fields are cleared under the AppLockUi monitor, the
 * same lock AppLockUiResultHandler uses when it swaps dialogs.
 */
package app.lock;

import dialogs.ObscureScreenDialog;
import androidx.appcompat.app.AlertDialog;

import app.extensions.DialogExtensionsKt;

import biometric.BiometricAuthenticator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.lang.ref.Reference;

@DebugMetadata(c = "welbemex.kurogo.applock.AppLockUi$1", f = "AppLockUi.kt", l = {}, m = "invokeSuspend")
public final class AppLockUiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLockUi ui;
    public Object state;

    public AppLockUiStateCollector(AppLockUi appLockUi, Continuation<? super AppLockUiStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.ui = appLockUi;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AppLockUiStateCollector appLockUiCollector = new AppLockUiStateCollector(this.ui, (Continuation) continuation);
        appLockUiCollector.state = obj;
        return (Continuation<Unit>) (Continuation) appLockUiCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppLockUiStateCollector) (Object) create((AppLockRepository.LockState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppLockRepository.LockState lockState = (AppLockRepository.LockState) this.state;
        // Only Unlocked causes a teardown; a Locked state returns without doing anything.
        if (!(lockState instanceof AppLockRepository.LockState.Unlocked)) {
            return Unit.INSTANCE;
        }
        AppLockUi ui = this.ui;
        synchronized (ui) {
            Reference reference = ui.fragmentRef;
            if (reference != null) {
                // The weak reference may already be cleared if the fragment was collected, and
                // then there is nothing to dismiss.
                ObscureScreenDialog fragment = (ObscureScreenDialog) reference.get();
                if (fragment != null) {
                    // dismissAllowingStateLoss still works after the activity has saved its state,
                    // where a plain dismiss would throw.
                    fragment.dismissAllowingStateLoss();
                }
            }
            ui.fragmentRef = null;
        }
        ((BiometricAuthenticator) ui.biometricPrompt.getValue()).cancel();
        synchronized (ui) {
            AlertDialog dialog = ui.dialog;
            if (dialog != null) {
                DialogExtensionsKt.dismissSafely(dialog);
            }
            ui.dialog = null;
        }
        return Unit.INSTANCE;
    }
}
