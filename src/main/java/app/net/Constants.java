/*
 * Declares a marker interface with one shared no-op instance.
 */
package app.net;

public interface Constants {
    // Implementation that adds no behaviour of its own
    Constants empty = new Constants() {};
}
