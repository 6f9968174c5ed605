/*
 * Handles one biometric result for a given activity, fragment and Locked state. On success it
 * unlocks the repository; AppLockUiStateCollector then sees Unlocked and tears down the lock UI.
 * CHALLENGE_DECLINED, SYSTEM_CANCELED and TIMEOUT replace any open AlertDialog with a new one from
 * ActivityLauncher.show, which can run the prompt again through AppLockUiPromptAction. LOCKOUT
 * launches AppLockUiLockoutJob with the locked authorities, and every other result does nothing.
 */
package app.lock;

import dialogs.ObscureScreenDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.extensions.DialogExtensionsKt;
import app.launcher.ActivityLauncher;
import app.modal.ModalCallback;

import biometric.BiometricAuthenticator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class AppLockUiResultHandler implements Function1 {
    public final AppLockUi ui;
    public final AppCompatActivity activity;
    public final ObscureScreenDialog fragment;
    public final AppLockRepository.LockState.Locked locked;

    public AppLockUiResultHandler(AppLockUi ui, AppCompatActivity activity, ObscureScreenDialog fragment, AppLockRepository.LockState.Locked locked) {
        this.ui = ui;
        this.activity = activity;
        this.fragment = fragment;
        this.locked = locked;
    }

    @Override
    public final Object invoke(Object obj) {
        final AppLockUi ui = this.ui;
        final AppCompatActivity activity = this.activity;
        final ObscureScreenDialog fragment = this.fragment;
        final AppLockRepository.LockState.Locked locked = this.locked;
        BiometricAuthenticator.Result result = (BiometricAuthenticator.Result) obj;
        Intrinsics.checkNotNullParameter(result, "biometricResult");
        if (result instanceof BiometricAuthenticator.Result.Success) {
            ui.repository.unlock();
        } else {
            boolean isError = result instanceof BiometricAuthenticator.Result.Error;
            BiometricAuthenticator.Result.Error error = isError ? (BiometricAuthenticator.Result.Error) result : null;
            // errorCode stays null for a result that is neither Success nor Error, and such a
            // result ends in the do-nothing branch below.
            BiometricAuthenticator.Result.Error.ErrorCode errorCode = error != null ? error.errorCode : null;
            if (errorCode == BiometricAuthenticator.Result.Error.ErrorCode.CHALLENGE_DECLINED) {
                // Only offer the prompt again while the fragment is visible
                if (fragment.isAdded() && !fragment.isRemoving()) {
                    View view = fragment.getView();
                    if (view != null && view.getWindowToken() != null && view.getVisibility() == 0) {
                        // The previous dialog is dismissed under the AppLockUi monitor, the same
                        // lock AppLockUiStateCollector takes, so an old dialog does not stay on
                        // screen beside the new one.
                        synchronized (ui) {
                            AlertDialog dialog = ui.dialog;
                            if (dialog != null) {
                                DialogExtensionsKt.dismissSafely(dialog);
                            }
                            ui.dialog = null;
                        }
                        // The new dialog is kept in ui.dialog so that the next result or an unlock
                        // can dismiss it.
                        ui.dialog = ActivityLauncher.show(activity, new AppLockUiPromptAction(ui, activity, fragment, locked), new ModalCallback(3, ui, locked));
                    }
                }
            } else {
                // SYSTEM_CANCELED and TIMEOUT lead to the same retry dialog as a declined
                // challenge, but without the visibility check on the fragment.
                if (errorCode != BiometricAuthenticator.Result.Error.ErrorCode.SYSTEM_CANCELED
                        && errorCode != BiometricAuthenticator.Result.Error.ErrorCode.TIMEOUT) {
                    if (errorCode == BiometricAuthenticator.Result.Error.ErrorCode.LOCKOUT) {
                        final List<String> authorities = locked.authorities;
                        // Launched on the AppLockUi coroutine scope, so the job does not depend on
                        // this callback; it receives the authorities of the current Locked state.
                        BuildersKt.launch(ui.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppLockUiLockoutJob(ui, authorities, null));
                    }
                    return Unit.INSTANCE;
                }
                synchronized (ui) {
                    AlertDialog dialog2 = ui.dialog;
                    if (dialog2 != null) {
                        DialogExtensionsKt.dismissSafely(dialog2);
                    }
                    ui.dialog = null;
                }
                ui.dialog = ActivityLauncher.show(activity, new AppLockUiPromptAction(ui, activity, fragment, locked), new ModalCallback(3, ui, locked));
            }
        }
        return Unit.INSTANCE;
    }
}
