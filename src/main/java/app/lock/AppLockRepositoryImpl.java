/*
 * Keeps each authority's app-lock policy in shared preferences and publishes two flows derived
 * from it: the lock state and the shortest timeout. addAuthority and removeAuthority write the
 * per-authority keys and the stored set of authority names, then recompute the timeout flow at
 * once. The lock state is recomputed only when refreshState runs, and unlock replaces it with
 * Unlocked. Every derived value is read back from preferences through loadAuthorityNames and
 * loadAuthorityConfigs, so the stored name set and the "app-lock-timeout-" entries together decide
 * which authorities count.
 */
package app.lock;

import app.auth.AppPreferences;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AppLockRepositoryImpl implements AppLockRepository {

    /**
     * Holds the current LockState; it starts from whatever is already stored in preferences when
     * the repository is built.
     */
    public final MutableStateFlow authorityState;
    public final MutableStateFlow state;
    public final MutableStateFlow timeoutState;
    public final StateFlow timeoutFlow;

    public AppLockRepositoryImpl() {
        this.authorityState = StateFlowKt.MutableStateFlow(computeState());
        // state is the very same flow object, so getState callers see refreshState and unlock
        // directly and can also set it themselves.
        this.state = this.authorityState;
        // Initial timeout in milliseconds, or null when no stored authority has a positive
        // timeout.
        this.timeoutState = StateFlowKt.MutableStateFlow(getShortestTimeoutMillis());
        // Read-only view handed out by getTimeoutFlow, so only this class changes the timeout
        // value.
        this.timeoutFlow = FlowKt.asStateFlow(this.timeoutState);
    }

    @Override
    public MutableStateFlow<LockState> getState() {
        return this.state;
    }

    @Override
    public void refreshState() {
        LockState value;
        // The loop retries if another thread replaced the value between the read and the swap; the
        // new value never depends on the old one, because it is always recomputed from
        // preferences.
        do {
            value = (LockState) this.authorityState.getValue();
        } while (!this.authorityState.compareAndSet(value, computeState()));
    }

    @Override
    public void removeAuthority(final String authority) {
        Intrinsics.checkNotNullParameter(authority, "kgoAuthority");
        SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
        // Removes the three per-authority keys; formatting "app-lock-timeout-%s" with authority
        // "user1" gives the key "app-lock-timeout-user1".
        editor.remove(String.format("app-lock-timeout-%s", Arrays.copyOf(new Object[]{authority}, 1)));
        editor.remove(String.format("app-lock-isBiometricRequired-%s", Arrays.copyOf(new Object[]{authority}, 1)));
        editor.remove(String.format("app-lock-invalidate-on-biometric-change-%s", Arrays.copyOf(new Object[]{authority}, 1)));
        // The stored set is copied before it is changed, because a set returned by getStringSet
        // must not be modified in place; removing a name that is absent leaves the set as it was.
        Set<String> names = new LinkedHashSet<>(loadAuthorityNames());
        names.remove(authority);
        editor.putStringSet("app-lock-kgoAuthorities", names);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // getShortestTimeoutMillis below already sees the removal.
        editor.apply();
        // Only the timeout is refreshed here; the lock state keeps its value until refreshState or
        // unlock runs.
        this.timeoutState.setValue(getShortestTimeoutMillis());
    }

    @Override
    public boolean isBiometricRequired() {
        LockState lockState = computeState();
        LockState.Locked locked = lockState instanceof LockState.Locked ? (LockState.Locked) lockState : null;
        return locked != null && locked.isInvalidateOnBiometricConfigurationChange;
    }

    @Override
    public synchronized void unlock() {
        LockState value;
        do {
            value = (LockState) this.authorityState.getValue();
        } while (!this.authorityState.compareAndSet(value, LockState.Unlocked.INSTANCE));
    }

    @Override
    public StateFlow getTimeoutFlow() {
        return this.timeoutFlow;
    }

    @Override
    public void addAuthority(AuthorityConfig config) {
        String authority = config.authority;
        SharedPreferences.Editor editor = AppPreferences.getSharedPreferences().edit();
        // Timeout is stored in seconds; a value of zero or less makes loadAuthorityConfigs skip
        // this authority even though its name stays in the set.
        editor.putLong(String.format("app-lock-timeout-%s", Arrays.copyOf(new Object[]{authority}, 1)), config.timeoutInSeconds);
        editor.putBoolean(String.format("app-lock-isBiometricRequired-%s", Arrays.copyOf(new Object[]{authority}, 1)), config.isBiometricRequired);
        editor.putBoolean(String.format("app-lock-invalidate-on-biometric-change-%s", Arrays.copyOf(new Object[]{authority}, 1)), config.isInvalidateOnBiometricConfigurationChange);
        // Adding an authority that is already stored keeps a single entry in the set and
        // overwrites its three keys, so the latest config wins.
        Set<String> names = new LinkedHashSet<>(loadAuthorityNames());
        names.add(authority);
        editor.putStringSet("app-lock-kgoAuthorities", names);
        editor.apply();
        this.timeoutState.setValue(getShortestTimeoutMillis());
    }

    /**
     * Returns the smallest stored timeout in milliseconds; for example, authorities with 300 and
     * 60 seconds give 60000. It is null when no authority has a positive timeout, and
     * AppLockTimerCollector then schedules no timer.
     */
    public final Long getShortestTimeoutMillis() {
        Long shortest = null;
        for (AuthorityConfig authorityConfig : loadAuthorityConfigs()) {
            if (shortest == null) {
                shortest = authorityConfig.timeoutInSeconds;
            } else if (shortest.compareTo(authorityConfig.timeoutInSeconds) > 0) {
                shortest = authorityConfig.timeoutInSeconds;
            }
        }
        return shortest != null ? Long.valueOf(shortest * 1000) : null;
    }

    /**
     * Builds Locked from every stored authority with a positive timeout, or returns Unlocked when
     * there is none. The names are sorted so that the same set of authorities always gives an
     * equal Locked whatever the storage order. This matters because a state flow ignores a new
     * value that equals the current one.
     */
    public final LockState computeState() {
        ArrayList<AuthorityConfig> arrayList = loadAuthorityConfigs();
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            names.add(arrayList.get(i).authority);
        }
        // Authority names in sorted order
        List sorted;
        // A list of zero or one name is already sorted and is copied as it is.
        if (names.size() <= 1) {
            sorted = CollectionsKt.toList(names);
        } else {
            // Strings sort in natural lexicographic order, so the names "b", "a" become "a", "b".
            Comparable[] array = names.toArray(new Comparable[0]);
            if (array.length > 1) {
                Arrays.sort(array);
            }
            sorted = ArraysKt.asList(array);
        }
        List<String> authorities = CollectionsKt.toList(sorted);
        // No stored authority with a positive timeout means there is nothing to lock.
        if (authorities.isEmpty()) {
            return LockState.Unlocked.INSTANCE;
        }
        // The strictest option of any authority applies
        boolean isBiometricRequired = false;
        // Each flag is true if any authority sets it; for example, one biometric and one
        // non-biometric authority give isBiometricRequired true.
        for (AuthorityConfig config : arrayList) {
            if (config.isBiometricRequired) {
                isBiometricRequired = true;
                break;
            }
        }
        boolean isInvalidateOnBiometricConfigurationChange = false;
        for (AuthorityConfig config : arrayList) {
            if (config.isInvalidateOnBiometricConfigurationChange) {
                isInvalidateOnBiometricConfigurationChange = true;
                break;
            }
        }
        return new LockState.Locked(authorities, isBiometricRequired, isInvalidateOnBiometricConfigurationChange);
    }

    /**
     * Builds a config for each stored name whose timeout is positive. Both boolean flags default
     * to false when their keys are missing, and the order follows the iteration order of the
     * stored set.
     */
    public final ArrayList<AuthorityConfig> loadAuthorityConfigs() {
        Iterable<String> names = loadAuthorityNames();
        ArrayList<AuthorityConfig> configs = new ArrayList<>();
        for (String name : names) {
            long timeout = AppPreferences.getSharedPreferences().getLong(String.format("app-lock-timeout-%s", Arrays.copyOf(new Object[]{name}, 1)), 0L);
            AuthorityConfig config = null;
            // A missing timeout key reads as 0, so a name without a stored timeout is dropped
            // here.
            if (timeout > 0L) {
                config = new AuthorityConfig(name, timeout,
                        AppPreferences.getSharedPreferences()
                        .getBoolean(String.format("app-lock-isBiometricRequired-%s", Arrays.copyOf(new Object[]{name}, 1)),
                        false),
                        AppPreferences.getSharedPreferences()
                        .getBoolean(String.format("app-lock-invalidate-on-biometric-change-%s",
                        Arrays.copyOf(new Object[]{name}, 1)), false));
            }
            if (config != null) {
                configs.add(config);
            }
        }
        return configs;
    }

    public final Set<String> loadAuthorityNames() {
        // A null result means no name set has been stored yet; an empty set is returned instead,
        // so callers can iterate without a null check. Otherwise this is the preferences' own set,
        // which is why the callers that change it copy it first.
        Set<String> strings = AppPreferences.getSharedPreferences().getStringSet("app-lock-kgoAuthorities", null);
        Set<String> set = strings;
        if (strings == null) {
            Set<String> linkedHashSet = new LinkedHashSet<>();
            set = linkedHashSet;
        }
        return set;
    }
}
