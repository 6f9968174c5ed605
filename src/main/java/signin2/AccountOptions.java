/*
 * An options type for the account API whose equals and hashCode both throw instead of returning a
 * value.
 */
package signin2;

import com.google.android.gms.common.api.Api;

public final class AccountOptions implements Api.ApiOptions {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
