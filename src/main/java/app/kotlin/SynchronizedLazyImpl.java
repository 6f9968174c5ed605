/*
 * Computes a value once, on the first getValue call, with double-checked locking. A volatile read
 * serves the fast path, and a lock on the object itself guards the single call to the initializer.
 * The UNINITIALIZED sentinel marks the unset state, so null can be stored as a real result.
 */
package app.kotlin;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazyImpl<T> implements Serializable {
    public volatile Object _value;
    public final Object lock;
    public Function0<? extends T> initializer;

    public SynchronizedLazyImpl(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = Uninitialized.UNINITIALIZED;
        this.lock = this;
    }

    public T getValue() {
        Object value = this._value;
        // This fast path takes no lock; the volatile field makes a value written under the lock
        // visible here.
        if (value != Uninitialized.UNINITIALIZED) {
            return (T) value;
        }
        Object lockedValue;
        synchronized (this.lock) {
            lockedValue = this._value;
            // The field is checked again under the lock, since another thread may have set it
            // between the first read and getting the lock.
            if (lockedValue == Uninitialized.UNINITIALIZED) {
                Function0<? extends T> provider = this.initializer;
                Intrinsics.checkNotNull(provider);
                // If this call throws, _value stays unset and initializer is kept, so a later
                // getValue tries again.
                lockedValue = provider.invoke();
                this._value = lockedValue;
                // The initializer is dropped after its one successful call, so whatever it
                // references can be collected.
                this.initializer = null;
            }
        }
        return (T) lockedValue;
    }

    @Override
    public String toString() {
        // The state is checked first so that printing never starts initialization.
        if (this._value != Uninitialized.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
