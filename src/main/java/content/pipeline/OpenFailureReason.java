/*
 * Lists why opening content can fail, as seven stateless variants, each with a single INSTANCE.
 * Every variant treats any object of its own class as equal, returns a fixed hash constant and
 * prints its own name. Variants therefore compare by type and not by identity, and they behave
 * consistently as map keys.
 */
package content.pipeline;

public abstract class OpenFailureReason {

    public static final class LoginAlreadyShowing extends OpenFailureReason {

        public static final LoginAlreadyShowing INSTANCE = new LoginAlreadyShowing();

        @Override
        public final boolean equals(Object p0) {
            // The identity check is only a fast path. The instanceof test alone decides, and it
            // also rejects null.
            if (this == p0) {
                return true;
            }
            if (p0 instanceof LoginAlreadyShowing) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Since all LoginAlreadyShowing objects are equal, a constant hash keeps hashCode
            // consistent with equals.
            return -396327445;
        }

        @Override
        public final String toString() {
            return "LoginAlreadyShowing";
        }
    }

    public static final class MalformedNativeSchemeUrl extends OpenFailureReason {

        /**
         * Reached through INSTANCE. The class has no fields, so any other instance behaves
         * identically.
         */
        public static final MalformedNativeSchemeUrl INSTANCE = new MalformedNativeSchemeUrl();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            if (p0 instanceof MalformedNativeSchemeUrl) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Constant for the same reason as LoginAlreadyShowing: equality depends only on type.
            return 383278403;
        }

        @Override
        public final String toString() {
            return "MalformedNativeSchemeUrl";
        }
    }

    public static final class None extends OpenFailureReason {

        /**
         * This is the default reason that LoadResult.NotHandled uses when none is given.
         */
        public static final None INSTANCE = new None();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            // Matches any None instance, not only INSTANCE, and returns false for every other
            // variant, since each is a different class.
            if (p0 instanceof None) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return -1664991741;
        }

        @Override
        public final String toString() {
            return "None";
        }
    }

    public static final class PluginNotFound extends OpenFailureReason {

        /**
         * Like the other variants, this singleton carries no detail beyond its type.
         */
        public static final PluginNotFound INSTANCE = new PluginNotFound();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            if (p0 instanceof PluginNotFound) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Fixed constant, consistent with type-only equality.
            return -737573427;
        }

        @Override
        public final String toString() {
            return "PluginNotFound";
        }
    }

    public static final class UnableToGetActivity extends OpenFailureReason {

        public static final UnableToGetActivity INSTANCE = new UnableToGetActivity();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            // Sibling variants never match here because each is a separate final class.
            if (p0 instanceof UnableToGetActivity) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return 936809516;
        }

        @Override
        public final String toString() {
            return "UnableToGetActivity";
        }
    }

    public static final class UnableToOpenNativeUrl extends OpenFailureReason {

        /**
         * Holds no URL: only the fact of the failure is recorded.
         */
        public static final UnableToOpenNativeUrl INSTANCE = new UnableToOpenNativeUrl();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            if (p0 instanceof UnableToOpenNativeUrl) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return -305073003;
        }

        @Override
        public final String toString() {
            // The text form is just the variant's name, since there are no fields to show.
            return "UnableToOpenNativeUrl";
        }
    }

    public static final class WebViewScopeCancelled extends OpenFailureReason {

        public static final WebViewScopeCancelled INSTANCE = new WebViewScopeCancelled();

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            // null and other variants fail the instanceof check, so equals returns false for them.
            if (p0 instanceof WebViewScopeCancelled) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return -567261589;
        }

        @Override
        public final String toString() {
            // Printed alone, the name identifies the failure type in log output.
            return "WebViewScopeCancelled";
        }
    }
}
