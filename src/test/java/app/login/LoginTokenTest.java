package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import org.junit.Test;

/** L5: after a native login on a secure device the login-token dialog offers to keep the site's login token. */
public class LoginTokenTest extends SecureDeviceLogin {
    @Test
    public void loginTokenDialogOffersToKeepTheSitesLoginToken() throws Exception {
        DialogFragment dialog = signInAsBob();
        assertNotNull(dialog);
        assertEquals("local", dialog.requireArguments().getString("c"));
        assertTrue(dialog.requireArguments().getString("loginTokenAPI").startsWith(site.baseUrl() + "login?"));
    }

}
