/*
 * Holds one shared DefaultPlatform, created when the class loads.
 */
package app.util;

import platform.DefaultPlatform;

public final class Defaults {
    public static final DefaultPlatform instance = new DefaultPlatform();
}
