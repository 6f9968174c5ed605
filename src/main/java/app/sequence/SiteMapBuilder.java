/*
 * Turns a single iterator into a sequence.
 */
package app.sequence;

import app.base.BaseSequences;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public class SiteMapBuilder extends BaseSequences {
    public static <T> SiteMap<T> asSequence(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        // The anonymous sequence returns the same iterator on every call, so the underlying
        // elements can be read only once; the result is wrapped in SiteMapWrapper.
        final SiteMap<T> sequence = new SiteMap<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>)iterator;
            }
        };
        return new SiteMapWrapper<T>(sequence);
    }
}
