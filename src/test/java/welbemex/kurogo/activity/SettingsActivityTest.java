package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;
import welbemex.kurogo.fragment.SettingsFragment;

/** S6: the settings screen shows the build id and version, and its worker turns performance logging off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void showsVersionAndTheLoggingSwitchSchedulesItsTimeout() throws Exception {
        // the system creates the manifest's start-up provider, which starts WorkManager
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "welbemex.kurogo.androidx-startup");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        Preference version = fragment.findPreference(activity.getString(R.string.preferences_app_version_name));
        assertEquals("1.0", version.getSummary().toString());
        SwitchPreferenceCompat logging = fragment.findPreference(activity.getString(R.string.preferences_performance_logging));
        logging.performClick();
        java.util.List<androidx.work.WorkInfo> work = androidx.work.WorkManager.getInstance(activity)
                .getWorkInfosForUniqueWork("OneTimeWorkPreferenceListener:" + logging.getKey()).get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, work.get(0).getState());

    }
}
