/*
 * Runs an app-lock countdown while the app is in the background. The constructor subscribes an
 * AppLockTimerCollector to the activity lifecycle monitor's foreground flow in the given scope.
 * That collector schedules or cancels an AppLockTimerTask on a shared java.util.Timer. This object
 * is also the monitor that guards timerTask.
 */
package app.lock;

import app.activity.ActivityLifecycleMonitor;
import app.common.Initializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class AppLockTimer {

    public final AppLockRepository repository;
    /**
     * Created on first use; AppLockTimerCollector reads its value as the java.util.Timer that runs
     * tasks.
     */
    public final Lazy timer;

    /**
     * The pending task, or null; it is read and written only while synchronized on this
     * AppLockTimer.
     */
    public AppLockTimerTask timerTask;

    public AppLockTimer(CoroutineScope coroutineScope, ActivityLifecycleMonitor activityLifecycleMonitor, AppLockRepository appLockRepository) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(appLockRepository, "appLockRepository");
        this.repository = appLockRepository;
        this.timer = LazyKt.lazy(new Initializers(3));
        StateFlow foregroundFlow = activityLifecycleMonitor.getForegroundFlow();
        AppLockTimerCollector collector = new AppLockTimerCollector(this, null);
        FlowKt.launchIn(FlowKt.onEach(foregroundFlow, collector), coroutineScope);
    }

}
