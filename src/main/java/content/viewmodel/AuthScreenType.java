package content.viewmodel;

public interface AuthScreenType {

    public static final class AppLockType implements AuthScreenType {
        public static final AppLockType INSTANCE = new AppLockType();

        public final boolean equals(Object object) {
            if (this != object) {
                return (object instanceof AppLockType) && ((AppLockType) object) != null;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            return -236160862;
        }

        public final String toString() {
            return "AppLock";
        }
    }

    public static final class DefaultType implements AuthScreenType {
        public static final DefaultType INSTANCE = new DefaultType();

        public final boolean equals(Object object) {
            if (this != object) {
                return (object instanceof DefaultType) && ((DefaultType) object) != null;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            return 2102825975;
        }

        public final String toString() {
            return "Default";
        }
    }

    public static final class LoginType implements AuthScreenType {
        public static final LoginType INSTANCE = new LoginType();

        public final boolean equals(Object object) {
            if (this != object) {
                return (object instanceof LoginType) && ((LoginType) object) != null;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            return 1699259039;
        }

        public final String toString() {
            return "Login";
        }
    }
}
