package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class CancellationForwarder implements CompleteListener {
    public final Executor executor;
    @Nullable
    public final ResultListener listener;
    public final Object lock = new Object();

    public CancellationForwarder(Executor executor, ResultListener resultlistener) {
        this.executor = executor;
        this.listener = resultlistener;
    }

    @Override // tasks.CompleteListener
    public final void onComplete(Task2 task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
            }
            this.executor.execute(new ToastOrCancelTask(this, 0));
        }
    }
}
