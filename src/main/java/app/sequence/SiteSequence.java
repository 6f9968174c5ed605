/*
 * Collects a sequence into a list, reading its iterator once from start to end.
 */
package app.sequence;

import app.browser.util.CustomTabsPackageResolver;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SiteSequence extends SiteMapBuilder {
    public static <T> List<T> toList(SiteMap<? extends T> sequence) {
        Iterator<? extends T> it = sequence.iterator();
        // No elements gives the shared empty list, one element gives a singleton list, and only two
        // or more allocate an ArrayList.
        if (!it.hasNext()) {
            return CollectionsKt.emptyList();
        }

        T first = it.next();
        if (!it.hasNext()) {
            return java.util.Collections.singletonList(first);
        }

        ArrayList<T> result = new ArrayList<T>();
        result.add(first);
        while (it.hasNext()) {
            result.add(it.next());
        }

        return (List<T>)result;
    }
}
