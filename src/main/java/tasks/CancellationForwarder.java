/*
 * Listens for a Task's completion and, only when the task was cancelled, hands a ToastOrCancelTask
 * of kind 0 to the executor; that task calls the listener's onCanceled while holding lock.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CancellationForwarder implements OnCompleteListener {
    public final Executor executor;
    @Nullable
    public final OnCanceledListener listener;
    public final Object lock = new Object();

    public CancellationForwarder(Executor executor, OnCanceledListener resultlistener) {
        this.executor = executor;
        this.listener = resultlistener;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            // The empty block waits until any thread holding lock releases it, and only then is
            // the delivery queued.
            synchronized (this.lock) {
            }
            this.executor.execute(new ToastOrCancelTask(this, 0));
        }
    }
}
