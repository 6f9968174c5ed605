package launcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.login.CustomTabsConnection

/**
 * Keeps a custom tabs service bound for as long as the activity that bound it lives: when that
 * activity is destroyed, the service is unbound and the callbacks unregister themselves.
 */
class CustomTabsLifecycleCallbacks(
    private val activity: Activity,
    private val connection: CustomTabsConnection
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !== this.activity) {
            return
        }
        connection.connection?.let { activity.unbindService(it) }
        connection.client = null
        connection.connection = null
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
