package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static welbemex.kurogo.activity.WebContentJobsTest.settle;
import static welbemex.kurogo.activity.WebContentJobsTest.start;
import static welbemex.kurogo.activity.WebContentJobsTest.webView;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** C9: the page's file chooser offers the camera, which writes into a file the app's file provider shares. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class WebContentFileChooserTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @AfterClass
    public static void stop() {
        ModuleActivityContentTest.stop();
    }

    @Test
    public void fileChooserOffersTheCameraWithASharedFile() throws Exception {
        ModuleActivity activity = start().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        WebChromeClient chrome = Shadows.shadowOf(webView(activity)).getWebChromeClient();
        chrome.onShowFileChooser(webView(activity), files -> { }, null);
        for (int i = 0; i < 20; i++) settle();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Parcelable[] initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        Uri output = ((Intent) initial[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        assertEquals("welbemex.kurogo.FileAuthority", output.getAuthority());
    }
}
