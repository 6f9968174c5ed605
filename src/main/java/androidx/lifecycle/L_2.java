/*
 * Lifecycle owner contract; C_2 reads its source's current state through getLifecycle.
 */
package androidx.lifecycle;

public interface L_2 {
    Lifecycle getLifecycle();
}
