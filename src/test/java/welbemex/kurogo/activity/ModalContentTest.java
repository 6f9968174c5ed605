package welbemex.kurogo.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import app.content.ContentRequest;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.HttpRequestParams;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import renvitro.RenviTroCreator;
import welbemex.kurogo.application.KurogoApplication;

/** U6: content the modal presenter is given shows in the full-screen ContentDialogFragment, its page in a WebView. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModuleActivityContentTest.SitePackageManager.class)
public class ModalContentTest {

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
    public void modalShowsThePageInItsDialog() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class, new Intent()).setup().get();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) ((KurogoApplication) RuntimeEnvironment.getApplication()).appComponent;
        for (int i = 0; i < 200 && graph.getContentPipeline().pipelineState.getValue().pipelines.size() < 3; i++) settle();

        String url = ModuleActivityContentTest.site.baseUrl() + "news/";
        graph.secondaryPresenter().show(new ContentRequest(RenviTroCreator.create(url),
                new HttpRequestParams(url, "GET", null, false, null), null, null, null, 0));
        DialogFragment modal = null;
        String shown = null;
        for (int i = 0; i < 200 && (shown == null || !shown.contains("news")); i++) {
            settle();
            modal = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("content_dialog");
            WebView page = modal != null && modal.getView() != null ? findWebView(modal.getView()) : null;
            shown = page == null ? null : page.getUrl() != null ? page.getUrl() : Shadows.shadowOf(page).getLastLoadedUrl();
        }
        assertNotNull(modal);
        assertTrue(modal.getDialog().isShowing());
        assertTrue(String.valueOf(shown), shown != null && shown.contains("news"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
