/*
 * Keeps a DispatchQueue's pause flag in step with the lifecycle. Below RESUMED it pauses the
 * queue, on reaching RESUMED it unpauses and drains it, and at DESTROYED it cancels the job and
 * lets D_2 tear down.
 */
package androidx.lifecycle;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class C_2 implements LifecycleEventObserver {
    public final D_2 c;
    public final Job d;

    public C_2(D_2 c, Job d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        D_2 guard = this.c;
        DispatchQueue queue = guard.b;

        if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            this.d.cancel((CancellationException) null);
            guard.a();
        } else if (source.getLifecycle().getCurrentState().compareTo
                (Lifecycle.State.RESUMED) < 0) {
            queue.pause();
        } else {
            // Only a paused queue resumes; one already marked finished by D_2.a cannot be resumed
            // (IllegalStateException "Cannot resume a finished dispatcher"). Resuming drains it.
            queue.resume();
        }

    }
}
