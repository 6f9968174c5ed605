/*
 * Lazily maps each element of a source sequence through a transformer. Nothing is computed until
 * next is called, and each call to next runs the transformer once on one source element. Every
 * iterator draws a fresh iterator from the source, so each pass runs the mapping again.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class SiteMapPair<T, R> implements SiteMap<R> {
    public final SiteMap<T> sequence;
    public final Function1<T, R> transformer;

    public SiteMapPair(SiteMap<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (SiteMap<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new TransformIterator();
    }

    private final class TransformIterator implements Iterator<R>, KMappedMarker {
        private final Iterator<T> sourceIterator;

        public TransformIterator() {
            this.sourceIterator = sequence.iterator();
        }

        @Override
        public boolean hasNext() {
            return sourceIterator.hasNext();
        }

        @Override
        public R next() {
            // A transformer exception propagates out of next after the source element has already
            // been consumed.
            return (R) transformer.invoke(sourceIterator.next());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
