/*
 * Holds the suspension state of AppLockUi.signOutAsync: label records where that function
 * suspended and result holds the value it resumes with. invokeSuspend sets the high bit of label
 * to mark a resumption and then calls the function again with this object.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.kurogo.applock.AppLockUi", f = "AppLockUi.kt", l = {244}, m = "signOutAsync")
public final class AppLockUiSignOutContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final AppLockUi ui;

    public AppLockUiSignOutContinuation(final AppLockUi ui, final ContinuationImpl completion) {
        super(completion);
        this.ui = ui;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppLockUi.signOutAsync(this.ui, null, this);
    }
}
