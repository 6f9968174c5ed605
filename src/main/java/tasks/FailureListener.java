/*
 * Reacts to a Task's completion only when the task failed, posting a FailureTask of kind 0 to the
 * executor; that task calls the listener's onFailure with the task's exception while holding lock.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class FailureListener implements OnCompleteListener {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    public final OnFailureListener listener;

    public FailureListener(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        // Successful and cancelled tasks are ignored, so only failures reach the listener.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        // Waits for any current holder of lock before queuing the delivery.
        synchronized (this.lock) {
        }
        this.executor.execute(new FailureTask(this, task));
    }
}
