package welbemex.kurogo.cookies;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.CookieManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/** S7: swiping the task away clears the session cookies and stops the service. */
@RunWith(RobolectricTestRunner.class)
public class AppExitCookieCleanupServiceTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void taskRemovalClearsSessionCookiesOnce() {
        ServiceController<AppExitCookieCleanupService> controller =
                Robolectric.buildService(AppExitCookieCleanupService.class).create().startCommand(0, 1);
        assertTrue(AppExitCookieCleanupService.running);
        CookieManager.getInstance().setCookie("http://localhost/", "session=abc");

        controller.get().onTaskRemoved(new Intent());

        assertNull(CookieManager.getInstance().getCookie("http://localhost/"));
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertFalse(AppExitCookieCleanupService.running);
    }
}
