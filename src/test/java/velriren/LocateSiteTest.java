package velriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;
import welbemex.kurogo.activity.ModuleActivity;
import welbemex.kurogo.application.KurogoApplication;

/** A5 and G2: the locate-site request carries the fix; the answer names the nearest site, whose start page the dialog opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandlerChainTest.SitePackageManager.class)
public class LocateSiteTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        DependenciesProvider.instance = null;
    }

    @Test
    public void fixNearTheSouthCampusOffersTheSouthSite() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager system = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(system).setLocationEnabled(true);
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(system).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) ((KurogoApplication) RuntimeEnvironment.getApplication()).appComponent;
        LocationManager locations = activity.getSystemService(LocationManager.class);
        AlertDialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = new Location(provider);
                fix.setLatitude(48.1);
                fix.setLongitude(11.6);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                fix.setAccuracy(10f);
                shadowOf(locations).simulateLocation(fix);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            dialog = graph.getLocateSiteController().dialog;
        }
        assertNotNull(dialog);
        assertEquals("Switch to South Site?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The offered site's start page opens in the app.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 40 && graph.primaryPresenter().current == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(graph.primaryPresenter().current);
    }
}
