package app.garlelix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import velriren.HandlerChainTest;

/** G3: a page's geolocation watch through the bridge gets the device's positions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandlerChainTest.SitePackageManager.class)
public class GeolocationWatchTest extends BridgeTestBase {

    @Test
    public void watchSendsEachPositionToThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        send("garlelix://geolocation/watch?enableHighAccuracy=true&statusCallback=5");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.36);
        fix.setLongitude(-71.06);
        shadowOf(locationManager).simulateLocation(fix);
        settle();
        send("garlelix://geolocation/unwatch?statusCallback=5");
        assertEquals(5, payloads.get(0).statusCallbackId);
        assertEquals(42.36, payloads.get(0).params.getDouble("latitude"), 1e-9);
        // The stop is confirmed to the page with neither params nor error.
        assertEquals(null, payloads.get(1).params);
    }
}
