/*
 * The start command (README): the host's part, not a test. Starts the site server stand-in from stubs/ on this
 * machine, then runs the app under Robolectric (StartRun) with the steps given in -Dstart.steps.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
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
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("Failed: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        site.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
