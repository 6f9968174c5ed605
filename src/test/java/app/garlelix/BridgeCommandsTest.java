package app.garlelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.auth.PluginRegistry;
import app.plugin.PluginRequest;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import velriren.HandlerChainTest;

/** W1: the web bridge's commands from a page, through the tab chain to the fenrivo handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandlerChainTest.SitePackageManager.class)
public class BridgeCommandsTest extends BridgeTestBase {
    /** A plugin activity as the manifest declares them. */
    public static class SamplePlugin extends Activity {
        public static Map<String, Object> supportedCapabilities() {
            return Collections.singletonMap("scan", true);
        }
    }

    @After
    public void forgetPlugin() {
        PluginRegistry.pluginMap.remove("sample");
    }

    /** Sends url, then answers the screen it started with resultCode; returns that screen's intent. */
    private Intent sendAndAnswer(String url, int resultCode, Intent data) throws Exception {
        send(url);
        ShadowActivity.IntentForResult started = shadowOf(screen.get()).getNextStartedActivityForResult();
        shadowOf(screen.get()).receiveResult(started.intent, resultCode, data);
        settle();
        return started.intent;
    }

    @Test
    public void commandsThatOpenAScreenAnswerThePage() throws Exception {
        send("garlelix://dialog/share?_nativeAPI=%7B%22shareURL%22%3A%22http%3A%2F%2Fexample.com%2Fa%22%7D&statusCallback=1");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("http://example.com/a", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Intent contact = sendAndAnswer("garlelix://people/add?name=Ann%20Lee&statusCallback=2", Activity.RESULT_OK, null);
        assertEquals("Ann Lee", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        Intent event = sendAndAnswer("garlelix://calendar/add?title=Talk&start=1000&statusCallback=3", Activity.RESULT_OK, new Intent());
        assertEquals(1000000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        PluginRegistry.pluginMap.put("sample", new PluginRequest(SamplePlugin.class, "sample", "1"));
        Intent plugin = sendAndAnswer("garlelix://plugin/sample?statusCallback=4", Activity.RESULT_OK,
                new Intent().putExtra("webbridge.plugin.result_data", "{\"code\":\"42\"}"));
        assertEquals(SamplePlugin.class.getName(), plugin.getComponent().getClassName());

        assertEquals(3, payloads.size());
        assertTrue(payloads.get(0).params.getBoolean("added"));
        assertTrue(payloads.get(1).params.getBoolean("added"));
        assertEquals("42", payloads.get(2).params.getString("code"));
    }

    @Test
    public void commandsAnsweredInPlace() throws Exception {
        send("garlelix://dialog/action?title=Pick&message=Which&otherButtonTitles=One,Two&statusCallback=1");
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("d"));

        PluginRegistry.pluginMap.put("sample", new PluginRequest(SamplePlugin.class, "sample", "1"));
        send("garlelix://plugin_exists/sample?statusCallback=2");
        assertTrue(payloads.get(0).params.getBoolean("scan"));

        send("garlelix://nothing/here?statusCallback=3");
        assertEquals(3, payloads.get(1).statusCallbackId);
        assertNotNull(payloads.get(1).error);

        List<Object> states = new ArrayList<>();
        Job job = FlowKt.launchIn(FlowKt.onEach(graph.getApiClient().pageStateChanges,
                (state, continuation) -> { states.add(state); return kotlin.Unit.INSTANCE; }), graph.coroutineScope);
        settle();
        send("garlelix://page/statechange?stateHash=abc&statusCallback=4");
        job.cancel(null);
        assertEquals(1, states.size());
        assertEquals(2, payloads.size());
    }
}
