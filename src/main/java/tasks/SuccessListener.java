/*
 * Passes on only successful completions: the task goes to the executor as a MultiTask of kind 0,
 * which calls the listener's onSuccess with the result under lock.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class SuccessListener implements OnCompleteListener {
    public final Executor executor;
    @Nullable
    public final OnSuccessListener listener;
    public final Object lock = new Object();

    public SuccessListener(Executor executor, OnSuccessListener delegate) {
        this.executor = executor;
        this.listener = delegate;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The empty block waits out any delivery that currently holds lock.
            synchronized (this.lock) {
            }
            this.executor.execute(new MultiTask(0, this, task));
        }
    }
}
