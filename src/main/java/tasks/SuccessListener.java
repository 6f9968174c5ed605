package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class SuccessListener implements CompleteListener {
    public final Executor executor;
    @Nullable
    public final TaskContinuation listener;
    public final Object lock = new Object();

    public SuccessListener(Executor executor, TaskContinuation delegate) {
        this.executor = executor;
        this.listener = delegate;
    }

    @Override // tasks.CompleteListener
    public final void onComplete(Task2 task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
            }
            this.executor.execute(new MultiTask(0, this, task));
        }
    }
}
