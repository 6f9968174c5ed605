/*
 * Lifecycle observer that waits for the first ON_START event, then unregisters itself before
 * calling d.d(), so the call happens at most once.
 */
package androidx.lifecycle;

import t0.c_2;

public final class A_2 implements J_2 {
    public final Lifecycle c;
    public final c_2 d;

    public A_2
            (Lifecycle c, c_2 d) {

        this.c = c;
        this.d = d;

    }

    @Override
    public final void b(L_2 source, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_START) {
            this.c.removeObserver(this);
            this.d.d();
        }

    }
}
