package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

import api.ApiClient;
import api.ApiDescriptor;
import availability.DefaultServicesAvailability;
import availability.ServicesAvailability;

@Deprecated
public final class SignInClient extends ApiClient<GoogleSignInOptions> {

    // 1 until the first check; afterwards the cached result (2, 3 or 4)
    public static int availabilityState = 1;

    public final synchronized int checkAvailability() {
        int numEnumEntries = availabilityState;

        if (numEnumEntries == 1) {
            Context context = this.context;

            ServicesAvailability googleApiAvailability = DefaultServicesAvailability.instance;
            int apkVersion = googleApiAvailability.isServicesAvailable(context, 12451000);
            if (apkVersion == 0) {
                numEnumEntries = 4;
                availabilityState = 4;
            } else if (googleApiAvailability.getResolutionIntent(apkVersion, context, null) != null || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                numEnumEntries = 2;
                availabilityState = 2;
            } else {
                numEnumEntries = 3;
                availabilityState = 3;
            }
        }

        return numEnumEntries;
    }

    public SignInClient(Context context, ApiDescriptor api, ApiDescriptor.Options options, ApiClient.Settings settings) {
        super(context, api, options, settings);
    }
}
