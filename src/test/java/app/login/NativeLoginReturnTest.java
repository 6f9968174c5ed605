package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import androidx.biometric.BiometricPrompt;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import app.auth.AppPreferences;
import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import biometric.AndroidKeyStoreStandIn;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.SiteServer;
import welbemex.kurogo.activity.LoginActivity;
import welbemex.kurogo.activity.ModuleActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import welbemex.kurogo.application.KurogoApplication;

/** L3 and K1: the login return's markers are posted natively and the answer is applied (logout token, lock policy). */
@RunWith(RobolectricTestRunner.class)
public class NativeLoginReturnTest {
    private SiteServer site;
    private EntryPointDependenciesImpl deps;

    @Before
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        site = SiteServer.start(0);
        KurogoApplication.kurogoUrl = site.baseUrl();
    }

    @After
    public void stop() {
        site.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // The next test's application starts as a new process would: its own graph and no cached site.
        DependenciesProvider.instance = null;
        AppPreferences.lastAppUrl = null;
        AppPreferences.baseUrl = null;
        AppPreferences.sessionPreferences = null;
    }

    /** Bob signs in on the site's form; the login return comes back to LoginActivity as the deep link. */
    private SharedPreferences signInAsBob() throws Exception {
        KurogoApplication app = (KurogoApplication) RuntimeEnvironment.getApplication();
        deps = (EntryPointDependenciesImpl) DependenciesProvider.INSTANCE.getDependencies(app);
        deps.getContentActionHandler();
        String redirect;
        Request form = new Request.Builder().url(site.baseUrl() + "login").post(new FormBody.Builder()
                .add("username", "bob").add("password", "builder").build()).build();
        try (Response response = new OkHttpClient.Builder().followRedirects(false).build().newCall(form).execute()) {
            redirect = response.header("Location");
        }
        Uri data = Uri.parse("siteapp://kgologin_return?" + Uri.parse(redirect).getEncodedQuery());
        Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, data).setClass(app, LoginActivity.class)).setup();

        SharedPreferences prefs = AppPreferences.getSharedPreferences();
        for (int i = 0; i < 100 && prefs.getLong("app-lock-timeout-bob", 0L) == 0L; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return prefs;
    }

    @Test
    public void loginReturnStoresTheLogoutTokenAndTheLockPolicy() throws Exception {
        SharedPreferences prefs = signInAsBob();
        assertEquals(300L, prefs.getLong("app-lock-timeout-bob", 0L));
        assertTrue(prefs.getString("logout-token-bob", "").startsWith(site.baseUrl() + "logout?token="));
    }

    /** L4 (and K1's lock-out sign-out): the app lock signs the user out through the logout API. */
    @Test
    public void signOutCallsTheLogoutApiAndDropsTokenAndPolicy() throws Exception {
        SharedPreferences prefs = signInAsBob();
        Job signOut = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> deps.getAppLockUi().signOut(Collections.singletonList("bob"), c));
        for (int i = 0; i < 100 && !signOut.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(signOut.isCompleted());
        assertNull(prefs.getString("logout-token-bob", null));
        assertFalse(prefs.contains("app-lock-timeout-bob"));
    }

    /** K1/K2: once locked, a resumed activity gets the cover; with no biometric the user is signed out and told. */
    @Test
    public void lockedAppCoversTheActivityAndSignsOutWithoutBiometric() throws Exception {
        SharedPreferences prefs = signInAsBob();
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        deps.getAppLockRepository().refreshState();
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        for (int i = 0; i < 100 && (prefs.contains("app-lock-timeout-bob") || ShadowDialog.getLatestDialog() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("obscure_screen_dialog"));
        assertFalse(prefs.contains("app-lock-timeout-bob"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** K2: where a biometric can be used, its prompt comes over the cover and the user stays signed in. */
    @Test
    public void lockedAppAsksForTheBiometric() throws Exception {
        SharedPreferences prefs = signInAsBob();
        deps.getAppLockRepository().refreshState();
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        String prompt = "androidx.biometric.BiometricFragment";
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag(prompt) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(prompt));
        assertTrue(prefs.contains("app-lock-timeout-bob"));
    }

    /** Locks the app, waits for the biometric prompt and returns the callback the app handed to it. */
    private BiometricPrompt.AuthenticationCallback lockAndPrompt() throws Exception {
        deps.getAppLockRepository().refreshState();
        activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        String prompt = "androidx.biometric.BiometricFragment";
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag(prompt) == null; i++) {
            idle();
        }
        Object fragment = activity.getSupportFragmentManager().findFragmentByTag(prompt);
        Field model = fragment.getClass().getDeclaredField("mViewModel");
        model.setAccessible(true);
        Object viewModel = model.get(fragment);
        Method clientCallback = viewModel.getClass().getDeclaredMethod("getClientCallback");
        clientCallback.setAccessible(true);
        return (BiometricPrompt.AuthenticationCallback) clientCallback.invoke(viewModel);
    }

    private ModuleActivity activity;

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(50);
    }

    /** K1: passing the biometric unlocks: the cover goes and the lock policy is kept. */
    @Test
    public void passedBiometricUnlocks() throws Exception {
        SharedPreferences prefs = signInAsBob();
        BiometricPrompt.AuthenticationCallback callback = lockAndPrompt();
        Constructor<BiometricPrompt.AuthenticationResult> passed = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        passed.setAccessible(true);
        callback.onAuthenticationSucceeded(passed.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        for (int i = 0; i < 50 && activity.getSupportFragmentManager().findFragmentByTag("obscure_screen_dialog") != null; i++) {
            idle();
        }
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("obscure_screen_dialog"));
        assertTrue(prefs.contains("app-lock-timeout-bob"));
    }

    /** K1: declining the prompt (its negative button) offers to try again; the user stays signed in. */
    @Test
    public void declinedPromptOffersRetry() throws Exception {
        SharedPreferences prefs = signInAsBob();
        BiometricPrompt.AuthenticationCallback callback = lockAndPrompt();
        callback.onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel");
        for (int i = 0; i < 50 && deps.getAppLockUi().dialog == null; i++) {
            idle();
        }
        assertTrue(deps.getAppLockUi().dialog.isShowing());
        assertTrue(prefs.contains("app-lock-timeout-bob"));
    }

    /** K1: too many attempts (lockout) signs the user out. */
    @Test
    public void lockoutSignsOut() throws Exception {
        SharedPreferences prefs = signInAsBob();
        lockAndPrompt().onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts");
        for (int i = 0; i < 100 && prefs.contains("app-lock-timeout-bob"); i++) {
            idle();
        }
        assertFalse(prefs.contains("app-lock-timeout-bob"));
    }

    /** K1: under a policy that ends with a biometric change, a key changed since sign-in signs the user out. */
    @Test
    public void changedKeySignsOut() throws Exception {
        SharedPreferences prefs = signInAsBob();
        prefs.edit().putBoolean("app-lock-invalidate-on-biometric-change-bob", true).commit();
        deps.getAppLockUi().keystoreFacade.getKey(true);
        AndroidKeyStoreStandIn.invalidate(deps.getAppLockUi().keystoreFacade.alias);
        deps.getAppLockRepository().refreshState();
        Robolectric.buildActivity(ModuleActivity.class).setup();
        for (int i = 0; i < 100 && prefs.contains("app-lock-timeout-bob"); i++) {
            idle();
        }
        assertFalse(prefs.contains("app-lock-timeout-bob"));
    }
}
