/*
 * An options value with no settings. Every instance equals every other EmptyOptions, and all share
 * one fixed hash code, so DEFAULT can stand in for any of them.
 */
package signin2;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class EmptyOptions implements Api.ApiOptions {
    public static final EmptyOptions DEFAULT = new EmptyOptions(0);

    public EmptyOptions() {
    }

    public EmptyOptions(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyOptions)) {
            return false;
        }
        ((EmptyOptions) obj).getClass();
        // Every compared pair is null on both sides, so this always returns true for another
        // EmptyOptions.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
