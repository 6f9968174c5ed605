package preference;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Schedules {@link #request} when its switch is turned on, replacing a request scheduled before,
 * and cancels it when the switch is turned off. The click itself goes on to be handled as usual.
 */
public final class OneTimeWorkPreferenceListener implements Preference.OnPreferenceClickListener {
    /** One name for the request, so that each new one replaces the one before. */
    public static final String WORK_NAME = "OneTimeWorkPreferenceListener";

    public final WorkManager workManager;
    public final OneTimeWorkRequest request;

    public OneTimeWorkPreferenceListener(WorkManager workManager, OneTimeWorkRequest request) {
        this.workManager = workManager;
        this.request = request;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The switch has already changed its state when the click reaches this listener.
        if (preference instanceof TwoStatePreference && ((TwoStatePreference) preference).isChecked()) {
            workManager.enqueueUniqueWork(WORK_NAME + ":" + preference.getKey(), ExistingWorkPolicy.REPLACE, request);
        } else {
            workManager.cancelUniqueWork(WORK_NAME + ":" + preference.getKey());
        }
        return false;
    }
}
