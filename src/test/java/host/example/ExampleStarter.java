/* The example's SYNC_START_CLASS starter: the app creates it with no arguments at start and calls start(). */
package host.example;

import app.plugin.PluginStarter;

public final class ExampleStarter implements PluginStarter {
    public static int starts;

    @Override
    public void start() {
        starts++;
        System.out.println("Example starter: started");
    }
}
