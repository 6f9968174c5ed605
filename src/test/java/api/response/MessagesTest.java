package api.response;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import api.sequencer.ApiClient;
import api.sequencer.ApiSequencer;
import api.sequencer.AppConfig;
import api.sequencer.MessagingRegistrationResponse;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.LaunchUrl;
import app.network.LaunchUrlStore;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import site.SiteServer;

/** Device register (A6) and the message center's messages (M1) through the graph's sequencer and repository. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private SiteServer site;

    @Before
    public void start() throws Exception {
        site = SiteServer.start(0);
    }

    @After
    public void stop() {
        site.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void registeredDeviceGetsItsMessages() throws Exception {
        Object app = RuntimeEnvironment.getApplication();
        EntryPointDependenciesImpl graph = (EntryPointDependenciesImpl) app.getClass().getField("appComponent").get(app);
        ((LaunchUrlStore) graph.launchUrlStoreLazy.getValue()).state.tryEmit(new LaunchUrl(site.baseUrl()));
        ApiSequencer api = graph.getApiClient();
        AppConfig config = null;
        for (int i = 0; i < 200 && (config == null || !config.apiEndpoints.menus.startsWith(site.baseUrl())); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            config = api.appConfig.getValue();
        }
        String endpoint = config.apiEndpoints.registerDevice;
        ApiClient.MessagingRequestParams params = new ApiClient.MessagingRequestParams("push-token-1", "welbemex.kurogo", null, null);
        MessagingRegistrationResponse registration = (MessagingRegistrationResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.requests.doMessagingRegisterRequest(endpoint, params, continuation));
        assertNotNull(registration.deviceId);
        api.deviceFlow.setValue(registration);

        CommunicateRepository messages = (CommunicateRepository) graph.communicateRepositoryLazy.getValue();
        List<?> list = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(messages.getMessages(), continuation));
        assertFalse(list.isEmpty());
    }
}
