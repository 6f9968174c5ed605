package biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeystoreFacadeTest {

    @BeforeClass
    public static void installKeystore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void createsTheKeyOnceAndEncryptsWithIt() throws Exception {
        KeystoreFacade facade = new KeystoreFacade("test-create-once");
        SecretKey key = facade.getKey(true);
        assertNotNull(key);
        assertEquals(key, facade.getKey(false));
        assertEquals(key, new KeystoreFacade("test-create-once").getKey(true));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, facade.getKey(false));
        assertEquals(16, cipher.getIV().length);
    }

    @Test
    public void withoutCreateAMissingKeyIsNull() throws Exception {
        assertNull(new KeystoreFacade("test-missing").getKey(false));
    }
}
