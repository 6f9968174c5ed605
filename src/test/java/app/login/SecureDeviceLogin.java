package app.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import app.auth.AppPreferences;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.LaunchUrl;
import app.network.LaunchUrlStore;
import app.site.KurogoSite;
import biometric.AndroidKeyStoreStandIn;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.SiteServer;
import welbemex.kurogo.activity.LoginActivity;
import welbemex.kurogo.activity.ModuleActivity;
import welbemex.kurogo.application.KurogoApplication;

/** Bob signs in natively on a device with a secure lock screen, the main screen in front (L5, L6). */
@RunWith(RobolectricTestRunner.class)
public abstract class SecureDeviceLogin {
    protected SiteServer site;
    protected KurogoApplication app;
    protected EntryPointDependenciesImpl deps;
    protected ModuleActivity activity;

    @Before
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        site = SiteServer.start(0);
        KurogoApplication.kurogoUrl = site.baseUrl();
        app = (KurogoApplication) RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    @After
    public void stop() {
        site.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        DependenciesProvider.instance = null;
        AppPreferences.lastAppUrl = null;
        AppPreferences.baseUrl = null;
        AppPreferences.sessionPreferences = null;
        KurogoSite.homeUrl = null;
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Bob signs in on the site's form with the main screen in front; returns the login-token dialog. */
    protected DialogFragment signInAsBob() throws Exception {
        deps = (EntryPointDependenciesImpl) DependenciesProvider.INSTANCE.getDependencies(app);
        deps.getContentActionHandler();
        activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        // The site's hello names its home, which the kept tokens are keyed by.
        ((LaunchUrlStore) deps.launchUrlStoreLazy.getValue()).state.tryEmit(new LaunchUrl(site.baseUrl()));
        await(() -> KurogoSite.homeUrl != null);
        String redirect;
        Request form = new Request.Builder().url(site.baseUrl() + "login").post(new FormBody.Builder()
                .add("username", "bob").add("password", "builder").build()).build();
        try (Response response = new OkHttpClient.Builder().followRedirects(false).build().newCall(form).execute()) {
            redirect = response.header("Location");
        }
        Uri data = Uri.parse("siteapp://kgologin_return?" + Uri.parse(redirect).getEncodedQuery());
        Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, data).setClass(app, LoginActivity.class)).setup();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("c") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("c");
    }

}
