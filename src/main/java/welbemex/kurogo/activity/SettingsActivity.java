/*
 * Hosts the settings screen by setting its layout and placing a new SettingsFragment into
 * settings_container.
 */
package welbemex.kurogo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import welbemex.kurogo.R;
import welbemex.kurogo.fragment.SettingsFragment;

public final class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();

        // Runs on every onCreate, including recreation after a configuration change, when replace
        // swaps the restored fragment for a fresh one.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        SettingsFragment settingsFragment = new SettingsFragment();
        fragmentTransaction.replace(R.id.settings_container, settingsFragment, null);
        // commit schedules the transaction instead of running it at once, so the fragment attaches
        // on a later pass of the main thread.
        fragmentTransaction.commit();
    }
}
