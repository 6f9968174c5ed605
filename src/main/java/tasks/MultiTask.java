/*
 * A Runnable whose job is picked by kind, with first and second cast to match. Kind 0 delivers a
 * successful Task's result to a SuccessListener's listener under its lock. Kind 1 hands one work
 * item to a work queue's scheduler. Kind 2, set by the loader constructor, passes a loaded payload
 * to a callback.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public MultiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds kind 2, storing the loader as second and the callback as first.
     */
    public MultiTask(loading.Loader second, loading.Loader.Callback first) {
        this.kind = 2;
        this.second = second;
        this.first = first;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // getResult is read inside the lock; SuccessListener posts this kind only for
                // successful tasks.
                synchronized (((SuccessListener) this.first).lock) {
                    ((SuccessListener) this.first).listener.onSuccess(((Task) this.second).getResult());
                }
                return;
            case 1:
                work.WorkScheduler workScheduler = work.WorkScheduler.getInstance();
                int tag = workqueue.WorkQueue.tag;
                // The item is wrapped in a one-element array for schedule.
                workmodel.WorkItem[] workItems = {(workmodel.WorkItem) this.second};
                // trace runs on the shared scheduler instance before the queue's own scheduler is
                // asked to schedule.
                workScheduler.trace();
                ((workqueue.WorkQueue) this.first).scheduler.schedule(workItems);
                return;
            default:
                loading.Loader loader = (loading.Loader) this.second;
                loading.Loader.Callback callback = (loading.Loader.Callback) this.first;
                payloads.ContentPayload contentPayload = loader.payload;
                // A loader whose payload is still null gives no callback.
                if (contentPayload != null) {
                    callback.onLoaded(contentPayload);
                    return;
                }
                return;
        }
    }
}
