package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class SuccessForwarder implements CompleteListener {
    public final Executor executor;
    @Nullable
    public final ResultConsumer listener;
    public final Object lock = new Object();

    public SuccessForwarder(Executor executor, ResultConsumer consumer) {
        this.executor = executor;
        this.listener = consumer;
    }

    @Override // tasks.CompleteListener
    public final void onComplete(Task2 task) {
        synchronized (this.lock) {
        }
        this.executor.execute(new ResultForwarder(this, task));
    }
}
