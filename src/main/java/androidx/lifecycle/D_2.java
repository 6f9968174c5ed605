/*
 * Links a lifecycle, dispatch queue and job through a C_2 observer; an already destroyed lifecycle
 * instead gets the job cancelled and torn down at once.
 */
package androidx.lifecycle;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class D_2 {
    public final Lifecycle a;
    public final DispatchQueue b;
    public final C_2 c;

    public D_2(Lifecycle lifecycle,
               DispatchQueue dispatchQueue, Job job) {

        super();

        this.a = lifecycle;

        this.b = dispatchQueue;

        this.c = new C_2 (this, job);

        if (this.a.getCurrentState() == Lifecycle.State.DESTROYED) {

            job.cancel((CancellationException) null);

            this.a();

        } else {

            this.a.addObserver(this.c);

        }
    }

    public final void a() {

        this.a.removeObserver(this.c);

        // Marking the queue finished before draining makes any later resume in C_2 throw.
        this.b.finish();
    }
}
