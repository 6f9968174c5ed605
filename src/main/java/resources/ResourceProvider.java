/*
 * Gives the app's resources to code that holds no Context of its own.
 */
package resources;

public interface ResourceProvider {
    String getString(int id);
}
