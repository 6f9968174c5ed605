package biometric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BiometricStatusProviderTest {

    @Test
    public void onlyADeviceThatCanUseBiometricsIsSupported() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBiometricManager shadow = Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        shadow.setCanAuthenticate(false);
        assertFalse(BiometricStatusProvider.statusFor(app).supported);
        shadow.setCanAuthenticate(true);
        assertTrue(BiometricStatusProvider.statusFor(app).supported);
    }
}
