/*
 * Lazily skips the first count elements of another sequence. Nothing is consumed until an
 * iterator's hasNext or next runs, and each iterator skips on its own fresh source iterator. drop
 * merges further skips into one wrapper instead of stacking them.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class SkipSequence<T> implements SiteMap<T>, DroppableSequence<T> {
    public final int count;
    public final SiteMap<T> sequence;

    public SkipSequence(SiteMap<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (SiteMap<T>) sequence;
        this.count = count;
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
        }
    }

    @Override
    public SiteMap<T> drop(int n) {
        // Adds the counts, so drop(2) on a skip of 3 gives a single skip of 5 over the original
        // source. If the sum overflows to a negative int, this sequence is wrapped instead.
        int i = this.count + n;
        return i < 0 ? new SkipSequence(this, n) : new SkipSequence(this.sequence, i);
    }

    @Override
    public Iterator<T> iterator() {
        return new SkipIterator(this);
    }

    private final class SkipIterator implements Iterator<T>, KMappedMarker {
        private final Iterator<T> iterator;
        private int remaining;

        public SkipIterator(SkipSequence<T> skipSequence) {
            this.iterator = skipSequence.sequence.iterator();
            this.remaining = skipSequence.count;
        }

        // Consumes the leading elements that have not been skipped yet
        private final void drop() {
            // After the first call, remaining is 0 or the source is exhausted, so later calls
            // return at once.
            while (this.remaining > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.remaining--;
            }
        }

        @Override
        public boolean hasNext() {
            drop();
            return this.iterator.hasNext();
        }

        @Override
        public T next() {
            drop();
            return this.iterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
