package app.lock;

import app.activity.ActivityLifecycleMonitor;
import app.common.Initializers;

import j4.h0_2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.flow.W_2;

public final class AppLockTimer {

    public final AppLockRepository repository;
    public final Lazy timer;

    public AppLockTimerTask timerTask;

    public AppLockTimer(h0_2 coroutineScope, ActivityLifecycleMonitor activityLifecycleMonitor, AppLockRepository appLockRepository) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(appLockRepository, "appLockRepository");
        this.repository = appLockRepository;
        this.timer = A4.i_2.s(new Initializers(3));
        W_2 foregroundFlow = activityLifecycleMonitor.foregroundFlow;
        AppLockTimerCollector collector = new AppLockTimerCollector(this, null);
        O.f_2.v(new T4.i_2(foregroundFlow, collector), coroutineScope);
    }

}
