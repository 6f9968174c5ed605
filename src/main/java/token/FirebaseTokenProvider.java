package token;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * The device's push token from Firebase Cloud Messaging (the messaging registration sends it to the site).
 * getToken blocks until the token is known, so it is called off the main thread; it gives null when no
 * token can be had.
 */
public final class FirebaseTokenProvider implements TokenProvider {

    @Override
    public String getToken() {
        try {
            return Tasks.await(getTokenTask(), 30, TimeUnit.SECONDS);
        } catch (Exception e) {
            Timber.Forest.w(e, "no push token", new Object[0]);
            return null;
        }
    }

    @Override
    public Task<String> getTokenTask() {
        return FirebaseMessaging.getInstance().getToken();
    }

    @Override
    public void refreshToken() {
        FirebaseMessaging.getInstance().deleteToken();
    }
}
