package app.lock;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public interface AppLockRepository {

    public final class AuthorityConfig {
        public final String authority;
        public final long timeoutInSeconds;
        public final boolean isBiometricRequired;
        public final boolean isInvalidateOnBiometricConfigurationChange;

        public AuthorityConfig(final String authority,
                final long timeoutInSeconds, final boolean isBiometricRequired,
                final boolean isInvalidateOnBiometricConfigurationChange) {
            Intrinsics.checkNotNullParameter(authority, "kgoAuthority");
            this.authority = authority;
            this.timeoutInSeconds = timeoutInSeconds;
            this.isBiometricRequired = isBiometricRequired;
            this.isInvalidateOnBiometricConfigurationChange = isInvalidateOnBiometricConfigurationChange;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthorityConfig)) {
                return false;
            }

            final AuthorityConfig otherConfig = (AuthorityConfig)other;
            if (!Intrinsics.areEqual(this.authority, otherConfig.authority)) {
                return false;
            }
            if (this.timeoutInSeconds != otherConfig.timeoutInSeconds) {
                return false;
            }
            if (this.isBiometricRequired != otherConfig.isBiometricRequired) {
                return false;
            }
            if (this.isInvalidateOnBiometricConfigurationChange != otherConfig.isInvalidateOnBiometricConfigurationChange) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.authority.hashCode());
            result = 31 * result + Long.hashCode(this.timeoutInSeconds);
            result = 31 * result + Boolean.hashCode(this.isBiometricRequired);
            result = 31 * result + Boolean.hashCode(this.isInvalidateOnBiometricConfigurationChange);
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append("AppLockAuthorityConfig(kgoAuthority=").append(this.authority);
            builder.append(", timeoutInSeconds=").append(this.timeoutInSeconds);
            builder.append(", isBiometricRequired=").append(this.isBiometricRequired);
            builder.append(", isInvalidateOnBiometricConfigurationChange=");
            builder.append(this.isInvalidateOnBiometricConfigurationChange).append(")");

            return builder.toString();
        }
    }

    /**
     * The app-lock policy a login response gives for a user: the timeout in seconds, the lock
     * type ("biometric" requires a biometric unlock) and its options.
     */
    public final class LockSettings {
        public final String userId;
        public final Long timeout;
        public final String appLockType;
        public final List<String> appLockOptions;

        public LockSettings(final String userId, final Long timeout, final String appLockType,
                final List<String> appLockOptions) {
            this.userId = userId;
            this.timeout = timeout;
            this.appLockType = appLockType;
            this.appLockOptions = appLockOptions;
        }

        public AuthorityConfig toAuthorityConfig() {
            return new AuthorityConfig(this.userId, this.timeout.longValue(),
                    "biometric".equals(this.appLockType),
                    this.appLockOptions != null
                            && this.appLockOptions.contains("invalidateOnBiometricConfigurationChange"));
        }
    }

    public abstract class LockState {

        public final static class Locked extends LockState {
            public final List<String> authorities;
            public final boolean isBiometricRequired;
            public final boolean isInvalidateOnBiometricConfigurationChange;

            public Locked(final List<String> authorities, final boolean isBiometricRequired,
                    final boolean isInvalidateOnBiometricConfigurationChange) {
                this.authorities = authorities;
                this.isBiometricRequired = isBiometricRequired;
                this.isInvalidateOnBiometricConfigurationChange = isInvalidateOnBiometricConfigurationChange;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Locked)) {
                    return false;
                }

                final Locked otherLock = (Locked)other;
                if (!Intrinsics.areEqual(this.authorities, otherLock.authorities)) {
                    return false;
                }
                if (this.isBiometricRequired != otherLock.isBiometricRequired) {
                    return false;
                }
                if (this.isInvalidateOnBiometricConfigurationChange != otherLock.isInvalidateOnBiometricConfigurationChange) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                int result = Integer.hashCode(this.authorities.hashCode());
                result = 31 * result + Boolean.hashCode(this.isBiometricRequired);
                result = 31 * result + Boolean.hashCode(this.isInvalidateOnBiometricConfigurationChange);
                return result;
            }

            @Override
            public String toString() {
                final StringBuilder builder = new StringBuilder();
                builder.append("Locked(kgoAuthorities=").append(this.authorities);
                builder.append(", isBiometricRequired=").append(this.isBiometricRequired);
                builder.append(", isInvalidateOnBiometricConfigurationChange=");
                builder.append(this.isInvalidateOnBiometricConfigurationChange).append(")");

                return builder.toString();
            }
        }

        public final static class Unlocked extends LockState {
            public final static Unlocked INSTANCE = new Unlocked();
        }
    }

    /**
     * Current state of whether the app lock is locked or unlocked. When locked, the current
     * authorities that require a lock are emitted.
     *
     * While there is only ever one app lock for the entire application, different authorities
     * can configure different lock options such as different timeouts and biometric options.
     *
     * When locked, the lock chosen is the one with the most aggressive lock settings of the locks
     * set by an authority. For example, if one authority requires biometrics to unlock and another
     * doesn't, then biometrics will be required if either of those authorities show up in the list
     * of current locked authorities.
     */
    MutableStateFlow<LockState> getState();

    /**
     * Unlocks the app lock by emitting the unlocked state to the state flow.
     */
    void unlock();

    /**
     * Refreshes the current lock state. This will recompute what is locked and what is unlocked
     * based on the authorities that have been added.
     */
    void refreshState();

    /**
     * Returns whether the current lock is invalidated when the biometric configuration changes.
     */
    boolean isBiometricRequired();

    /**
     * Returns a flow of the shortest timeout in milliseconds, or null if there is no timeout.
     */
    StateFlow getTimeoutFlow();

    /**
     * Adds an authority to the app lock.
     */
    void addAuthority(final AuthorityConfig config);

    /**
     * Removes an authority.
     */
    void removeAuthority(final String authority);

    /**
     * Keeps the lock policy of a login response.
     */
    default void save(final LockSettings settings) {
        addAuthority(settings.toAuthorityConfig());
    }

    /**
     * Drops the lock policy of a user whose login response has none.
     */
    default void clear(final String userId) {
        removeAuthority(userId);
    }
}
