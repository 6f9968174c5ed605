/*
 * Abstract base that makes a lifecycle-bound scope a CoroutineScope; LifecycleCoroutineScopeImpl
 * extends it.
 */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public abstract class F_2 implements CoroutineScope {
}
