/*
 * Marker for the login activities: ActivityLifecycleMonitor leaves activities that carry it out of
 * the current activity and the foreground count.
 */
package app.activity;

public interface LoginAware {
}
