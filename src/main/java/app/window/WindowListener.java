/*
 * Callback interface notified when a WindowCounter window starts and ends. It includes a stateless
 * implementation that ignores both events.
 */
package app.window;

import app.windowcounter.WindowCounter;

import kotlin.jvm.internal.Intrinsics;

/**
 * An interface that observes WindowCounter instances.
 */
public interface WindowListener {

    void onWindowStarted(WindowCounter windowCounter);

    void onWindowEnded(WindowCounter windowCounter);

    /**
     * A windowListener that doesn't have side effects.
     */
    final class NoOpWindowListener implements WindowListener{
        /**
         * Single shared instance; the class has no fields, so one object serves every caller.
         */
        public static final NoOpWindowListener NO_OP = new NoOpWindowListener();

        @Override public void onWindowStarted(WindowCounter windowCounter) {
            Intrinsics.checkNotNullParameter(windowCounter, "windowCounter");
        }

        @Override public void onWindowEnded(WindowCounter windowCounter) {}
    }
}
