/*
 * Observer contract in which b receives the source and each lifecycle event; A_2, C_2 and
 * LifecycleCoroutineScopeImpl implement it.
 */
package androidx.lifecycle;

public interface J_2 extends K {
    void b(L_2 source, Lifecycle.Event event);
}
