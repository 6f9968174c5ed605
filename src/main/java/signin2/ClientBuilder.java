/*
 * Client builder for the sign-in API. buildClient casts the options argument to AccountOptions, so
 * any other options type fails with a ClassCastException, and it never returns a client.
 */
package signin2;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;

import common.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ApiClient.ConnectedListener connectedListener, ApiClient.FailedListener failedListener) {
        AccountOptions options = (AccountOptions) obj;
        throw null;
    }
}
