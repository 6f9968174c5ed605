/*
 * Hands its value to exactly one caller of take, even across threads, because only one
 * compareAndSet can flip consumed. Reading the public value field directly bypasses that rule.
 */
package app.navigation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single-use wrapper ensuring a value is consumed by <b>one</b> consumer.
 */
public final class OptionalValue<T> {

    public final T value;
    public final AtomicBoolean consumed;

    public OptionalValue(T value) {
        this.value = value;
        this.consumed = new AtomicBoolean(false);
    }

    /**
     * @return the value immediately on first getter call, null on subsequent calls
     */
    public T take() {
        if (consumed.compareAndSet(false, true)) {
            return value;
        }

        // the value we wrap can also be null
        return null;
    }

    /** The same as {@link #take()}. */
    public T get() {
        return take();
    }
}
