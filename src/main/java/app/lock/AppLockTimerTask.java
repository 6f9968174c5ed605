/*
 * Runs when the background timeout has passed. It makes the repository recompute its lock state
 * from the stored authorities, which gives Locked if any remain, and then clears the timer's
 * pending task. Both steps run under the AppLockTimer monitor; Java lets the thread enter the
 * inner block on the monitor it already holds.
 */
package app.lock;

import java.util.TimerTask;

public final class AppLockTimerTask extends TimerTask {

    public final AppLockTimer timer;

    public AppLockTimerTask(AppLockTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public final void run() {
        AppLockTimer appLockTimer = this.timer;
        synchronized (appLockTimer) {
            appLockTimer.repository.refreshState();
            synchronized (appLockTimer) {
                TimerTask timerTask = appLockTimer.timerTask;
                if (timerTask != null) {
                    timerTask.cancel();
                }
                appLockTimer.timerTask = null;
            }
        }
    }
}
