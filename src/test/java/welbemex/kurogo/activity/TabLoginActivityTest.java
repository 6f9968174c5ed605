package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** L2: the tab login opens the login page in the browser; coming back ends it with its extras for request 30. */
@RunWith(RobolectricTestRunner.class)
public class TabLoginActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void opensTheLoginPageThenReturnsCanceled() {
        String login = "http://localhost:8765/login?_kgologin_from_url=http%3A%2F%2Flocalhost%3A8765%2Fprotected%2F";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabLoginActivity.class).putExtra("LoginActivity", login);
        ActivityController<TabLoginActivity> controller = Robolectric.buildActivity(TabLoginActivity.class, intent).setup();
        TabLoginActivity activity = controller.get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("http://localhost:8765/login?_kgologin_from_url="));

        controller.pause().stop().restart().start().resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(login, shadowOf(activity).getResultIntent().getStringExtra("LoginActivity"));
    }
}
