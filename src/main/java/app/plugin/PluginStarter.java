/*
 * Single-method contract for starting a plugin; it takes no arguments and returns nothing, so
 * implementations hold what they need.
 */
package app.plugin;

public interface PluginStarter {

    void start();
}
