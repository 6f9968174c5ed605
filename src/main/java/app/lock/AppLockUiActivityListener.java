/*
 * Callback that receives an ObscureScreenDialog, stores it in the AppLockUi only through a weak
 * reference so the fragment can still be garbage-collected, and resumes the waiting coroutine with
 * that fragment as its result. AppLockUiStateCollector later reads the same fragmentRef to dismiss
 * the dialog once the lock state becomes Unlocked.
 */
package app.lock;

import dialogs.ObscureScreenDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class AppLockUiActivityListener implements Function1 {
    public final AppLockUi ui;
    public final Continuation continuation;

    public AppLockUiActivityListener(AppLockUi appLockUi, Continuation continuation) {
        this.ui = appLockUi;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        ObscureScreenDialog fragment = (ObscureScreenDialog) obj;
        Intrinsics.checkNotNullParameter(fragment, "it");
        WeakReference reference = new WeakReference<>(fragment);
        this.ui.fragmentRef = reference;
        this.continuation.resumeWith(fragment);
        return Unit.INSTANCE;
    }
}
