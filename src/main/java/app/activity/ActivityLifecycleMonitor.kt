/*
 * Tracks activity lifecycle callbacks to expose whether the app is in the foreground, the latest
 * live AppCompatActivity, and event streams. Every callback except save-instance-state emits an
 * ActivityLifecycleKey of the activity class and event. Start and stop adjust a count of started
 * activities, skipping LoginAware ones; the 0→1 and 1→0 transitions emit foreground and background
 * events. Create, start and resume set the current activity, while stop and destroy clear it only
 * if it is that same instance.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ActivityLifecycleMonitor: Application.ActivityLifecycleCallbacks {

    private val _foregroundFlag = MutableStateFlow(false)
    val foregroundFlow = _foregroundFlag.asStateFlow()

    private val _currentActivityFlag = MutableStateFlow<AppCompatActivity?>(null)
    val currentActivityFlow = _currentActivityFlag.asStateFlow()

    /**
     * Suspends until the current activity is non-null and neither finishing nor destroyed. If the
     * present value fails the check, it waits for a later assignment, so while every activity is
     * stopped it stays suspended.
     */
    suspend fun getActivity() =
        currentActivityFlow
            .filterNotNull()
            .filter { !it.isFinishing && !it.isDestroyed }
            .first()

    /**
     * Guarded by the synchronized methods; it counts only activities that are not LoginAware.
     */
    private var startedCount = 0

    /**
     * With no replay, tryEmit drops a value when nobody is subscribed. It returns false and drops
     * the value when the 5 extra slots are full.
     */
    private val _lifecycleEvents = MutableSharedFlow<AppCompatActivity>(extraBufferCapacity = 5)
    private val _foregroundEvents = MutableSharedFlow<LifecycleEvent>(extraBufferCapacity = 5)
    val foregroundEventsFlow = _foregroundEvents.asSharedFlow()

    private val _activityEvents = MutableSharedFlow<ActivityLifecycleKey>(extraBufferCapacity = 4)
    val activityEventsFlow = _activityEvents.asSharedFlow()

    private fun updateCurrentActivity(activity: Activity) {
        // LoginAware activities are never tracked, so getActivity never returns one.
        if (activity is AppCompatActivity && activity !is LoginAware) {

            if (!activity.isFinishing && !activity.isDestroyed) {
                _currentActivityFlag.value = activity
            }
        }
    }

    @Synchronized
    fun setStartedCount(count: Int) {
        startedCount = count
        // Example: two activities started gives 2 and true; stopping one gives 1 and stays true;
        // stopping the second gives 0 and false.
        _foregroundFlag.value = (startedCount > 0)
    }

    override fun onActivityResumed(activity: Activity) {
        _activityEvents.tryEmit(ActivityLifecycleKey(activity.javaClass, Lifecycle.Event.ON_RESUME))
        updateCurrentActivity(activity)

        if (activity !is LoginAware && activity is AppCompatActivity) {
            _lifecycleEvents.tryEmit(activity)
            _foregroundEvents.tryEmit(LifecycleEvent.Resumed(activity))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
        _activityEvents.tryEmit(ActivityLifecycleKey(activity.javaClass, Lifecycle.Event.ON_CREATE))
        updateCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        _activityEvents.tryEmit(ActivityLifecycleKey(activity.javaClass, Lifecycle.Event.ON_DESTROY))
        // Clears only when the destroyed instance is the tracked one, so destroying an older
        // activity does not wipe a newer current one; update applies the check atomically.
        _currentActivityFlag.update { currentActivity ->
            if (currentActivity == activity) {
                null
            } else {
                currentActivity
            }
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: android.os.Bundle
    ) = Unit

    @Synchronized
    override fun onActivityStarted(activity: Activity) {
        _activityEvents.tryEmit(ActivityLifecycleKey(activity.javaClass, Lifecycle.Event.ON_START))
        updateCurrentActivity(activity)

        if (activity !is LoginAware) {
            setStartedCount(startedCount + 1)
            // Checked after the increment, so only the first start from zero emits the foreground
            // event.
            if (startedCount == 1) {
                _foregroundEvents.tryEmit(LifecycleEvent.FirstEnteringForeground(activity))
            }
        }
    }

    @Synchronized
    override fun onActivityStopped(activity: Activity) {
        _activityEvents.tryEmit(ActivityLifecycleKey(activity.javaClass, Lifecycle.Event.ON_STOP))
        // Clearing on stop means a backgrounded app exposes no current activity.
        _currentActivityFlag.update { currentActivity ->
            if (currentActivity == activity) {
                null
            } else {
                currentActivity
            }
        }
        if (activity !is LoginAware) {
            setStartedCount(startedCount - 1)
            // Fires only when the last counted activity stops, taking the count from 1 to 0.
            if (startedCount == 0) {
                _foregroundEvents.tryEmit(LifecycleEvent.LastEnteringBackground(activity))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        _activityEvents.tryEmit(ActivityLifecycleKey(activity.javaClass, Lifecycle.Event.ON_PAUSE))
    }

    sealed class LifecycleEvent {
        data class FirstEnteringForeground(val activity: Activity): LifecycleEvent()
        data class LastEnteringBackground(val activity: Activity): LifecycleEvent()
        data class Resumed(val activity: Activity): LifecycleEvent()
    }

}
