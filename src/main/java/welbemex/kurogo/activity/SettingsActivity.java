package welbemex.kurogo.activity;

import android.os.Bundle;

import f0.B_2;
import f0.a_2;

import h.g_2;

import welbemex.kurogo.R;
import welbemex.kurogo.fragment.SettingsFragment;

public final class SettingsActivity extends g_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        B_2 supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();

        a_2 fragmentTransaction = new a_2(supportFragmentManager);

        SettingsFragment settingsFragment = new SettingsFragment();
        fragmentTransaction.e(R.id.settings_container, settingsFragment, null, 2);
        fragmentTransaction.d(false);
    }
}
