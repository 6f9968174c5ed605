/*
 * Zero-argument callback that passes its captured activity, ObscureScreenDialog and Locked state
 * to AppLockUi.showPrompt. AppLockUiResultHandler hands it to ActivityLauncher.show, so a retry
 * reuses the same fragment and lock settings as the attempt that just failed.
 */
package app.lock;

import dialogs.ObscureScreenDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppLockUiPromptAction implements Function0 {
    public final AppLockUi ui;
    public final AppCompatActivity activity;
    public final ObscureScreenDialog fragment;
    public final AppLockRepository.LockState.Locked locked;

    public AppLockUiPromptAction(AppLockUi appLockUi, AppCompatActivity activity, ObscureScreenDialog fragment, AppLockRepository.LockState.Locked locked) {
        this.ui = appLockUi;
        this.activity = activity;
        this.fragment = fragment;
        this.locked = locked;
    }

    @Override
    public final Object invoke() {
        ObscureScreenDialog fragment = this.fragment;
        AppLockRepository.LockState.Locked locked = this.locked;
        this.ui.showPrompt(this.activity, fragment, locked);
        return Unit.INSTANCE;
    }
}
