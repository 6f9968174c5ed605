/*
 * A sequence that can return a view of itself without its first n elements.
 */
package app.sequence;

public interface DroppableSequence<T> extends SiteMap<T> {
    SiteMap<T> drop(int n);
}
