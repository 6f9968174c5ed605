/*
 * Supplies the current time as a single long through one method, now.
 */
package app.api;

public interface Clock {
    long now();
}
