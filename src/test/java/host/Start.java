/*
 * The start command (README): the host's part, not a test. Starts the site server stand-in from stubs/ on this
 * machine, then runs the app under Robolectric (StartRun) with the steps given in -Dstart.steps. With the word
 * "parse" among the steps (or -Dstart.parse=true) it also starts the Parse stand-in (stubs/parse) on this machine and
 * runs StartRun.WithParse, which has the three Parse meta-data keys in the app's meta-data before the app is
 * created; at the end it prints the log lines the stand-in kept. With the word "example" it runs StartRun.WithExample,
 * whose app declares the plugin example of host.example (an activity and a service plugin and a starter).
 */
package host;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.Arrays;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import parse.ParseServer;
import site.SiteServer;

public final class Start {
    private Start() {}

    public static void main(String[] args) throws Exception {
        try {
            Class.forName("welbemex.kurogo.activity.ModuleActivity");
        } catch (ClassNotFoundException e) {
            System.out.println("The main screen (welbemex.kurogo.activity.ModuleActivity) is not in the build yet:"
                    + " nothing to start.");
            System.exit(2);
        }
        SiteServer site = SiteServer.start(SiteServer.defaultPort());
        System.out.println("Site stand-in at " + site.baseUrl());
        boolean parse = Boolean.getBoolean("start.parse")
                || Arrays.asList(System.getProperty("start.steps", "").trim().split("\\s+")).contains("parse");
        ParseServer parseServer = null;
        Result result;
        if (parse) {
            parseServer = ParseServer.shared();
            System.out.println("Parse stand-in at " + parseServer.serverUrl() + " (application id "
                    + parseServer.applicationId() + ")");
            result = JUnitCore.runClasses(StartRun.WithParse.class);
        } else if (Arrays.asList(System.getProperty("start.steps", "").trim().split("\\s+")).contains("example")) {
            result = JUnitCore.runClasses(StartRun.WithExample.class);
        } else {
            result = JUnitCore.runClasses(StartRun.class);
        }
        for (Failure failure : result.getFailures()) {
            System.out.println("Failed: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        if (parseServer != null) {
            // the last lines are saved in the background: give them a moment
            Thread.sleep(1000);
            System.out.println("Parse stand-in kept " + parseServer.objects("LogEntry").size() + " LogEntry objects:");
            for (JsonNode entry : parseServer.objects("LogEntry")) {
                System.out.println("  " + entry.path("level").asText() + " " + entry.path("message").asText());
            }
            parseServer.stop();
        }
        site.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
