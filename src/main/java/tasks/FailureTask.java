/*
 * A Runnable with two jobs, chosen by the constructor used. Kind 0 delivers a failed Task's
 * exception to a FailureListener's listener while holding that listener's lock. Kind 1 resumes a
 * CancellableContinuation with Unit through resumeUndispatched on the given HandlerDispatcher.
 */
package tasks;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcher;

import kotlin.Unit;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class FailureTask implements Runnable {
    public final int kind;
    public final Object task;
    public final Object owner;
    public FailureTask(FailureListener owner, Task task) {
        this.kind = 0;
        this.owner = owner;
        this.task = task;
    }

    public FailureTask(HandlerDispatcher task, CancellableContinuation owner) {
        this.kind = 1;
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                synchronized (((FailureListener) this.owner).lock) {
                    OnFailureListener completionListener = ((FailureListener) this.owner).listener;
                    Exception exception = ((Task) this.task).getException();
                    // Throws NullPointerException before the listener is called if the task holds
                    // no exception.
                    Preconditions.checkNotNull(exception);
                    completionListener.onFailure(exception);
                }
                return;
            default:
                CancellableContinuation resultHandler = (CancellableContinuation) this.owner;
                HandlerDispatcher splashViewModel = (HandlerDispatcher) this.task;
                // resumeUndispatched resumes in the current thread instead of dispatching again
                // through the dispatcher.
                resultHandler.resumeUndispatched(splashViewModel, Unit.INSTANCE);
                return;
        }
    }
}
