/*
 * Forwards a save-instance-state event to every non-null listener through
 * onActivitySaveInstanceState2; the outgoing Bundle is not passed to listeners.
 */
package welbemex.kurogo.application;

public final class ActivitySaveInstanceStateNotifier implements Runnable {
    @Override
    public final void run() {
        for (KurogoApplication.ActivityLifecycleListener listener : KurogoApplication.listeners) {
            if (listener != null) {
                listener.onActivitySaveInstanceState2();
            }
        }
    }
}
