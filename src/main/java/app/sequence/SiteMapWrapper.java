/*
 * Wraps a sequence so that it can be iterated only once: a second iterator() call throws.
 */
package app.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SiteMapWrapper<T> implements SiteMap<T> {
    private final AtomicReference<SiteMap<T>> sequence;

    public SiteMapWrapper(SiteMap<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        SiteMap<T> s = sequence.getAndSet(null);
        if (s == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return s.iterator();
    }
}
