/*
 * Coroutine scope whose context is cancelled when its lifecycle reaches DESTROYED. This happens
 * when it is created on an already destroyed lifecycle, and, as an observer, on any later event
 * that finds the lifecycle destroyed.
 */
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public final class LifecycleCoroutineScopeImpl extends F_2 implements
        LifecycleEventObserver {

    public final Lifecycle c;
    public final CoroutineContext d;

    public LifecycleCoroutineScopeImpl(Lifecycle c, CoroutineContext
		    coroutineContext) {

	    super();
	    this.c = c;
	    this.d = coroutineContext;
	    if (this.c.getCurrentState() == Lifecycle.State.DESTROYED) {
		    JobKt.cancel(this.getCoroutineContext(), (CancellationException)null);
	    }

    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.d;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        // DESTROYED is the lowest state, so this holds only once the lifecycle is destroyed;
        // removing the observer first stops further callbacks.
        if (this.c.getCurrentState().compareTo(Lifecycle.State.DESTROYED)
                <= 0) {
            this.c.removeObserver(this);
            JobKt.cancel(this.getCoroutineContext(), (CancellationException)null);
        }

    }
}
