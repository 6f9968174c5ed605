package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class FailureListener implements CompleteListener {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    public final CompletionListener listener;

    public FailureListener(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // tasks.CompleteListener
    public final void onComplete(Task2 task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (this.lock) {
        }
        this.executor.execute(new FailureTask(this, task));
    }
}
