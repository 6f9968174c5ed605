/*
 * Client builder for the sign-in API. buildClient casts the options argument to AccountOptions, so
 * any other options type fails with a ClassCastException, and it never returns a client.
 */
package signin2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener failedListener) {
        AccountOptions options = (AccountOptions) obj;
        throw null;
    }
}
