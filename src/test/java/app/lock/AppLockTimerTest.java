package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.activity.ActivityLifecycleMonitor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;

public class AppLockTimerTest {

    /** A repository whose shortest timeout is given and which counts the re-locks. */
    static final class TimedRepository implements AppLockRepository {
        final MutableStateFlow<Long> timeout;
        final CountDownLatch refreshed = new CountDownLatch(1);
        volatile int refreshes;

        TimedRepository(Long timeoutMillis) {
            this.timeout = StateFlowKt.MutableStateFlow(timeoutMillis);
        }

        public MutableStateFlow<LockState> getState() { return null; }
        public void unlock() { }
        public void refreshState() { refreshes++; refreshed.countDown(); }
        public boolean isBiometricRequired() { return false; }
        public StateFlow getTimeoutFlow() { return timeout; }
        public void addAuthority(AuthorityConfig config) { }
        public void removeAuthority(String authority) { }
    }

    private static CoroutineScope scope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    }

    @Test
    public void locksAfterTheTimeoutInTheBackground() throws Exception {
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
        TimedRepository repository = new TimedRepository(50L);
        monitor.setStartedCount(1);
        new AppLockTimer(scope(), monitor, repository);
        monitor.setStartedCount(0);
        assertTrue(repository.refreshed.await(5, TimeUnit.SECONDS));
        assertEquals(1, repository.refreshes);
    }

    @Test
    public void comingBackBeforeTheTimeoutKeepsItUnlocked() throws Exception {
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
        TimedRepository repository = new TimedRepository(300L);
        monitor.setStartedCount(1);
        new AppLockTimer(scope(), monitor, repository);
        monitor.setStartedCount(0);
        monitor.setStartedCount(1);
        Thread.sleep(600);
        assertEquals(0, repository.refreshes);
    }
}
