package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welbemex.kurogo.application.KurogoApplication;

/** M3: the application starts the default Firebase app from the options in its resources. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseStartTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void defaultFirebaseAppIsStartedFromTheResourceOptions() {
        KurogoApplication app = (KurogoApplication) RuntimeEnvironment.getApplication();
        assertSame(FirebaseApp.getInstance(), app.firebaseApp);
        assertEquals(app.getString(app.getResources().getIdentifier("google_app_id", "string", app.getPackageName())),
                app.firebaseApp.getOptions().getApplicationId());
    }
}
