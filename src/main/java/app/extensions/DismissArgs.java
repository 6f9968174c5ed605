/*
 * A closed set of dismissal modes, each a single shared instance, which DialogDismisser matches by
 * type to choose an immediate or animated dismissal.
 */
package app.extensions;

public abstract class DismissArgs {

    public static final class Immediate extends DismissArgs {
        public static final Immediate INSTANCE;

        static {
            INSTANCE = new Immediate();
        }
    }

    public static final class Animated extends DismissArgs {
        public static final Animated INSTANCE;

        static {
            INSTANCE = new Animated();
        }
    }
}
