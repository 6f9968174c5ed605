/*
 * Exposes a RangeSequence as a read-only Iterable, where every iterator() call starts a new
 * RangeSequenceIterator over the same source.
 */
package app.sequence;

import app.text.RangeSequence;
import app.text.RangeSequenceIterator;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class WrappedIterable implements Iterable<Object>, KMappedMarker {
    public final RangeSequence source;

    public WrappedIterable(RangeSequence source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        // The cast through raw Iterator lets that iterator pass as Iterator<Object>.
        return (Iterator<Object>) (Iterator) new RangeSequenceIterator(this.source);
    }
}
