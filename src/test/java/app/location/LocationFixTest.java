package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dependencies.DependenciesProvider;
import app.navigation.PermissionRequester;
import app.dependencies.EntryPointDependenciesImpl;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import velriren.HandlerChainTest;

/** G1: a location fix through the graph's location source (permission gate, provider choice, LocationManager). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandlerChainTest.SitePackageManager.class)
public class LocationFixTest {
    private Application app;
    private org.robolectric.android.controller.ActivityController<welbemex.kurogo.activity.ModuleActivity> screen;
    private LocationManager locationManager;
    private final List<LocationResult> results = new ArrayList<>();

    @Before
    public void startMainScreen() throws InterruptedException {
        biometric.AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(welbemex.kurogo.activity.ModuleActivity.class).setup();
        settle();
        locationManager = app.getSystemService(LocationManager.class);
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        DependenciesProvider.instance = null;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private Job requestHighAccuracy() throws Exception {
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        LocationSource source = (LocationSource) graph.locationSourceLazy.getValue();
        Job job = FlowKt.launchIn(FlowKt.onEach(source.requestLocation(new LocationRequestConfig(LocationRequestConfig.Priority.HIGH, 100f)),
                (result, continuation) -> { results.add(result); return Unit.INSTANCE; }), graph.coroutineScope);
        settle();
        return job;
    }

    @Test
    public void gpsFixReachesTheCaller() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Job job = requestHighAccuracy();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.36);
        fix.setLongitude(-71.06);
        shadowOf(locationManager).simulateLocation(fix);
        settle();
        job.cancel(null);
        assertEquals(-71.06, ((LocationResult.Success) results.get(0)).location.getLongitude(), 1e-9);
    }

    @Test
    public void gpsOffAsksToTurnItOnAndCancelEndsTheRequest() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        requestHighAccuracy();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(((LocationResult.ErrorResult) results.get(0)).error instanceof LocationException.CancelledException);
    }

    @Test
    public void deniedPermissionGivesNoFix() throws Exception {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        requestHighAccuracy();
        // The system answers with the request code the app asked with.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        screen.get().onRequestPermissionsResult(PermissionRequester.PENDING_REQUESTS.get(0).index, asked.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        settle();
        assertTrue(((LocationResult.ErrorResult) results.get(0)).error instanceof LocationException.UnknownLocationException);
    }
}
