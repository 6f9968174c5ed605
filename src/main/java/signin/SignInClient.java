/*
 * Sign-in API client whose availability check asks Google Play services once and caches the
 * outcome in a static field shared by all instances.
 */
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.dynamite.DynamiteModule;

@Deprecated
public final class SignInClient extends GoogleApi<GoogleSignInOptions> {

    // 1 until the first check; afterwards the cached result (2, 3 or 4)
    public static int availabilityState = 1;

    public final synchronized int checkAvailability() {
        int numEnumEntries = availabilityState;

        if (numEnumEntries == 1) {
            Context context = this.getApplicationContext();

            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            // Asks whether Play services of at least the given version is present; 0 is
            // ConnectionResult.SUCCESS and gives state 4.
            int apkVersion = googleApiAvailability.isGooglePlayServicesAvailable(context, 12451000);
            if (apkVersion == 0) {
                numEnumEntries = 4;
                availabilityState = 4;
            } else if (googleApiAvailability.getErrorResolutionIntent(context, apkVersion, null) != null || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                numEnumEntries = 2;
                availabilityState = 2;
            } else {
                numEnumEntries = 3;
                availabilityState = 3;
            }
        }

        return numEnumEntries;
    }

    public SignInClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        // The options must be GoogleSignInOptions, or the cast throws.
        super(context, api, (GoogleSignInOptions) options, settings);
    }
}
