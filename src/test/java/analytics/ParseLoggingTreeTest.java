package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;

import host.StartRun;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import parse.ParseServer;

/** M2: with the Parse keys set, the app's log lines reach the Parse server as LogEntry objects. */
@RunWith(StartRun.ParseRunner.class)
@Config(shadows = StartRun.ParseKeysPackageManager.class)
public class ParseLoggingTreeTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void startLogLinesAreSavedWithTheInstallationId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the stand-in lives outside the sandbox: its Jackson types are read back as text
        Object found = ParseServer.class.getMethod("awaitObject", String.class, String.class, String.class, long.class)
                .invoke(ParseServer.shared(), "LogEntry", "message", "end app create, site object set", 15000L);
        assertNotNull(found);
        JsonNode entry = new com.fasterxml.jackson.databind.ObjectMapper().readTree(found.toString());
        assertEquals(entry.toString(), "INFO", entry.path("level").asText());
        String installationId = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("installation_id", null);
        assertEquals(entry.toString(), installationId, entry.path("installationId").asText(null));
    }
}
