package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** S4: a notification tap forwards its URL to the main screen and closes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void forwardsTheUrlToTheMainScreen() {
        Intent tap = new Intent().putExtra("url", "http://localhost/news/item?id=7");
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class, tap).setup();

        Intent next = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ModuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost/news/item?id=7", next.getStringExtra("url"));
        assertEquals("STATE_NOTIFICATION_RECEIVED", next.getStringExtra("STATE"));
        assertTrue(controller.get().isFinishing());
    }
}
