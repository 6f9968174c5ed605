/*
 * Forwards every completion, whether success, failure or cancellation, to its OnCompleteListener
 * by queuing a ResultForwarder on the executor.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SuccessForwarder implements OnCompleteListener {
    public final Executor executor;
    @Nullable
    public final OnCompleteListener listener;
    public final Object lock = new Object();

    public SuccessForwarder(Executor executor, OnCompleteListener consumer) {
        this.executor = executor;
        this.listener = consumer;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        // Waits for any holder of lock to finish before queuing.
        synchronized (this.lock) {
        }
        this.executor.execute(new ResultForwarder(this, task));
    }
}
