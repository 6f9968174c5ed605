/*
 * A client interface that is told when its connection drops and when a sign-in result arrives.
 */
package signin2;

import com.google.android.gms.common.api.Api;

import signin.parcel.SignInResult;

public interface ConnectionCallbacks extends Api.Client {
    void onDisconnected();

    void onResult(SignInResult result);
}
