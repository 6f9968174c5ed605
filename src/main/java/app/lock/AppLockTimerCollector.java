/*
 * Handles each value of the foreground flow: true cancels any pending lock task, and false
 * schedules a new AppLockTimerTask after the repository's current shortest timeout. create copies
 * the emitted Boolean into enabled, and invoke runs create and then invokeSuspend, so each
 * emission gets its own instance. All work on timerTask happens under the AppLockTimer monitor,
 * the same lock that AppLockTimerTask.run takes.
 */
package app.lock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Timer;

@DebugMetadata(c = "welbemex.kurogo.applock.AppLockTimer$1", f = "AppLockTimer.kt", l = {}, m = "invokeSuspend")
public final class AppLockTimerCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The foreground flag emitted for this invocation.
    public boolean enabled;
    public final AppLockTimer appLockTimer;

    public AppLockTimerCollector(final AppLockTimer appLockTimer, final Continuation<? super AppLockTimerCollector> completion) {
        super(2, (Continuation) completion);
        this.appLockTimer = appLockTimer;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        final AppLockTimerCollector cont = new AppLockTimerCollector(this.appLockTimer, (Continuation) completion);
        cont.enabled = ((Boolean)value).booleanValue();
        return (Continuation<Unit>) (Continuation) cont;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((AppLockTimerCollector) (Object) this.create(((Boolean)p1).booleanValue(), (Continuation)p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final boolean enabled = this.enabled;
        // Coming back to the foreground cancels the countdown, so the lock does not trigger while
        // the app is shown.
        if (enabled) {
            final AppLockTimer timer = this.appLockTimer;
            synchronized(timer) {
                final AppLockTimerTask timerTask = timer.timerTask;
                if (timerTask != null) {
                    timerTask.cancel();
                }

                timer.timerTask = null;
            }
        } else {
            final AppLockTimer timer = this.appLockTimer;
            synchronized(timer) {
                // The timeout is read once, when the app goes to the background, so later changes
                // to the timeout flow do not move a task that is already scheduled. Null means no
                // authority has a timeout, so nothing is scheduled.
                final Long timeout = (Long)timer.repository.getTimeoutFlow().getValue();
                if (timeout != null) {
                    final long timeoutMillis = timeout.longValue();
                    // The delay is in milliseconds; for example, a 60-second authority timeout
                    // schedules the task 60000 ms later.
                    final AppLockTimerTask timerTask = timer.timerTask = new AppLockTimerTask(timer);
                    ((Timer)timer.timer.getValue()).schedule(timerTask, timeoutMillis);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
