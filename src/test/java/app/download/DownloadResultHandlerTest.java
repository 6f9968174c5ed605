package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadResultHandlerTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void downloadedFileIsOpenedInAnAppForItsType() {
        Uri file = Uri.parse("content://downloads/my_downloads/7");
        new DownloadResultHandler(context).handle(new DownloadResult.DownloadSuccess(file, "application/pdf", "report.pdf", 1024L));

        Intent opened = Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(file, opened.getData());
        assertEquals("application/pdf", opened.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void failedDownloadShowsTheErrorMessage() {
        new DownloadResultHandler(context).handle(new DownloadResult.DownloadError(new DownloadException("Error code: 1001")));

        assertNull(Shadows.shadowOf(context).getNextStartedActivity());
        assertEquals(context.getString(app.R.string.error_generic), ShadowToast.getTextOfLatestToast());
    }
}
