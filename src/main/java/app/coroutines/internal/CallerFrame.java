/*
 * A frame that can return the frame of its caller, so frames form a chain that can be walked
 * upward.
 */
package app.coroutines.internal;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
