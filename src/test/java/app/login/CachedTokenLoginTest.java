package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.content.ContentRequest;
import app.network.HttpRequestParams;
import content.pipeline.LoadResult;
import org.junit.Test;
import org.robolectric.Robolectric;
import renvitro.RenviTroCreator;
import welbemex.kurogo.login.EncryptServiceV23;

/** L6: a kept login token turns the site's login link into the biometric re-login. */
public class CachedTokenLoginTest extends SecureDeviceLogin {
    /** L6: Continue stores the token encrypted; the site's login link then goes to the biometric challenge, not the page. */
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
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(prompt));
    }
}
