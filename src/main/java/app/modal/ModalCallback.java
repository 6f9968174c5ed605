package app.modal;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.lock.AppLockRepository;
import app.lock.AppLockUi;
import app.lock.AppLockUiLockoutJob;

/**
 * Dialog button actions chosen by kind: 3 is the cancel button of the app lock's retry dialog.
 * Giving up the biometric unlock signs the locked authorities out, as a lockout does.
 */
public final class ModalCallback implements Function0 {
    public final int kind;
    public final Object source;
    public final Object data;

    public ModalCallback(int kind, Object source, Object data) {
        this.kind = kind;
        this.source = source;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                AppLockUi ui = (AppLockUi) this.source;
                AppLockRepository.LockState.Locked locked = (AppLockRepository.LockState.Locked) this.data;
                BuildersKt.launch(ui.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppLockUiLockoutJob(ui, locked.authorities, null));
                return Unit.INSTANCE;
        }
    }
}
