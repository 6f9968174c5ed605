/*
 * Delivers a completed Task to a SuccessForwarder's listener on the executor thread, holding the
 * forwarder's lock during the call so that deliveries through one forwarder do not overlap.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public final class ResultForwarder implements Runnable {
    public final SuccessForwarder owner;
    public final Task task;

    public ResultForwarder(SuccessForwarder successforwarder, Task task) {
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
