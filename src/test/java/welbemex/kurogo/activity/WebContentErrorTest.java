package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static welbemex.kurogo.activity.WebContentJobsTest.awaitDialog;
import static welbemex.kurogo.activity.WebContentJobsTest.start;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** C6: a failing page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class WebContentErrorTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @AfterClass
    public static void stop() {
        ModuleActivityContentTest.stop();
    }

    /** C6: a page whose host does not answer shows the error over the screen. */
    @Test
    public void unreachablePageShowsTheError() throws Exception {
        ActivityController<ModuleActivity> controller = start();
        String url = ModuleActivityContentTest.site.baseUrl() + "news/story1.html";
        ModuleActivityContentTest.stop();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        Dialog dialog = awaitDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(controller.get().getString(app.R.string.error_generic), message.getText().toString());
    }

}
