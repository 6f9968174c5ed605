/*
 * Invoked from the main handler after an activity starts, calling onActivityStarted2 on each
 * listener in the static list and skipping nulls.
 */
package welbemex.kurogo.application;

public final class ActivityStartedNotifier implements Runnable {
    @Override
    public final void run() {
        for (KurogoApplication.ActivityLifecycleListener listener : KurogoApplication.listeners) {
            if (listener != null) {
                listener.onActivityStarted2();
            }
        }
    }
}
