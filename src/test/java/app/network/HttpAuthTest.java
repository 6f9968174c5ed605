package app.network;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import site.WithSite;

/** HTTP Basic auth (A8): a 401 page, the credentials given in the dialog, then the page loads with them. */
@RunWith(RobolectricTestRunner.class)
public class HttpAuthTest extends WithSite {
    private Response load(String path) throws InterruptedException {
        HttpRequestParams params = new HttpRequestParams(site.baseUrl() + path, "GET", null, true, null);
        return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RequestRunner.execute(params, continuation));
    }

    @Test
    public void dialogCredentialsAreUsedForThePage() throws Exception {
        Response challenged = load("basic/");
        assertEquals(401, challenged.code());

        HttpAuthenticator.PendingAuthentication pending = new HttpAuthenticator.PendingAuthentication();
        pending.response = challenged;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        HttpAuthenticator.loginFromDialog(activity, "alice", "wonderland", pending);

        assertEquals(200, load("basic/").code());
    }
}
