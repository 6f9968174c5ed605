package welbemex.kurogo.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static welbemex.kurogo.activity.WebContentJobsTest.settle;
import static welbemex.kurogo.activity.WebContentJobsTest.start;
import static welbemex.kurogo.activity.WebContentJobsTest.webView;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/** C7: going offline shows the offline banner; coming back online hides it and loads the page again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class WebContentOfflineTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @AfterClass
    public static void stop() {
        ModuleActivityContentTest.stop();
    }

    private static void network(ModuleActivity activity, boolean available) throws InterruptedException {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            if (available) callback.onAvailable(network); else callback.onLost(network);
        }
        for (int i = 0; i < 40; i++) settle();
    }

    private static boolean bannerShown(ModuleActivity activity) {
        View text = activity.findViewById(app.R.id.message_text);
        return text != null && text.isShown();
    }

    @Test
    public void offlineShowsTheBannerAndReconnectingReloads() throws Exception {
        ActivityController<ModuleActivity> controller = start();
        ModuleActivity activity = controller.get();
        for (int i = 0; i < 40; i++) settle();
        Object page = Shadows.shadowOf(webView(activity)).getLastLoadDataWithBaseURL();
        network(activity, false);
        assertTrue(bannerShown(activity));
        network(activity, true);
        assertFalse(bannerShown(activity));
        for (int i = 0; i < 100 && Shadows.shadowOf(webView(activity)).getLastLoadDataWithBaseURL() == page; i++) settle();
        assertNotSame(page, Shadows.shadowOf(webView(activity)).getLastLoadDataWithBaseURL());
    }
}
