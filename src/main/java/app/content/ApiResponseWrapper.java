/*
 * Wraps a login API response as one case of LoginResultWrapper, with value semantics. Two wrappers
 * are equal, hash alike and print alike exactly when their wrapped responses do.
 */
package app.content;

import api.sequencer.LoginApiResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseWrapper extends LoginResultWrapper {
    public final LoginApiResponse apiResponse;

    public ApiResponseWrapper(LoginApiResponse apiResponse1) {
        super();
        // The response is required. A null argument throws before the field is set, so the methods
        // below can use it without a null check.
        Intrinsics.checkNotNullParameter(apiResponse1, "apiResponse");
        this.apiResponse = apiResponse1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ApiResponseWrapper)) {
            return false;
        } else {
            ApiResponseWrapper other = (ApiResponseWrapper) obj;
            if (!Intrinsics.areEqual(this.apiResponse, other.apiResponse)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.apiResponse.hashCode();
    }

    @Override
    public final String toString() {
        return "Response(apiResponse=" + this.apiResponse + ")";
    }
}
