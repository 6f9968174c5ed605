/*
 * Holds the suspension state of AppLockUi.checkAppLockResult: label records where that function
 * suspended, result holds the value it resumes with, and failure keeps a failure value across the
 * suspension. invokeSuspend sets the high bit of label to mark a resumption and then calls the
 * function again with this object.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.kurogo.applock.AppLockUi", f = "AppLockUi.kt", l = {123, 125}, m = "checkAppLockResult")
public final class AppLockUiCheckContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public AppLockUi.AppLockUiFailure failure;
    public final AppLockUi ui;

    public AppLockUiCheckContinuation(final AppLockUi ui, final ContinuationImpl completion) {
        super(completion);
        this.ui = ui;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppLockUi.checkAppLockResult(this.ui, null, this);
    }
}
