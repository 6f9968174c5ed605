package app.lock;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppLockUiPromptAction implements Function0 {
    public final AppLockUi ui;
    public final AppCompatActivity activity;
    public final b5.b_2 fragment;
    public final AppLockRepository.LockState.Locked locked;

    public AppLockUiPromptAction(AppLockUi appLockUi, AppCompatActivity activity, b5.b_2 fragment, AppLockRepository.LockState.Locked locked) {
        this.ui = appLockUi;
        this.activity = activity;
        this.fragment = fragment;
        this.locked = locked;
    }

    @Override
    public final Object invoke() {
        b5.b_2 fragment = this.fragment;
        AppLockRepository.LockState.Locked locked = this.locked;
        this.ui.showPrompt(this.activity, fragment, locked);
        return Unit.INSTANCE;
    }
}
