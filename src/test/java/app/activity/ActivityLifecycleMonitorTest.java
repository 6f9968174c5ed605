package app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLifecycleMonitorTest {

    public static class LoginScreen extends Activity implements LoginAware {
    }

    @Test
    public void foregroundFollowsStartedActivitiesButNotLoginScreens() {
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        Activity login = Robolectric.buildActivity(LoginScreen.class).get();

        monitor.onActivityStarted(screen);
        assertTrue(monitor.getForegroundFlow().getValue());

        monitor.onActivityStarted(login);
        monitor.onActivityStopped(screen);
        assertFalse(monitor.getForegroundFlow().getValue());

        monitor.onActivityStopped(login);
        assertFalse(monitor.getForegroundFlow().getValue());
    }
}
