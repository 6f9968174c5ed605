/*
 * Shared empty sequence: dropping any number of elements returns the same instance, and iteration
 * yields nothing.
 */
package app.sequence;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySiteMap implements SiteMap, DroppableSequence {
    public static final EmptySiteMap EMPTY = new EmptySiteMap();

    @Override
    public SiteMap drop(int n) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
