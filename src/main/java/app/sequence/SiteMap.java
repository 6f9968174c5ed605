/*
 * Minimal sequence contract: anything that can hand out an iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface SiteMap<T> {
    Iterator<T> iterator();
}
