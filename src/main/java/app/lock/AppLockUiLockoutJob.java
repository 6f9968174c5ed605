package app.lock;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** After too many failed biometric attempts: signs the locked authorities out and clears the session. */
public final class AppLockUiLockoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AppLockUi ui;
    public final List<String> authorities;

    public AppLockUiLockoutJob(AppLockUi ui, List<String> authorities, Continuation<? super AppLockUiLockoutJob> continuation) {
        super(2, (Continuation) continuation);
        this.ui = ui;
        this.authorities = authorities;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppLockUiLockoutJob(this.ui, this.authorities, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppLockUiLockoutJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (AppLockUi.signOutAsync(this.ui, this.authorities, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        this.ui.sessionStore.removeAll();
        return Unit.INSTANCE;
    }
}
