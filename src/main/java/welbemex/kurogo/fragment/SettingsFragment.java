/*
 * Shows the preference screen from R.xml.preferences, rebuilding it on every onResume and starting
 * at the sub-screen key saved in onCreatePreferences. The performance logging switch gets a
 * OneTimeWorkPreferenceListener that holds a WorkManager request. When that request runs,
 * LoggingTimeoutWorker writes false for the switch's key into the app's default shared preferences
 * file, five days after the request starts. The build identifier and app version summaries come
 * from KurogoApplication fields when those are non-empty, and from the manifest metadata
 * otherwise.
 */
package welbemex.kurogo.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;

import preference.OneTimeWorkPreferenceListener;

/**
 * Fragment for showing app settings.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Key of the preference sub-screen to show; while null, setPreferencesFromResource shows the
     * top-level screen.
     */
    public String initialScreenKey;

    /**
     * A worker that disable the logging preference in the worker doWork() method.
     */
    public static final class LoggingTimeoutWorker extends Worker {
        /**
         * Creates an instance of the worker.
         *
         * @param context Application context.
         * @param params  Parameters to setup the internal state of this worker.
         */
        public LoggingTimeoutWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            Context context = this.getApplicationContext();
            String loggingKey = context.getString(R.string.preferences_performance_logging);
            // packageName + "_preferences" is the default file name the androidx preference
            // library uses, so the switch reads this value the next time it is shown.
            String preferenceName = context.getPackageName() + "_preferences";
            SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            prefs.edit().putBoolean(loggingKey, false).apply();
            // Always reports success; apply() writes asynchronously, so a failed write is not seen
            // here.
            return new Result.Success();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the whole hierarchy on each resume and replaces the previous one, so the
        // listener and summaries below must be attached again each time.
        this.setPreferencesFromResource(R.xml.preferences, this.initialScreenKey);

        Preference preference = this.findPreference(this.getString(R.string.preferences_performance_logging));
        SwitchPreferenceCompat preferenceCompat = null;
        // The instanceof check is also false when findPreference returns null, so a missing or
        // differently typed preference simply gets no listener.
        if (preference instanceof SwitchPreferenceCompat) {
            preferenceCompat = (SwitchPreferenceCompat) preference;
        }
        if (preferenceCompat != null) {
            // A new request is built on each resume and passed to the listener; no work is
            // enqueued here.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LoggingTimeoutWorker.class)
                    .setInitialDelay(5, TimeUnit.DAYS).build();

            Context context = this.requireContext();
            WorkManager manager = WorkManager.getInstance(context);

            preferenceCompat.setOnPreferenceClickListener(new OneTimeWorkPreferenceListener(manager, request));
        }

        preference = this.findPreference(this.getString(R.string.preferences_build_identifier));
        if (preference != null) {
            String identifier;
            // TextUtils.isEmpty covers both null and "", so either falls back to the manifest
            // metadata lookup.
            if (TextUtils.isEmpty(KurogoApplication.telcharBuildIdentifier)) {
                Bundle metaData = null;
                try {
                    metaData = KurogoApplication.instance.getPackageManager()
                            .getApplicationInfo(KurogoApplication.instance.getPackageName(),
                                    PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    // no metadata available, the summary stays empty
                }
                // metaData is null when the app has no meta-data or the lookup threw; the summary
                // is then set to null and shows nothing.
                identifier = metaData != null ? metaData.getString("TelcharBuildIdentifier") : null;
            } else {
                // Trimmed so that surrounding whitespace in the stored value does not appear in
                // the summary.
                identifier = KurogoApplication.telcharBuildIdentifier.trim();
            }
            preference.setSummary(identifier);
        }

        preference = this.findPreference(this.getString(R.string.preferences_app_version_name));
        if (preference != null) {
            String appVersionName = null;
            if (TextUtils.isEmpty(KurogoApplication.appVersionName)) {
                Bundle metaData = null;
                try {
                    metaData = KurogoApplication.instance.getPackageManager()
                            .getApplicationInfo(KurogoApplication.instance.getPackageName(),
                                    PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    // no metadata available, the summary stays empty
                }
                if (metaData != null) {
                    appVersionName = metaData.getString("AppVersionName");
                }
            } else {
                appVersionName = KurogoApplication.appVersionName.trim();
            }
            preference.setSummary(appVersionName);
        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A null rootKey leaves initialScreenKey as it was, so onResume keeps using the previous
        // screen key.
        if (rootKey != null) {
            this.initialScreenKey = rootKey;
        }
    }
}
