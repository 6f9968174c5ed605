/*
 * Calls onActivityResumed2 on each non-null listener; it is posted after the application has
 * already recorded the resumed activity as current.
 */
package welbemex.kurogo.application;

public final class ActivityResumedNotifier implements Runnable {
    @Override
    public final void run() {
        for (KurogoApplication.ActivityLifecycleListener listener : KurogoApplication.listeners) {
            if (listener != null) {
                listener.onActivityResumed2();
            }
        }
    }
}
