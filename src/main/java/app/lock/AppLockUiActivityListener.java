package app.lock;

import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class AppLockUiActivityListener implements Function1 {
    public final AppLockUi ui;
    public final SafeContinuation continuation;

    public AppLockUiActivityListener(AppLockUi appLockUi, SafeContinuation continuation) {
        this.ui = appLockUi;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        b5.b_2 fragment = (b5.b_2) obj;
        Intrinsics.checkNotNullParameter(fragment, "it");
        WeakReference reference = new WeakReference<>(fragment);
        this.ui.fragmentRef = reference;
        this.continuation.resumeWith(fragment);
        return Unit.INSTANCE;
    }
}
