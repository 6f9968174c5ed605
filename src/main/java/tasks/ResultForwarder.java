package tasks;

public final class ResultForwarder implements Runnable {
    public final SuccessForwarder owner;
    public final Task2 task;

    public ResultForwarder(SuccessForwarder successforwarder, Task2 task) {
        this.owner = successforwarder;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner.lock) {
            this.owner.listener.onComplete(this.task);
        }
    }
}
