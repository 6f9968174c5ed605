/*
 * Returns the monitor's getActivity() result from a suspend call without changing it, exposed as
 * Any?.
 */
package app.dependencies

import app.activity.ActivityLifecycleMonitor

class SuspendCallAdapterF(private val monitor: ActivityLifecycleMonitor) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return monitor.getActivity()
    }
}
