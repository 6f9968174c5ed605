/*
 * Reads the platform API level once, when SdkIntHolder is first loaded, and keeps it as a
 * constant.
 */
package app.compat2;

import kotlin.internal.jdk7.JDK7PlatformImplementations;

public final class AndroidCompat extends JDK7PlatformImplementations {
    public static final class SdkIntHolder {
        // Build.VERSION.SDK_INT read by reflection; null when not on Android or not positive
        public static final Integer sdkInt;

        static {
            Integer num = null;
            try {
                // Reflection lets this run off Android too, and any failure there is caught and
                // leaves the value null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
            } catch (Throwable unused) {
                num = null;
            }
            // A zero or negative level is stored as null, the same as a failed lookup.
            if (num == null || num.intValue() <= 0) {
                num = null;
            }
            sdkInt = num;
        }
    }
}
