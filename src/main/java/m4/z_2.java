/*
 * Holds a static int a, which is 0 once the class has loaded.
 */
package m4;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class z_2 {

    public static final int a;

    static {
        a = 0;
        // Reads the property with default 16 and range 1 to Integer.MAX_VALUE, then drops the
        // result. A value out of range or not an integer makes class initialisation throw.
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
