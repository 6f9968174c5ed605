package app.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The site the app starts with: the manifest's KurogoURL, or the one the last hello answer stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LaunchUrlStoreTest {

    private static Bundle manifest(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("KurogoURL", url);
        return bundle;
    }

    private static PageUrlHolder first(LaunchUrlStore store) {
        return (PageUrlHolder) store.stateFlow.getReplayCache().get(0);
    }

    @Test
    public void startsWithManifestUrlThenWithTheStoredHelloUrl() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("launch", Context.MODE_PRIVATE);

        assertEquals("http://localhost:8765/", first(new LaunchUrlStore(manifest(" http://localhost:8765/ "), prefs)).getUrl());

        prefs.edit().putString("KurogoURL", "http://localhost:8765/south/").apply();
        assertEquals("http://localhost:8765/south/", first(new LaunchUrlStore(manifest("http://localhost:8765/"), prefs)).getUrl());
    }

    @Test
    public void aChangedManifestUrlWinsOverTheStoredOne() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("launch", Context.MODE_PRIVATE);
        new LaunchUrlStore(manifest("http://localhost:8765/"), prefs);
        prefs.edit().putString("KurogoURL", "http://localhost:8765/south/").apply();

        assertEquals("http://localhost:8766/", first(new LaunchUrlStore(manifest("http://localhost:8766/"), prefs)).getUrl());
    }
}
