package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The page's chrome client from the start (C9); its helpers start the main screen for the other web content tests. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class WebContentJobsTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.dependencies.DependenciesProvider.instance = null;
    }

    @AfterClass
    public static void stop() {
        ModuleActivityContentTest.stop();
    }

    static ActivityController<ModuleActivity> start() throws InterruptedException {
        biometric.AndroidKeyStoreStandIn.install();
        ActivityController<ModuleActivity> controller = Robolectric.buildActivity(ModuleActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(ModuleActivityContentTest.site.baseUrl()))).setup();
        for (int i = 0; i < 400 && webView(controller.get()) == null; i++) settle();
        assertNotNull(tree(controller.get().getWindow().getDecorView()), webView(controller.get()));
        return controller;
    }

    static void settle() throws InterruptedException {
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static String tree(View v) {
        StringBuilder sb = new StringBuilder(v.getClass().getSimpleName() + (v.isShown() ? "" : "(hidden)"));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(" [").append(tree(((ViewGroup) v).getChildAt(i))).append("]");
        return sb.toString();
    }

    static WebView webView(ModuleActivity activity) {
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.remove(0);
            if (v instanceof WebView && v.isShown()) return (WebView) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) settle();
        return ShadowDialog.getLatestDialog();
    }

    /** C9: the page's geolocation prompt, without the location permission, asks the user; "not now" denies. */
    @Test
    public void geolocationPromptAsksAndNotNowDenies() throws Exception {
        ActivityController<ModuleActivity> controller = start();
        WebChromeClient chrome = Shadows.shadowOf(webView(controller.get())).getWebChromeClient();
        assertNotNull(chrome);
        Shadows.shadowOf((android.location.LocationManager) controller.get().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Boolean[] allowed = new Boolean[1];
        chrome.onGeolocationPermissionsShowPrompt("http://page/", (origin, allow, retain) -> allowed[0] = allow);
        Dialog dialog = awaitDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(Boolean.FALSE, allowed[0]);
    }
}
