package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.auth.AppPreferences;
import app.content.ContentRequest;
import app.network.HttpRequestParams;
import content.pipeline.LoadResult;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.Robolectric;
import renvitro.RenviTroCreator;
import welbemex.kurogo.login.EncryptServiceV23;

/** L6: a kept login token turns the site's login link into the biometric re-login. */
public class CachedTokenLoginTest extends SecureDeviceLogin {
    /** L6: Continue stores the token encrypted; the site's login link then asks for the biometric, which signs in with the token. */
    @Test
    public void keptTokenMakesTheLoginLinkAskForTheBiometric() throws Exception {
        DialogFragment dialog = signInAsBob();
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent encrypt = shadowOf(app).getNextStartedService();
        assertEquals(EncryptServiceV23.class.getName(), encrypt.getComponent().getClassName());
        Robolectric.buildIntentService(EncryptServiceV23.class, encrypt).create().get().onHandleIntent(encrypt);

        String url = site.baseUrl() + "login?_kgologin_action=login&_kgologin_authority=local";
        ContentRequest request = new ContentRequest(RenviTroCreator.create(url),
                new HttpRequestParams(url, "GET", null, false, null), null, null, null, 124);
        LoadResult result = deps.handleContentStack(deps.createContentStack(false, "home"), null, true)
                .contentRequestHandler.handleContentRequest(request);
        assertSame(LoadResult.Consumed.INSTANCE, result);
        String prompt = "androidx.biometric.BiometricFragment";
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(prompt) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(prompt);
        assertNotNull(fragment);

        // The user passes the biometric: the kept token signs bob in again (a new logout token is stored).
        SharedPreferences prefs = AppPreferences.getSharedPreferences();
        String firstLogout = prefs.getString("logout-token-bob", null);
        Field model = fragment.getClass().getDeclaredField("mViewModel");
        model.setAccessible(true);
        Object viewModel = model.get(fragment);
        Method clientCallback = viewModel.getClass().getDeclaredMethod("getClientCallback");
        clientCallback.setAccessible(true);
        Constructor<BiometricPrompt.AuthenticationResult> passed = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        passed.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) clientCallback.invoke(viewModel))
                .onAuthenticationSucceeded(passed.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        await(() -> !firstLogout.equals(prefs.getString("logout-token-bob", firstLogout)));
        assertNotEquals(firstLogout, prefs.getString("logout-token-bob", firstLogout));
    }
}
