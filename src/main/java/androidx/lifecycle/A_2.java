/*
 * Lifecycle observer that waits for the first ON_START event, then unregisters itself before
 * calling d.runOnNextRecreation(OnRecreation.class), so the call happens at most once.
 */
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

public final class A_2 implements LifecycleEventObserver {
    public final Lifecycle c;
    public final SavedStateRegistry d;

    public A_2
            (Lifecycle c, SavedStateRegistry d) {

        this.c = c;
        this.d = d;

    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_START) {
            this.c.removeObserver(this);
            this.d.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
        }

    }
}
